/*
 * Lifts the edit layout above the soft keyboard. When a keyboard height is known, the layout
 * animates to 80 dp above its recorded baseline over 200 ms.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.auto.ugc.video.PublishVideoActivity;

public final class KeyboardAvoidRunnable implements Runnable {
    private PublishVideoActivity activity;

    public KeyboardAvoidRunnable(PublishVideoActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Logger.e(PublishVideoActivity.TAG, "Yup mOriginY: " + this.activity.mOriginY);
        if (this.activity.mKeyBoadHeight > 0) {
            // The target is measured from the baseline rather than the current Y, so repeated runs
            // do not stack. For example, a mOriginY of 1000 px at 3 px per dp gives 760.
            int targeY = (int) (((float) this.activity.mOriginY) - UiUtil.dpToPx(this.activity, 80.0f));
            Logger.e(PublishVideoActivity.TAG, "targeY: " + targeY);
            this.activity.mEditLayout.animate().y((float) targeY).setDuration(200).start();
        }
    }
}
