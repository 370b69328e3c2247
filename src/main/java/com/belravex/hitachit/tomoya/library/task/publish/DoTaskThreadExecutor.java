/*
 * Holds a static single-thread pool on which task bodies run, so at most one runs at a time.
 */
package com.belravex.hitachit.tomoya.library.task.publish;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DoTaskThreadExecutor {

    //单线程执行任务
    public static final ExecutorService executor =
            new ThreadPoolExecutor(1, 1, 1000, TimeUnit.MILLISECONDS,
                    new ArrayBlockingQueue<Runnable>(1),
                    new ThreadFactory() {
                        public final AtomicInteger threadNumber = new AtomicInteger(1);

                        @Override
                        public Thread newThread(Runnable runnable) {
                            return new Thread(runnable,
                                    "SingleTaskPoolThread #" + threadNumber.getAndIncrement());
                        }
                    },
                    new RejectedExecutionHandler() {
                        @Override
                        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
                            // The rejected runnable was never queued, so removing it does nothing
                            // and the submission is dropped without an exception; a Future
                            // returned by submit for it is never run.
                            threadPoolExecutor.remove(runnable);//执行溢出任务处理
                        }
                    });

    public static ExecutorService getInstance() {
        return executor;
    }

}
