/*
 * Runs queued tasks one at a time in a loop on the single PublishTaskThreadExecutor thread. For
 * each task taken, the loop posts event 0 to a main-looper handler, which hands doTask to
 * DoTaskThreadExecutor. The loop then waits for the task's duration or in blockTask and posts
 * event 1, on which the handler calls finishTask on the main thread. The running flag, read
 * through keepLooping, decides whether the loop continues after each task.
 */
package com.belravex.hitachit.tomoya.library.task.publish;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belravex.hitachit.tomoya.library.task.ITask;

import java.util.concurrent.TimeUnit;

public class PublishTaskExecutor {
    public PublishTaskHandler handler;
    public PubBlockTaskQueue taskQueue;
    public boolean running = true;
    private boolean loopEnded;
    public PublishTaskExecutor(PubBlockTaskQueue taskQueue) {
        this.taskQueue = taskQueue;
        this.handler = new PublishTaskHandler();
    }

    public void start() {
        PublishTaskThreadExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // keepLooping is checked only between tasks; a pause while take is blocked
                    // still lets the next task be taken and run in full before the loop ends.
                    while (keepLooping()) {
                        ITask task = taskQueue.take();
                        if (task != null) {
                            //发送开始执行事件
                            PublishTaskEvent beforeEvent = new PublishTaskEvent();
                            beforeEvent.setTask(task);
                            beforeEvent.setEventType(0);
                            handler.obtainMessage(0,beforeEvent).sendToTarget();
                            //执行
                            if (task.getDuration() != 0) {
                                // A duration of, say, 3000 holds this loop for 3000 ms whenever
                                // doTask returns; zero means waiting in blockTask instead.
                                TimeUnit.MILLISECONDS.sleep(task.getDuration());
                            } else {
                                try {
                                    task.blockTask();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            //发送执行完毕事件
                            PublishTaskEvent afterEvent = new PublishTaskEvent();
                            afterEvent.setTask(task);
                            afterEvent.setEventType(1);
                            handler.obtainMessage(1,afterEvent).sendToTarget();
                        }
                    }

                } catch (Exception e) {
                    // An InterruptedException from take or sleep, or any other exception outside
                    // blockTask, leaves the while loop and ends this consumer run.
                    e.printStackTrace();
                }
            }
        });
    }

    public static class PublishTaskHandler extends Handler {
        public PublishTaskHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each branch below needs msg.what and the event's own code to agree, and the task to
            // still be reachable through the weak reference.
            PublishTaskEvent event = (PublishTaskEvent) msg.obj;
            //任务执行前的事件
            if (msg.what == 0 && event.getEventType() == 0 && event.getTask() != null) {
                //在单独的线程中执行任务
                DoTaskThreadExecutor.getInstance().submit(new Runnable() {
                    @Override
                    public void run() {
                        event.getTask().doTask();
                    }
                });
            }
            //任务执行后的事件
            if (msg.what == 1 && event.getEventType() == 1 && event.getTask() != null) {
                event.getTask().finishTask();
            }

        }
    }


    public boolean isRunning() {
        return running;
    }

    /**
     * Records that the loop saw running false, which is how startRunning knows the loop has exited
     * and must be resubmitted.
     */
    private synchronized boolean keepLooping() {
        loopEnded = !running;
        return running;
    }

    public synchronized void startRunning() {
        running = true;
        if (loopEnded) {
            loopEnded = false;
            start();
        }
    }

    public void pauseRunning() {
        running = false;
    }

    public void resetExecutor() {
        running = true;
        taskQueue.clear();
    }

    public void clearExecutor() {
        pauseRunning();
        taskQueue.clear();

    }
}
