/*
 * Drives an AuthDialog2's WebView: it shows the dialog's progress spinner when a page starts
 * loading and hides it when the page finishes. For each navigation it also decides who handles the
 * URL. sms, tel and bdscenter links go to external activities. A URL starting with the dialog's
 * redirect URI closes the dialog and goes to OAuthHelper2.handleRedirect, and any other URL loads
 * normally. A load error also closes the dialog and passes the failing URL to the same handler.
 */
package FenleRen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AuthWebViewClient extends WebViewClient
{
  private AuthDialog2 dialog;

  private AuthWebViewClient(AuthDialog2 paramAuthDialog2)
  {
    this.dialog = paramAuthDialog2;
  }

  AuthWebViewClient(AuthDialog2 paramAuthDialog2, byte paramByte)
  {
    this(paramAuthDialog2);
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
    LogUtil.debug("Baidu-WebView", "onPageFinished");
    // Hides the spinner that onPageStarted showed and makes sure the page is visible.
    this.dialog.progressDialog.dismiss();
    this.dialog.webView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    super.onPageStarted(paramWebView, paramString, paramBitmap);
    LogUtil.debug("Baidu-WebView", "onPageStarted ");
    this.dialog.progressDialog.show();
  }

  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
    this.dialog.dismiss();
    // handleRedirect checks the prefix itself, so a failing URL that isn't the redirect ends in
    // onLoginFailed.
    this.dialog.oauthHelper.handleRedirect(paramString2);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    LogUtil.debug("Baidu-WebView", "shouldOverrideUrlLoading URL: " + paramString);
    boolean bool = true;
    if ((paramString.startsWith("sms")) || (paramString.startsWith("tel")) || (paramString.startsWith("bdscenter")))
    {
      // Any failure to start the activity, such as no app for the scheme, is swallowed, and true
      // is still returned so the WebView doesn't load the link.
      try
      {
        Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the dialog's context start the
        // activity.
        localIntent.setFlags(268435456);
        this.dialog.getContext().startActivity(localIntent);
      }
      catch (Throwable localThrowable)
      {
      }
    }
    else if (paramString.startsWith(this.dialog.redirectUri))
    {
      // The dialog closes before the helper reports success or failure to its listener.
      this.dialog.dismiss();
      OAuthHelper2 localOAuthHelper2 = this.dialog.oauthHelper;
      localOAuthHelper2.handleRedirect(paramString);
    }
    else
    {
      // false lets the WebView load the URL itself.
      bool = false;
    }
    return bool;
  }
}
