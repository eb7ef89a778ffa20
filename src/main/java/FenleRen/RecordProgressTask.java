/*
 * Applies one progress value as the record button's radius, but only while the countdown runs.
 * Once the value equals the button's measured size, it starts the pulse animation. Each instance
 * carries one value, so callers post a new task for each step.
 */
package FenleRen;

import android.util.Log;

import com.ss.android.mediaedit.widget.RecordButtonView;
import com.ss.android.mediaedit.widget.RecordView;
import com.ss.android.mediaedit.widget.TransparentCircleView;

public final class RecordProgressTask
  implements Runnable
{
  private int progress;
  private RecordView recordView;
  
  public RecordProgressTask(RecordView paramRecordView, int paramInt)
  {
    this.recordView = paramRecordView;
    this.progress = paramInt;
  }
  
  public final void run()
  {
    if (this.recordView.countDownStarted)
    {
      RecordButtonView localRecordButtonView = this.recordView.recordButton;
      int i = this.progress;
      // A value outside baseRadius to measuredSize is logged and not drawn, so the radius keeps
      // its previous value.
      if ((i <= RecordButtonView.measuredSize) && (i >= RecordButtonView.baseRadius))
      {
        localRecordButtonView.currentRadius = i;
        localRecordButtonView.postInvalidate();
      }
      else
      {
        Log.e(RecordButtonView.TAG, "半径错误");
      }
      // This is tested separately from the range check, so exactly measuredSize both sets the
      // radius and starts the pulse.
      if (this.progress == RecordButtonView.measuredSize) {
        RecordView.startPulseAnimation(this.recordView, TransparentCircleView.animationDuration);
      }
    }
  }
}
