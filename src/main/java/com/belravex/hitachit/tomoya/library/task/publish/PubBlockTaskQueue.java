/*
 * Holds a singleton priority queue of ITask objects, separate from BlockTaskQueue's, that feeds
 * the publish executor. add numbers each new task from an AtomicInteger, and take blocks while the
 * queue is empty while poll returns null instead. remove drops a task and restarts numbering when
 * the queue empties. Order among queued tasks comes from ITask.compareTo.
 */
package com.belravex.hitachit.tomoya.library.task.publish;

import android.util.Log;

import com.belravex.hitachit.tomoya.library.task.ITask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 阻塞任务队列
 *
 */
public class PubBlockTaskQueue {

    public String tag = PubBlockTaskQueue.class.getSimpleName();

    private PubBlockTaskQueue(){}

    public static PubBlockTaskQueue getInstance() {
        return BlockTaskQueueHolder.getInstance();
    }

    //正在排队的任务，通过添加序号AtomicInteger的方式，解决了优先级相同的任务，按照入队顺序排队的问题
    public AtomicInteger sequence = new AtomicInteger();
    //线程安全的优先级队列
    public final BlockingQueue<ITask> queue = new PriorityBlockingQueue<>(2000);


    /**
     * holder of the single instance
     */
    public static class BlockTaskQueueHolder {
        public static final PubBlockTaskQueue INSTANCE = new PubBlockTaskQueue();

        public static PubBlockTaskQueue getInstance() {
            return INSTANCE;
        }
    }

    /**
     * @notes 往队列中增加任务
     */
    public <T extends ITask> int add(T task) {
        // Duplicate check by equals: an equal task already queued is left alone, keeps its old
        // sequence, and the size is returned unchanged.
        if (!queue.contains(task)) {
           task.setSequence(sequence.incrementAndGet());
           queue.add(task);
           Log.d(tag,"\n add task " + task.toString());
        }

        return queue.size();
    }

    /**
     * take one task, if empty will block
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
