/*
 * Carries an event code and a weak reference to a task from the consumer thread to the main-thread
 * handler; getTask returns null once the task is collected.
 */
package com.belravex.hitachit.tomoya.library.task.publish;

import com.belravex.hitachit.tomoya.library.task.ITask;

import java.lang.ref.WeakReference;

public class PublishTaskEvent {

    public static class EventType {
    }

    public int eventType;

    public WeakReference<ITask> task;

    public int getEventType() {
        return eventType;
    }

    public ITask getTask() {
        return task.get();
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setTask(ITask task) {
        this.task = new WeakReference<>(task);
    }
}
