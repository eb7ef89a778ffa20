/*
 * Connects the zoom seek bar to the camera and keeps the bar visible while it is touched. Dragging
 * sets the zoom, touching cancels the hide runnable, and releasing schedules the hide one second
 * later. Each callback does nothing when the seek bar has no listener.
 */
package FenleRen;

import android.widget.SeekBar;

import com.ss.android.mediaedit.widget.ZoomSeekBar;

public final class ZoomSeekBarChangeListener
  implements SeekBar.OnSeekBarChangeListener
{
  private ZoomSeekBar zoomSeekBar;
  
  public ZoomSeekBarChangeListener(ZoomSeekBar paramZoomSeekBar)
  {
    this.zoomSeekBar = paramZoomSeekBar;
  }
  
  public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    if (this.zoomSeekBar.listener != null)
    {
      ActivityHolder2 localHolder = this.zoomSeekBar.listener;
      // Only user drags change the zoom. setProgress from the zoom buttons reports fromUser false
      // and is skipped here, so their zoom is not applied a second time.
      if (paramBoolean) {
        localHolder.activity.mCameraManager.setZoom(paramInt);
      }
    }
  }
  
  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
    if (this.zoomSeekBar.listener != null) {
      paramSeekBar.removeCallbacks(this.zoomSeekBar.listener.activity.seekBarHideRunnable);
    }
  }
  
  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
    if (this.zoomSeekBar.listener != null) {
      // The one-second delay matches the zoom buttons, so the bar hides the same way after a drag
      // or a tap.
      paramSeekBar.postDelayed(this.zoomSeekBar.listener.activity.seekBarHideRunnable, 1000L);
    }
  }
}
