/*
 * Runs on the activity's handler to place the cover drag handle at the position computed by its
 * parent runnable, shifted by the side margin.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.ChooseCoverActivity;

final class DragViewPositionRunnable implements Runnable {
    private CoverPositionRunnable parent;
    private int pos, offset;

    DragViewPositionRunnable(CoverPositionRunnable parent, int pos, int offset) {
        this.parent = parent;
        this.pos = pos;
        this.offset = offset;
    }

    @Override
    public final void run() {
        // Skips the move while the handle view is unset.
        if (this.parent.activity.mPickCoverDragView != null) {
            Logger.e(ChooseCoverActivity.TAG, "mPickCoverDragView.setX(pos);");
            // E.g. pos 373 and margin 72 put the handle at x 443.
            this.parent.activity.mPickCoverDragView.setX((float) (this.pos + this.offset - 2));
        }

    }
}
