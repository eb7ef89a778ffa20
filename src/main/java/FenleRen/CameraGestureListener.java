package FenleRen;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ss.android.mediaedit.VideoRecordActivity;

/**
 * Tap on the preview: focuses the camera there and shows the focus marker.
 */
public final class CameraGestureListener extends GestureDetector.SimpleOnGestureListener {
    private VideoRecordActivity activity;

    /**
     * The byte only tells this constructor apart; it carries nothing.
     */
    public CameraGestureListener(VideoRecordActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        this.activity.setFocus(event.getX(), event.getY());
        return true;
    }
}
