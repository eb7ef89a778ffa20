/*
 * Re-anchors the edit layout after its height changes. The baseline Y shifts by the height
 * difference so the bottom edge stays where it was, then the layout animates there over 300 ms.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.auto.ugc.video.PublishVideoActivity;

public final class EditLayoutResizeRunnable implements Runnable {
    private PublishVideoActivity activity;

    public EditLayoutResizeRunnable(PublishVideoActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        int editLayoutH = this.activity.mEditLayout.getHeight();
        Logger.e(PublishVideoActivity.TAG, "editLayoutH: " + editLayoutH);
        // Example: a height growing from 100 to 140 lowers mOriginY by 40, e.g. from 500 to 460.
        this.activity.mOriginY += this.activity.mEditLayoutHeight - editLayoutH;
        this.activity.mEditLayoutHeight = editLayoutH;
        Logger.e(PublishVideoActivity.TAG, "Ydown mOriginY: " + this.activity.mOriginY);
        this.activity.mEditLayout.animate().y((float) this.activity.mOriginY).setDuration(300).start();
    }
}
