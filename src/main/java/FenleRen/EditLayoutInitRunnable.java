/*
 * Records the edit layout's current height and Y position in the activity as the baseline that the
 * resize and keyboard-avoid runnables later work from. It must run after the layout has been
 * measured, or the height reads as 0.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.auto.ugc.video.PublishVideoActivity;

public final class EditLayoutInitRunnable implements Runnable {
    private PublishVideoActivity activity;

    public EditLayoutInitRunnable(PublishVideoActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.mEditLayoutHeight = this.activity.mEditLayout.getHeight();
        this.activity.mOriginY = (int) this.activity.mEditLayout.getY();
        Logger.e(PublishVideoActivity.TAG, "init mOriginY: " + this.activity.mOriginY + ",mEditLayoutHeight: " + this.activity.mEditLayoutHeight);
    }
}
