/*
 * Computes where the cover drag handle belongs for the activity's current start time and posts the
 * move to the activity's handler.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.ChooseCoverActivity;

public final class CoverPositionRunnable implements Runnable {
    final ChooseCoverActivity activity;

    public CoverPositionRunnable(ChooseCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int screenWidth = UiUtil.getScreenWidth(this.activity);
        int margin = (int) UiUtil.dpToPx(this.activity, 26.0F);
        // (width − 2×margin)×4/5 − 2 is scaled by start/duration, e.g. width 1080, margin 72:
        // 3744/5 = 748, minus 2 = 746; start 5000 of 10000 gives 373.
        int pos = ((screenWidth - margin * 2 << 2) / 5 - 2) * this.activity.mStartTime / this.activity.mVideoDuration;
        Logger.e(ChooseCoverActivity.TAG, "pos = " + pos);
        this.activity.mHandler.post(new DragViewPositionRunnable(this, pos, margin));
    }
}
