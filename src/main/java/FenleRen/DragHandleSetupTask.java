/*
 * Creates the drag thumb image, sizes it to its content and places it just below the waveform
 * inside the range layout. It then posts DragHandlePositionTask to finish placement after layout.
 */
package FenleRen;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoProcessActivity;

public final class DragHandleSetupTask implements Runnable {
    final VideoProcessActivity activity;

    public DragHandleSetupTask(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoProcessActivity.setDragThumb(this.activity, new ImageView(this.activity));
        VideoProcessActivity.getDragThumb(this.activity).setImageResource(R.drawable.ic_drag);
        VideoProcessActivity.getDragThumb(this.activity).setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams thumbParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        VideoProcessActivity.getDragThumb(this.activity).setLayoutParams(thumbParams);
        // This is set after setLayoutParams on the same params object, and it still applies
        // because the view is only added to its parent on the next line.
        thumbParams.topMargin = VideoProcessActivity.getWaveformView(this.activity).getHeight();
        VideoProcessActivity.getChooseRangeLayout(this.activity).addView(VideoProcessActivity.getDragThumb(this.activity));
        // Posting to the thumb defers positioning until the thumb has a measured width.
        VideoProcessActivity.getDragThumb(this.activity).post(new DragHandlePositionTask(this));
    }
}
