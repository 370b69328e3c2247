package com.belravex.hitachit.tomoya.library.task.receive;

import com.belravex.hitachit.tomoya.library.task.BlockTaskQueue;
import com.belravex.hitachit.tomoya.library.task.ITask;

import java.util.concurrent.TimeUnit;

/**
 * The receive side's consumer: takes the tasks of BlockTaskQueue in priority and arrival order,
 * runs each and waits for its unLockBlock (or its duration) before taking the next.
 */
public class ReceiveTaskScheduler {

    private static final ReceiveTaskScheduler INSTANCE = new ReceiveTaskScheduler();

    private final BlockTaskQueue taskQueue = BlockTaskQueue.getInstance();

    private ReceiveTaskScheduler() {
        Thread thread = new Thread(this::run, "ReceiveTaskThread");
        // The thread is a daemon, so the endless loop never keeps the process alive. It is started
        // once, by the eagerly built instance.
        thread.setDaemon(true);
        thread.start();
    }

    public static ReceiveTaskScheduler getInstance() {
        return INSTANCE;
    }

    public void enqueue(ITask task) {
        taskQueue.add(task);
    }

    private void run() {
        while (true) {
            try {
                ITask task = taskQueue.take();
                task.doTask();
                // A nonzero duration ends the task after that many milliseconds. Zero waits for
                // unLockBlock with no timeout.
                if (task.getDuration() != 0) {
                    TimeUnit.MILLISECONDS.sleep(task.getDuration());
                } else {
                    task.blockTask();
                }
                task.finishTask();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
