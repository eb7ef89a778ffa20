/*
 * Handles a long-press start. Unless recording is already running, it grows the record button,
 * switches move handling to RECORD, and tells the listener to play the click countdown animation.
 */
package FenleRen;

import com.ss.android.mediaedit.widget.RecordView;

public final class RecordStartTask
  implements Runnable
{
  private RecordView recordView;
  
  public RecordStartTask(RecordView paramRecordView)
  {
    this.recordView = paramRecordView;
  }
  
  public final void run()
  {
    // The flag is set before the recording check, so it is raised even when a recording is already
    // running.
    this.recordView.longPressTriggered = true;
    if (!this.recordView.recording)
    {
      RecordView.expandRecordButton(this.recordView);
      this.recordView.moveType = RecordView.MOVE_TYPE.RECORD;
      if (this.recordView.listener != null) {
        this.recordView.listener.rvStartCountDownClickAnimation();
      }
    }
  }
}
