/*
 * Shrinks TransparentCircleView.radius one step at a time from currentRadius down to minRadius
 * inclusive, redrawing after each step. The pause per step is the same pulseRadiusDp / span
 * division used when growing.
 */
package FenleRen;

import com.ss.android.mediaedit.widget.TransparentCircleView;

import java.util.concurrent.Callable;

public final class CircleFadeOutTask
  implements Callable
{
  private TransparentCircleView view;
  
  public CircleFadeOutTask(TransparentCircleView paramTransparentCircleView)
  {
    this.view = paramTransparentCircleView;
  }
  
  public final Object call()
  {
    int j = this.view.currentRadius;
    while (j >= this.view.minRadius) {
      try
      {
        // With a span of 20 and pulseRadiusDp 300, each of the 21 steps waits 15 ms.
        Thread.sleep(TransparentCircleView.pulseRadiusDp / (this.view.currentRadius - this.view.minRadius));
      }
      catch (Exception localException)
      {
        // An interrupted sleep is logged, and the shrink continues.
        localException.printStackTrace();
      }
      this.view.radius = j;
      this.view.postInvalidate();
      j -= 1;
    }
    return null;
  }
}
