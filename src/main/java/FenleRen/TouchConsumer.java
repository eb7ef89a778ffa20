/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package FenleRen;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
