package com.belravex.hitachit.tomoya.library.task.publish;

import com.belravex.hitachit.tomoya.library.task.BaseTask;

/**
 * A task of the publish queue: enqueue hands it to PublishTaskScheduler, whose executor runs one
 * task at a time.
 */
public class PublishBaseTask extends BaseTask {

    @Override
    public void enqueue() {
        PublishTaskScheduler.getInstance().enqueue(this);
    }

    @Override
    public void doTask() {
        super.doTask();
        // Recorded as the running task while it runs; finishTask clears the record after the task
        // leaves the queue.
        PublishCurrentRunningTask.setCurrentShowingTask(this);
    }

    @Override
    public void finishTask() {
        super.finishTask();
        PubBlockTaskQueue.getInstance().remove(this);
        PublishCurrentRunningTask.removeCurrentShowingTask();
    }
}
