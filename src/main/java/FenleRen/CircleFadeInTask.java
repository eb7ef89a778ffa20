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
    int i = TransparentCircleView.getMinRadius(this.view);
    while (i <= TransparentCircleView.getCurrentRadius(this.view)) {
      try
      {
        Thread.sleep(TransparentCircleView.pulseRadiusDp / (TransparentCircleView.getCurrentRadius(this.view) - TransparentCircleView.getMinRadius(this.view)));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      TransparentCircleView.setRadius(this.view, i);
      this.view.postInvalidate();
      i += 1;
    }
    return null;
  }
}
