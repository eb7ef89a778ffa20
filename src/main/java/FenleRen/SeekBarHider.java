/*
 * Runnable that sets the activity's seek bar to GONE. It touches a view, so it must run on the UI
 * thread.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 隐藏进度条
 */
public final class SeekBarHider implements Runnable {
    private VideoRecordActivity activity;

    public SeekBarHider(VideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mSeekBar.setVisibility(View.GONE);
    }
}
