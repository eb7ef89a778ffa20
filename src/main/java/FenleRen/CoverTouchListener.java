/*
 * On touch down over the cover strip, it moves the drag handle under the finger. It converts the
 * handle position to a video start time and stores it on the activity. It then asks the cover
 * engine to draw that frame.
 */
package FenleRen;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.ChooseCoverActivity;
import com.ss.android.medialib.SelectCoverManager;

public final class CoverTouchListener implements View.OnTouchListener {
    private ChooseCoverActivity activity;

    public CoverTouchListener(ChooseCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Only action 0 (ACTION_DOWN) is handled; every other action returns false untouched.
            case 0:
                // Centers the handle on the touch x, using half the image height as its half
                // width, then shifts 2 dp left and 24 dp right.
                int pos = (int) (event.getX() - this.activity.mImageHeight / 2 - UiUtil.
                        dpToPx(this.activity, 2.0F) + UiUtil.dpToPx(this.activity, 24.0F));
                // Bounds run from 24 dp to 24 dp plus four image heights.
                int minPos = (int) UiUtil.dpToPx(this.activity, 24.0F);
                int maxPos = (int) ((this.activity.mImageHeight << 2) + UiUtil.dpToPx
                        (this.activity, 24.0F));
                pos = pos < minPos ? minPos : pos;
                pos = pos > maxPos ? maxPos : pos;
                this.activity.mPickCoverDragView.setX((float) pos);
                float duration = this.activity.mVideoDuration;
                float moved = pos - UiUtil.dpToPx(this.activity, 24.0F);
                // Start time = distance past the 24 dp edge ÷ total move distance × duration, e.g.
                // 200 of 800 in a 10000 duration gives 2500.
                this.activity.mStartTime = (int) (moved * duration / this.activity.mTotalMoveDistance);
                Logger.e(ChooseCoverActivity.TAG, "mStartTime: " + this.activity.mStartTime);
                // The engine gets the start time times 1000; only -2, -1 and 0 are logged.
                switch (SelectCoverManager.getInstance().drawFrame(this.activity.mStartTime * 1000)) {
                    case -2:
                        Logger.e(ChooseCoverActivity.TAG, "decode specific frame failed");
                        break;
                    case -1:
                        Logger.e(ChooseCoverActivity.TAG, "not inited");
                        break;
                    case 0:
                        Logger.e(ChooseCoverActivity.TAG, "sdk draw thumb success");
                        break;
                    default:
                        break;
                }

                // False is returned even after handling, so the event is not consumed here.
                return false;
            default:
                return false;
        }
    }
}
