package FenleRen;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.ss.android.mediaedit.VideoRecordActivity;

/**
 * Pinch on the preview: zooms by the change of the finger span since the pinch began, and shows
 * the zoom bar until one second after the last change.
 */
public final class CameraScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private VideoRecordActivity activity;
    private float startSpan;
    private int startZoom;

    /**
     * The byte only tells this constructor apart; it carries nothing.
     */
    public CameraScaleListener(VideoRecordActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Without zoom support the pinch is not taken.
        if (!this.activity.mIsZoomSupported) {
            return false;
        }
        this.startSpan = detector.getCurrentSpan();
        this.startZoom = this.activity.mCameraManager.getZoom();
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // A full screen width of spread adds about 1.15 times the largest zoom.
        int zoom = this.activity.getScaleZoom(this.startZoom, this.startSpan, detector.getCurrentSpan(),
                UiUtil.getScreenWidth(this.activity));
        this.activity.mCameraManager.setZoom(zoom);
        this.activity.mZoom = this.activity.mCameraManager.getZoom();
        this.activity.mSeekBar.setVisibility(View.VISIBLE);
        this.activity.mSeekBar.seekBar.setProgress(this.activity.mZoom);
        this.activity.mSeekBar.removeCallbacks(this.activity.seekBarHideRunnable);
        this.activity.mSeekBar.postDelayed(this.activity.seekBarHideRunnable, 1000L);
        // False keeps the span of the pinch's start as the reference.
        return false;
    }
}
