/*
 * Wraps a VideoRecordActivity so the zoom listeners can reach its camera manager and its seek-bar
 * hide runnable.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoRecordActivity;

public final class ActivityHolder2
{
  public VideoRecordActivity activity;
  
  public ActivityHolder2(VideoRecordActivity paramVideoRecordActivity)
  {
    this.activity = paramVideoRecordActivity;
  }
}
