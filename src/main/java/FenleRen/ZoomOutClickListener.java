/*
 * Click handler for the zoom-out control. With a listener present, it cancels the pending hide,
 * lowers camera zoom by one, sets the bar to the zoom the camera reports, and schedules the hide
 * again after one second.
 */
package FenleRen;

import android.view.View;
import android.widget.SeekBar;

import com.ss.android.mediaedit.widget.ZoomSeekBar;

public final class ZoomOutClickListener
  implements View.OnClickListener
{
  private ZoomSeekBar zoomSeekBar;
  
  public ZoomOutClickListener(ZoomSeekBar paramZoomSeekBar)
  {
    this.zoomSeekBar = paramZoomSeekBar;
  }
  
  public final void onClick(View paramView)
  {
    if (this.zoomSeekBar.listener != null)
    {
      ActivityHolder2 localHolder = this.zoomSeekBar.listener;
      SeekBar localSeekBar = this.zoomSeekBar.seekBar;
      // Removing the callback first means each tap restarts the one-second timer, keeping the bar
      // visible through repeated taps.
      localSeekBar.removeCallbacks(localHolder.activity.seekBarHideRunnable);
      localHolder.activity.mCameraManager.setZoom(localHolder.activity.mCameraManager.getZoom() - 1);
      // The zoom is read back from the camera manager, so the bar shows the zoom actually held
      // rather than the requested one.
      localSeekBar.setProgress(localHolder.activity.mCameraManager.getZoom());
      localSeekBar.postDelayed(localHolder.activity.seekBarHideRunnable, 1000L);
    }
  }
}
