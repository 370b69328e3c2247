package com.belravex.hitachit.tomoya.library.task.receive;

import com.belravex.hitachit.tomoya.library.task.BaseTask;
import com.belravex.hitachit.tomoya.library.task.BlockTaskQueue;

/**
 * A task of the receive queue: enqueue hands it to ReceiveTaskScheduler, which handles received
 * messages one at a time.
 */
public class ReceiveBaseTask extends BaseTask {

    @Override
    public void enqueue() {
        ReceiveTaskScheduler.getInstance().enqueue(this);
    }

    @Override
    public void finishTask() {
        // The status is cleared before the task leaves BlockTaskQueue, the queue that
        // ReceiveTaskScheduler takes from.
        super.finishTask();
        BlockTaskQueue.getInstance().remove(this);
    }
}
