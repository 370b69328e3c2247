package com.belravex.hitachit.tomoya.library.task.publish;

import com.belravex.hitachit.tomoya.library.task.ITask;

/**
 * Helper for unified operation of running task
 *
 */
public class PublishCurrentRunningTask {

    /**
     * Plain static field with no synchronization, written and read from any thread.
     */
    public static ITask currentTask;


    /**
     * set current showing task
     */
    public static void setCurrentShowingTask(ITask task) {
        PublishCurrentRunningTask.currentTask = task;
    }

    /**
     * get current showing task
     */
    public static ITask getCurrentShowingTask() {
        return currentTask;
    }

    /**
     * remove current showing task
     */
    public static void removeCurrentShowingTask() {
        PublishCurrentRunningTask.currentTask = null;
    }

    /**
     * get task status
     */
    public static boolean getCurrentShowingStatus() {
        // False when there is no current task.
        return currentTask != null && currentTask.getStatus();
    }

}
