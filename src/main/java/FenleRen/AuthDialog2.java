/*
 * Shows an authorization web page full screen inside a dialog and passes the outcome to an
 * OAuthHelper2. onCreate builds the WebView, attaches an AuthWebViewClient and an
 * ExternalDownloadListener, and then loads the URL. That client reads the package-visible
 * progressDialog, webView, redirectUri and oauthHelper fields directly. Pressing Back reports a
 * cancel to the helper's listener.
 */
package FenleRen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class AuthDialog2 extends Dialog
{
  /**
   * Match-parent in both directions, shared by every instance.
   */
  private static FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(-1, -1);
  String redirectUri;
  OAuthHelper2 oauthHelper;
  ProgressDialog progressDialog;
  WebView webView;
  private String url;

  public AuthDialog2(Context paramContext, String paramString1, String paramString2, OAuthHelper2 paramOAuthHelper2)
  {
    super(paramContext, android.R.style.Theme_Translucent_NoTitleBar);
    getWindow().setBackgroundDrawable(new ColorDrawable(paramContext.getResources().getColor(android.R.color.white)));
    this.url = paramString1;
    this.redirectUri = paramString2;
    this.oauthHelper = paramOAuthHelper2;
  }

  @Override
  protected final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Created before loadUrl so that the client's onPageStarted has a dialog to show.
    this.progressDialog = new ProgressDialog(getContext());
    this.progressDialog.requestWindowFeature(1);
    this.progressDialog.setMessage("Loading...");
    // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView at
    // the end of this method.
    requestWindowFeature(1);
    this.webView = new WebView(getContext());
    this.webView.setVerticalScrollBarEnabled(false);
    this.webView.setHorizontalScrollBarEnabled(false);
    this.webView.getSettings().setJavaScriptEnabled(true);
    // The extra byte argument selects the package-visible constructor, which delegates to the
    // private one.
    this.webView.setWebViewClient(new AuthWebViewClient(this, (byte)0));
    this.webView.loadUrl(this.url);
    this.webView.setBackgroundColor(getContext().getResources().getColor(android.R.color.white));
    this.webView.setLayoutParams(fillParams);
    this.webView.setVisibility(View.VISIBLE);
    // Stops the WebView from offering to store credentials typed into the page.
    this.webView.getSettings().setSavePassword(false);
    this.webView.requestFocus();
    this.webView.setDownloadListener(new ExternalDownloadListener(this));
    setContentView(this.webView);
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent paramKeyEvent)
  {
    // Key codes 23 and 66 (D-pad center and Enter) are printed to stdout, and every key, these
    // included, still goes to the default dispatch.
    switch (paramKeyEvent.getKeyCode())
    {
    case 23:
    case 66:
      System.out.println("aaaaa.. keyCode = " + paramKeyEvent.getKeyCode());
      break;
    default:
      break;
    }
    return super.dispatchKeyEvent(paramKeyEvent);
  }

  @Override
  @SuppressLint({"NewApi"})
  public final void onBackPressed()
  {
    // After the default Back handling, the helper's listener is told the login was cancelled and
    // the dialog is dismissed.
    super.onBackPressed();
    this.oauthHelper.callbackListener.onCancel();
    dismiss();
  }
}
