/*
 * Grows TransparentCircleView.radius one step at a time from minRadius up to currentRadius
 * inclusive, with a redraw after each step. The pause between steps is pulseRadiusDp divided by
 * the radius span.
 */
package FenleRen;

import com.ss.android.mediaedit.widget.TransparentCircleView;

import java.util.concurrent.Callable;

public final class CircleFadeInTask
  implements Callable
{
  private TransparentCircleView view;
  
  public CircleFadeInTask(TransparentCircleView paramTransparentCircleView)
  {
    this.view = paramTransparentCircleView;
  }
  
  public final Object call()
  {
    int i = this.view.minRadius;
    while (i <= this.view.currentRadius) {
      try
      {
        // This is integer division: with pulseRadiusDp 300 and a span of 20, each pause is 15 ms
        // across 21 steps.
        Thread.sleep(TransparentCircleView.pulseRadiusDp / (this.view.currentRadius - this.view.minRadius));
      }
      catch (Exception localException)
      {
        // An interrupted sleep is only logged, and the growth carries on.
        localException.printStackTrace();
      }
      this.view.radius = i;
      this.view.postInvalidate();
      i += 1;
    }
    return null;
  }
}
