/*
 * Shrinks a RecordButtonView's currentRadius by one every 10 ms until it is no longer above
 * RecordButtonView.baseRadius, asking for a redraw after each step. Because it sleeps, it is meant
 * to run off the UI thread.
 */
package FenleRen;

import com.ss.android.mediaedit.widget.RecordButtonView;

import java.util.concurrent.Callable;

public final class ButtonInvalidateTask
  implements Callable
{
  private RecordButtonView buttonView;
  
  public ButtonInvalidateTask(RecordButtonView paramRecordButtonView)
  {
    this.buttonView = paramRecordButtonView;
  }
  
  public final Object call()
  {
    while (this.buttonView.currentRadius > RecordButtonView.baseRadius) {
      try
      {
        Thread.sleep(10L);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        // Restores the interrupt flag and stops shrinking, so the radius stays wherever it had
        // reached.
        Thread.currentThread().interrupt();
        return null;
      }
      this.buttonView.currentRadius -= 1;
      // postInvalidate, unlike invalidate, may be called from this worker thread.
      this.buttonView.postInvalidate();
    }
    return null;
  }
}
