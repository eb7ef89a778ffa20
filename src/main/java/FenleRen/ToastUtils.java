/*
 * Shows short toasts. showToastSafely may be called from any thread and moves to the main looper
 * through one shared handler when needed. showToast itself shows the toast on the current thread.
 * Both do nothing for a null context or empty text.
 */
package FenleRen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils
{
  private static Handler mainHandler = new Handler(Looper.getMainLooper());
  
  public static void showToast(Context paramContext, String paramString)
  {
    if ((paramContext != null) && (!TextUtils.isEmpty(paramString)))
    {
      // Duration 0 is Toast.LENGTH_SHORT.
      Toast localToast = Toast.makeText(paramContext, paramString, 0);
      if (localToast != null) {
        localToast.show();
      }
    }
  }
  
  public static void showToastSafely(Context paramContext, String paramString)
  {
    if ((paramContext == null) || (TextUtils.isEmpty(paramString))) {
      return;
    }
    // Off the main thread, the toast is queued and this method returns before the toast appears.
    if (Looper.myLooper() != Looper.getMainLooper())
    {
      mainHandler.post(new ToastRunnable2(paramContext, paramString));
      return;
    }
    showToast(paramContext, paramString);
  }
}
