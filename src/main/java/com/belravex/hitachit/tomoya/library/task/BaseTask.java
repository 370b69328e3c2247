/*
 * Keeps the state and ordering that the publish and receive tasks share. compareTo orders tasks in
 * a PriorityBlockingQueue, doTask and finishTask set the running flag, and the block pair lets a
 * scheduler thread wait in blockTask until another thread calls unLockBlock.
 */
package com.belravex.hitachit.tomoya.library.task;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * What the publish and receive tasks share: priority, sequence, duration, and the block that
 * holds the queue until unLockBlock is called. Each side enqueues to its own scheduler.
 */
public abstract class BaseTask implements ITask {

    private TaskPriority priority = TaskPriority.DEFAULT;
    private int sequence;
    private int duration;
    private boolean status;
    /**
     * Used as a counting signal: each unLockBlock adds a token and each blockTask takes one,
     * waiting while there is none, so an unLockBlock made before blockTask lets it return at once.
     */
    private final PriorityBlockingQueue<Integer> blockQueue = new PriorityBlockingQueue<>();

    @Override
    public void doTask() {
        status = true;
    }

    @Override
    public void finishTask() {
        status = false;
    }

    @Override
    public TaskPriority getPriority() {
        return priority;
    }

    @Override
    public ITask setPriority(TaskPriority priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    @Override
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public ITask setDuration(int durationTime) {
        this.duration = durationTime;
        return this;
    }

    @Override
    public void blockTask() throws Exception {
        blockQueue.take();
    }

    @Override
    public void unLockBlock() {
        blockQueue.add(1);
    }

    @Override
    public boolean getStatus() {
        return status;
    }

    //优先级高的在前，优先级相同的按入队顺序
    @Override
    public int compareTo(ITask another) {
        if (priority != another.getPriority()) {
            // Higher ordinal sorts first: this at ordinal 2 and another at 0 gives 0 - 2 = -2, so
            // this comes first.
            return another.getPriority().ordinal() - priority.ordinal();
        }
        // With equal priority, the lower sequence comes first.
        return sequence - another.getSequence();
    }
}
