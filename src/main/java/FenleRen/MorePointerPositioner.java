/*
 * Centers the more-panel pointer horizontally under the more button, using the button's position
 * on screen.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 将"更多"面板的指示箭头水平对齐到"更多"按钮中间
 */
public final class MorePointerPositioner implements Runnable {
    private VideoRecordActivity activity;

    public MorePointerPositioner(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int[] loc = new int[2];
        activity.mMore.getLocationOnScreen(loc);
        // Example: a button at x 300 with width 100 and a pointer of width 20 gives 300 + 80 / 2 =
        // 340. Both widths read 0 before layout.
        activity.mMorePointer
                .setX(loc[0] + (activity.mMore.getWidth() - activity.mMorePointer.getWidth()) / 2);
    }
}
