/*
 * Shows a full-screen translucent dialog holding a WebView that loads the given URL with
 * JavaScript enabled. The progress dialog, listener, container and web view are package-visible
 * fields, and the dialog hands itself to AuthWebViewClient.
 */
package FenleRen;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class AuthDialog extends Dialog {
    /**
     * -1 is MATCH_PARENT for both width and height, and these params are shared by the web view,
     * its wrapper and the content view.
     */
    private static final FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(-1, -1);
    ProgressDialog progressDialog;
    private String url;
    LoginResultHandler listener;
    FrameLayout container;
    WebView webView;

    public AuthDialog(Context context, String url, LoginResultHandler listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        progressDialog = new ProgressDialog(getContext());
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before any content is
        // added, as is done for this dialog below.
        progressDialog.requestWindowFeature(1);
        progressDialog.setMessage("Loading...");
        requestWindowFeature(1);
        container = new FrameLayout(getContext());
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        webView = new WebView(getContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new AuthWebViewClient(this, (byte) 0));
        webView.loadUrl(this.url);
        webView.setLayoutParams(fillParams);
        // The page loads while the view is invisible, and this method itself never makes it
        // visible or shows progressDialog.
        webView.setVisibility(View.INVISIBLE);
        settings.setSavePassword(false);
        relativeLayout.addView(webView);
        container.addView(relativeLayout, fillParams);
        addContentView(container, fillParams);
    }
}
