/*
 * Carries one toast request's arguments so UiUtil can replay showToastInternal on the main thread
 * when it is called from another thread; by then the call runs on the main looper and takes the
 * direct path.
 */
package FenleRen;

import android.content.Context;

final class ToastRunnable
  implements Runnable
{
  private Context context;
  private int duration;
  private int gravity;
  private String text;
  private int type;

  ToastRunnable(Context paramContext, int paramInt1, String paramString, int paramInt2, int paramInt3)
  {
    this.context = paramContext;
    this.type = paramInt1;
    this.text = paramString;
    this.duration = paramInt2;
    this.gravity = paramInt3;
  }

  @Override
  public final void run()
  {
    UiUtil.showToastInternal(this.context, this.type, this.text, this.duration, this.gravity);
  }
}
