/*
 * Wraps the cut-video activity's cutVideoSync call as a Runnable so that it can be scheduled or
 * run on another thread.
 */
package FenleRen;

import com.ss.android.mediaedit.CutVideoActivity;

public final class CutVideoSyncRunnable implements Runnable {
    private CutVideoActivity activity;

    public CutVideoSyncRunnable(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cutVideoSync();
    }
}
