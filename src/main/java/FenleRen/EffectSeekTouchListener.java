/*
 * Moves one cursor view of an EffectSeekLayout with the finger, and reports the cursor's time from
 * layoutToTime to the layout's seek listener on down, move and release. Down enlarges the view to
 * 1.2 times and release restores it. A move clamps the finger's raw screen x through clampCursorX
 * and makes it the view's left margin. Every event returns true, so the view keeps receiving the
 * rest of the gesture.
 */
package FenleRen;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.mediaedit.live.shortvideo.widget.EffectSeekLayout;

/**
 * Drag handling for one cursor view. index tells the layout which cursor it is, and the last
 * argument of onSeekEvent is 1 for down, 2 for up and 3 for move.
 */
public final class EffectSeekTouchListener implements View.OnTouchListener {
    private EffectSeekLayout layout;
    private RelativeLayout view;
    /**
     * Read once here. The view must already carry RelativeLayout.LayoutParams, and this same
     * object is changed and set back on every move.
     */
    private RelativeLayout.LayoutParams params;
    private int index;

    public EffectSeekTouchListener(EffectSeekLayout layout, RelativeLayout view, int index) {
        this.layout = layout;
        this.view = view;
        this.params = (RelativeLayout.LayoutParams)this.view.getLayoutParams();
        this.index = index;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The codes are MotionEvent ACTION_DOWN 0, ACTION_UP 1, ACTION_MOVE 2 and ACTION_CANCEL 3;
        // any other action is ignored.
        switch(event.getAction()) {
            case 0:
                EffectSeekLayout.alignChild(layout, this.view);
                ViewUtils.scale(this.view, 1.2F);
                if(EffectSeekLayout.getListener(layout) != null) {
                    EffectSeekLayout.getListener(layout).onSeekEvent(EffectSeekLayout.layoutToTime(layout, this.view, index), index, 1);
                }
                break;
            case 1:
            // Cancel is handled like up, so the scale is reset when the gesture is taken away.
            case 3:
                EffectSeekLayout.alignChild(layout, this.view);
                if(EffectSeekLayout.getListener(layout) != null) {
                    EffectSeekLayout.getListener(layout).onSeekEvent(EffectSeekLayout.layoutToTime(layout, this.view, index), index, 2);
                }

                ViewUtils.scale(this.view, 1.0F);
                break;
            case 2:
                int x = (int)event.getRawX();
                x = EffectSeekLayout.clampCursorX(layout, x, index);
                this.params.setMargins(x, 0, 0, 0);
                this.view.setLayoutParams(this.params);
                if(this.index == 1) {
                    this.layout.showStartTime(this.layout.getCursorPosition());
                }

                EffectSeekLayout.alignChild(layout, this.view);
                if(EffectSeekLayout.getListener(layout) != null) {
                    EffectSeekLayout.getListener(layout).onSeekEvent(EffectSeekLayout.layoutToTime(layout, this.view, index), index, 3);
                }
                break;
            default:
                break;
        }

        return true;
    }
}
