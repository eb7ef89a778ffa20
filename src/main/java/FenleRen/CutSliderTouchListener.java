/*
 * Lets the user drag the video preview surface sideways to choose a crop position. On touch down
 * it records the finger x and the surface's current x. On a move it shifts the surface by the
 * finger's offset, clamped between maxOffset minus the surface width and 0. On release it turns
 * the surface's x offset into a crop x in source video pixels, scaling by the video width over
 * scaleFactor.
 */
package FenleRen;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.CutVideoActivity;

public final class CutSliderTouchListener implements View.OnTouchListener {
    private CutVideoActivity activity;
    private int maxOffset;
    private int scaleFactor;

    public CutSliderTouchListener(CutVideoActivity activity, int maxOffset, int scaleFactor) {
        this.activity = activity;
        this.maxOffset = maxOffset;
        this.scaleFactor = scaleFactor;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.mTxtSlideHint.setVisibility(View.GONE);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.mStartX = (int) event.getX();
                activity.mCurStartX = (int) activity.mSurfaceView.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                activity.mEndX = (int) event.getX();
                activity.mSlideDistance = activity.mEndX - activity.mStartX;

                // Adds the finger's travel to the x the surface had at touch down, so each move is
                // relative to where the drag began.
                int curX = activity.mCurStartX + activity.mSlideDistance;

                //图片滑动越界处理
                if (curX < (maxOffset - activity.mSurfaceView.getWidth()))
                    curX = (maxOffset - activity.mSurfaceView.getWidth());

                if (curX > 0) {
                    curX = 0;
                }

                activity.mSurfaceView.animate().x(curX).setDuration(0).start();

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.mCurCutX = Math.abs((int) activity.mSurfaceView.getX());
                Logger.e("CutVideoActivity", "当前剪切位置: " + activity.mCurCutX);
                // Example: with mVideoWidth 1080, scaleFactor 720 and the surface at x -240,
                // mCurCutX is 240 and mOriginCutX is 1080*240/720 = 360.
                activity.mOriginCutX = (int) (1.0 * activity.mVideoWidth * (activity.mCurCutX) / (scaleFactor));
                //裁剪完成，计算裁剪区域
                Logger.e("CutVideoActivity", "原始剪切位置: " + activity.mOriginCutX);

                break;

            default:
                break;

        }
        return true;
    }
}
