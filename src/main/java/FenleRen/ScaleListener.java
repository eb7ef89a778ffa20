/*
 * Pinch gestures reach this listener through a ScaleGestureDetector, and each step is handed to
 * PainterView.scaleSticker for the view given at construction.
 */
package FenleRen;

import android.view.ScaleGestureDetector;

import com.ss.android.mediabasic.illustrator.view.PainterView;

/**
 * Pinch gestures on a PainterView scale its selected sticker.
 */
public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final PainterView painterView;

    public ScaleListener(PainterView painterView) {
        this.painterView = painterView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        PainterView.scaleSticker(painterView, detector);
        // Returning true marks the step as used, so the detector's next scale factor is measured
        // from here.
        return true;
    }
}
