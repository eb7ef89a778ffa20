/*
 * Runnable that scrolls the activity's scroll view fully down. Because it touches a view, it has
 * to run on the UI thread.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.VideoProcessActivity;

public final class ScrollToBottomRunnable implements Runnable {
    private VideoProcessActivity activity;

    public ScrollToBottomRunnable(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
