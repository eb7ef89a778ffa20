/*
 * Touch listener for the preview that hands each event to both the scale detector and the gesture
 * detector.
 */
package FenleRen;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/***
 * 预览画面的触摸监听
 * 事件同时交给缩放手势和普通手势处理，任一处理了即视为已消费
 */
public final class ZoomTouchListener implements View.OnTouchListener {

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomTouchListener(ScaleGestureDetector scaleDetector, GestureDetector gestureDetector){
        this.scaleDetector = scaleDetector;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Both results are taken before combining them, so a handled scale never keeps the gesture
        // detector from seeing the event, as a direct || would. The event counts as consumed if
        // either detector returns true.
        boolean detectedScale = scaleDetector.onTouchEvent(event);
        boolean detectedClick = gestureDetector.onTouchEvent(event);
        return detectedScale || detectedClick;
    }
}
