/*
 * Supplies one shared executor that runs connect attempts one at a time on a single named thread.
 */
package com.belravex.hitachit.tomoya.library_network.netty.tcp;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NettyThreadExecutor {
    /**
     * One thread plus a one-slot queue, so a third task submitted while one runs and one waits is
     * rejected.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(1, 1,
            1000, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(1), new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Names each created thread with a counter starting at 1.
            return new Thread(r, "SingleTaskPoolThread #" + threadCounter.getAndIncrement());
        }
    }, new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // Rejected tasks are discarded instead of throwing RejectedExecutionException.
            executor.remove(r);
        }
    });

    public static ExecutorService getInstance() {
        return executor;
    }
}
