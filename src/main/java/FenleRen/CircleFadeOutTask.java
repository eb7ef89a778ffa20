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
    int j = TransparentCircleView.getCurrentRadius(this.view);
    while (j >= TransparentCircleView.getMinRadius(this.view)) {
      try
      {
        Thread.sleep(TransparentCircleView.pulseRadiusDp / (TransparentCircleView.getCurrentRadius(this.view) - TransparentCircleView.getMinRadius(this.view)));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      TransparentCircleView.setRadius(this.view, j);
      this.view.postInvalidate();
      j -= 1;
    }
    return null;
  }
}
