/*
 * Singleton front end for publishing tasks, created on the first getInstance call. It takes the
 * PubBlockTaskQueue singleton and starts a PublishTaskExecutor on it. enqueue restarts a paused
 * executor before adding the task.
 */
package com.belravex.hitachit.tomoya.library.task.publish;

import com.belravex.hitachit.tomoya.library.task.ITask;

public class PublishTaskScheduler {

    public PublishTaskExecutor executor;
    public PubBlockTaskQueue taskQueue;

    private PublishTaskScheduler() {
        taskQueue = PubBlockTaskQueue.getInstance();
        startExecutor();
    }

    public static class SchedulerHolder {
        public static final PublishTaskScheduler INSTANCE = new PublishTaskScheduler();
        public static PublishTaskScheduler getInstance() {
            return INSTANCE;
        }
    }

    public static PublishTaskScheduler getInstance() {
        return SchedulerHolder.getInstance();
    }

    public final void startExecutor() {
        executor = new PublishTaskExecutor(taskQueue);
        executor.start();
    }

    /**
     * 重置线程队列，并且开始运行
     */
    public void resetExecutor() {
        executor.resetExecutor();
    }

    /**
     * 清空队列，让线程暂停运行
     */
    public void clearExecutor() {
        executor.clearExecutor();
    }

    public void enqueue(ITask task) {
        //进入队列，必须让队列启动
        if (!executor.isRunning()) {
            // startRunning resubmits the loop only if the old loop already exited; otherwise it
            // just sets running back to true.
            executor.startRunning();
        }
        taskQueue.add(task);
    }
}
