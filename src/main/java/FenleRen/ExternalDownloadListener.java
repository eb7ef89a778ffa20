/*
 * Hands a download started inside AuthDialog2's WebView to an external activity that views its
 * URL, so the WebView downloads nothing itself.
 */
package FenleRen;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class ExternalDownloadListener
  implements DownloadListener
{
  private AuthDialog2 dialog;

  ExternalDownloadListener(AuthDialog2 paramAuthDialog2)
  {
    this.dialog = paramAuthDialog2;
  }

  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    // Any failure, such as no activity matching the URL, is dropped silently.
    try
    {
      Uri localUri = Uri.parse(paramString1);
      Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
      // FLAG_ACTIVITY_NEW_TASK lets the dialog's context start the activity.
      localIntent.setFlags(268435456);
      this.dialog.getContext().startActivity(localIntent);
      return;
    }
    catch (Throwable localThrowable)
    {
    }
  }
}
