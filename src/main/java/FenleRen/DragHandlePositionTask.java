/*
 * Second step of placing the drag thumb, posted by DragHandleSetupTask so it runs once the thumb
 * has been laid out and has a width. It centres the thumb on the waveform's x, resets the waveform
 * offset and only then attaches touch handling.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoProcessActivity;

final class DragHandlePositionTask implements Runnable {
    private DragHandleSetupTask owner;

    DragHandlePositionTask(DragHandleSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int thumbWidth = VideoProcessActivity.getDragThumb(this.owner.activity).getWidth();
        // Half the thumb width is subtracted to centre it: a waveform at x 40 with a 20 px thumb
        // puts the thumb at x 30.
        VideoProcessActivity.getDragThumb(this.owner.activity).setX(VideoProcessActivity.getWaveformView(this.owner.activity).getX() - (thumbWidth / 2));
        VideoProcessActivity.getWaveformView(this.owner.activity).offsetX = 0;
        VideoProcessActivity.getWaveformView(this.owner.activity).postInvalidate();
        VideoProcessActivity.getDragThumb(this.owner.activity).setOnTouchListener(this.owner.activity);
    }
}
