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
    if (ZoomSeekBar.getListener(this.zoomSeekBar) != null)
    {
      ActivityHolder2 localHolder = ZoomSeekBar.getListener(this.zoomSeekBar);
      if (paramBoolean) {
        localHolder.activity.mCameraManager.setZoom(paramInt);
      }
    }
  }
  
  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
    if (ZoomSeekBar.getListener(this.zoomSeekBar) != null) {
      paramSeekBar.removeCallbacks(ZoomSeekBar.getListener(this.zoomSeekBar).activity.seekBarHideRunnable);
    }
  }
  
  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
    if (ZoomSeekBar.getListener(this.zoomSeekBar) != null) {
      paramSeekBar.postDelayed(ZoomSeekBar.getListener(this.zoomSeekBar).activity.seekBarHideRunnable, 1000L);
    }
  }
}
