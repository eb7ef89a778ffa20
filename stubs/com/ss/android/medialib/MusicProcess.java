// Stand-in for the engine's music-processing helper (com.ss.android.medialib): holds the listener
// told when an audio mix has finished; an activity that takes the result (ActionCallback) hears it
// on the main looper.
package com.ss.android.medialib;

import android.app.Activity;

import FenleRen.ActionCallback;

public class MusicProcess {
    /** Told after each audio mix; null unless the activity takes the result. */
    public MixListener a;

    public MusicProcess(final Activity activity) {
        if (activity instanceof ActionCallback) {
            a = new MixListener() {
                @Override
                public void a() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ActionCallback) activity).onComplete();
                        }
                    });
                }
            };
        }
    }

    /** Receives the end of an audio mix. */
    public interface MixListener {
        void a();
    }
}
