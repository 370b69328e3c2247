/*
 * Keeps one process-wide priority queue of ITask objects; getInstance returns the holder's single
 * instance. add stamps each new task with the next sequence number before queueing, and ordering
 * rests on ITask.compareTo. take blocks until a task exists and poll does not. remove drops a task
 * and restarts numbering once the queue is empty.
 */
package com.belravex.hitachit.tomoya.library.task;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 阻塞任务队列
 *
 */
public class BlockTaskQueue {

    public String tag = BlockTaskQueue.class.getSimpleName();

    private BlockTaskQueue(){}

    public static BlockTaskQueue getInstance() {
        return BlockTaskQueueHolder.getInstance();
    }

    //正在排队的任务，通过添加序号AtomicInteger的方式，解决了优先级相同的任务，按照入队顺序排队的问题
    public AtomicInteger sequence = new AtomicInteger();
    //线程安全的优先级队列
    public final BlockingQueue<ITask> queue = new PriorityBlockingQueue<>();


    /**
     * holder of the single instance
     */
    public static class BlockTaskQueueHolder {
        public static final BlockTaskQueue INSTANCE = new BlockTaskQueue();

        public static BlockTaskQueue getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 往队列中增加任务
     */
    public <T extends ITask> int add(T task) {
        // contains uses equals, so an equal task added again is skipped, consumes no sequence
        // number, and the call only returns the current size.
        if (!queue.contains(task)) {
           task.setSequence(sequence.incrementAndGet());
           queue.add(task);
           Log.d(tag,"\n add task " + task.toString());
        }

        return queue.size();
    }

    /**
     * 取得一个任务（如果为空，则阻塞）
     */
    public ITask take() throws InterruptedException {
        return queue.take();
    }


    /**
     * poll one task, if null will return null, not blocking
     */
    public ITask poll() {
        return queue.poll();
    }

    public <T extends ITask> void remove(T task) {
        if (queue.contains(task)) {
            Log.d(tag,"\ntask has been finished. remove it from task queue");
            queue.remove(task);
        }
        // Runs even when the task was absent; clear does not reset the counter, so numbering after
        // clear continues from the old value.
        if (queue.size() == 0) {
            //当队列为0时，让其从0开始
            sequence.set(0);
        }

    }

    /**
     * 获取当前任务大小
     */
    public int size() {
        return queue.size();
    }

    /**
     * 清空队列
     */
    public void clear() {
        queue.clear();
    }



}
