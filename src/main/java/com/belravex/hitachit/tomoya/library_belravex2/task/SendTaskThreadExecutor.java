package com.belravex.hitachit.tomoya.library_belravex2.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread for the publish work, which may sleep to space the commands of a box; the publish
 * queue hands it one task at a time.
 */
public class SendTaskThreadExecutor {

    /**
     * Single thread: a sleep between one box's commands delays every other queued publish too.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorService getInstance() {
        return executor;
    }
}
