/*
 * Wraps the cut-video activity's cutVideo call as a Runnable so that it can be scheduled.
 */
package FenleRen;

import com.ss.android.mediaedit.CutVideoActivity;

public final class CutVideoRunnable implements Runnable {
    private CutVideoActivity activity;

    public CutVideoRunnable(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cutVideo();
    }
}
