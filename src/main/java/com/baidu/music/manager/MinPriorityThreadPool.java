/*
 * Queues jobs onto one shared daemon thread at minimum priority, so they run one at a time in the
 * order they were submitted.
 */
package com.baidu.music.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The music SDK's single low-priority thread for stats sends and file clean-up.
 */
public final class MinPriorityThreadPool {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "MinPriorityThreadPool");
            thread.setDaemon(true);
            // The lowest priority leaves CPU time to the other threads.
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        }
    });

    private MinPriorityThreadPool() {
    }

    public static void submit(final Job job) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // doJob runs run() here on the pool thread; Job itself posts onPostRun to the main
                // thread.
                job.doJob();
            }
        });
    }
}
