package FenleRen;

import com.ss.android.mediaedit.widget.RecordView;
import com.ss.android.mediaedit.widget.RecordView$MOVE_TYPE;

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
    RecordView.setLongPressTriggered(this.recordView);
    if (!RecordView.isRecording(this.recordView))
    {
      RecordView.startCountDown(this.recordView);
      RecordView.setMoveType(this.recordView, RecordView$MOVE_TYPE.RECORD);
      if (RecordView.getListener(this.recordView) != null) {
        RecordView.getListener(this.recordView).rvStartCountDownClickAnimation();
      }
    }
  }
}
