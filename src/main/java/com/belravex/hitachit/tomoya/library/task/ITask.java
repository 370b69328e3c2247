package com.belravex.hitachit.tomoya.library.task;

/**
 * Tasks compare with each other so a priority queue can order them; the order is fixed by each
 * implementation.
 */
public interface ITask extends Comparable<ITask>{
    /**
     * @notes 需要执行的任务
     */
    void doTask();

    /**
     * @notes 任务执行完毕后，进行善后操作
     */
    void finishTask();

    /**
     * @notes 获取任务的优先级
     */
    TaskPriority getPriority();

    /**
     * @notes 获取任务的序号
     */
    int getSequence();

    /**
     * @notes 设置任务序号
     */
    void setSequence(int sequence);

    /**
     * @notes 获取任务的展示时长，如果是0，则需要阻塞
     */
    int getDuration();

    /**
     * @notes 设置任务的展示时长，如果不传，则阻塞任务直到unLockBlock被执行，任务才能继续
     */
    ITask setDuration(int durationTime);

    /**
     * @notes 阻塞执行
     */
    void blockTask() throws Exception;

    /**
     * @notes 解除阻塞
     */
    void unLockBlock();
    /**
     * @notes 获取当前任务的状态
     */
    boolean getStatus();

    /**
     *  @notes 设置优先级
     */
    ITask setPriority(TaskPriority priority);


    /**
     * 入队
     */
    void enqueue();
}
