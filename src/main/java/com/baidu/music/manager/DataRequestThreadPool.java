/*
 * Runs the SDK's request tasks on one shared fixed pool of three daemon threads, so at most three
 * run at once and the others queue.
 */
package com.baidu.music.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The music SDK's pool for its server requests.
 */
public final class DataRequestThreadPool {

    private static final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "DataRequestThreadPool");
            // Daemon threads do not keep the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });

    private DataRequestThreadPool() {
    }

    public static void submit(Runnable task) {
        executor.execute(task);
    }

    /**
     * Wraps the job so that doJob, and with it run(), executes on a pool thread.
     */
    public static void submit(final Job job) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                job.doJob();
            }
        });
    }
}
