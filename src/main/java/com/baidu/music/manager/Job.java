package com.baidu.music.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * A unit of background work of the music SDK: the pools call doJob on one of their threads, which
 * runs run() there and then onPostRun() on the main thread.
 */
public class Job {

    private static Handler mainHandler;

    /**
     * The work, on the pool thread.
     */
    protected void run() {
    }

    /**
     * Follows run(), on the main thread.
     */
    protected void onPostRun() {
    }

    /**
     * Runs the job on the calling thread and posts onPostRun to the main thread.
     */
    public void doJob() {
        run();
        synchronized (Job.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onPostRun();
            }
        });
    }
}
