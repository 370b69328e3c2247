package com.belravex.hitachit.tomoya.library_belravex2.task;

/**
 * The outcome of one publish; either call releases the publish queue.
 */
public interface PublishTaskListener {
    /**
     * One of the two must be called for each publish, since either releases the queue.
     */
    void onSuccess();

    void onFailure();
}
