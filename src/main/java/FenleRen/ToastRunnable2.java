/*
 * Carries a context and a message to the main thread, where showToastSafely posts it so that
 * ToastUtils.showToast runs on the main looper.
 */
package FenleRen;

import android.content.Context;

final class ToastRunnable2
  implements Runnable
{
  private Context context;
  private String message;
  
  ToastRunnable2(Context paramContext, String paramString)
  {
    this.context = paramContext;
    this.message = paramString;
  }
  
  public final void run()
  {
    ToastUtils.showToast(this.context, this.message);
  }
}
