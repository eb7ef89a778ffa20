/*
 * Turns a redirect URL reached in AuthDialog2 into a stored token and a login callback.
 * handleRedirect parses the URL's parameters and reports failure if an error field is present.
 * Otherwise it builds a token, stamps it with the user ID and name given at construction, replaces
 * the saved implicit-grant token and reports success. AuthDialog2 also reads the listener directly
 * to report a cancel.
 */
package FenleRen;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.music.login.LoginManager;

public final class OAuthHelper2
{
  private String userId;
  private String userName;
  private Activity activity;
  public final LoginManager.LoginInterface callbackListener;

  public OAuthHelper2(LoginManager.LoginInterface paramLoginInterface, String paramString1, String paramString2, Activity paramActivity)
  {
    this.callbackListener = paramLoginInterface;
    this.userId = paramString1;
    this.userName = paramString2;
    this.activity = paramActivity;
  }

  public final void handleRedirect(String paramString)
  {
    LogUtil.debug("OAuthHelper", "redirectUri = " + paramString);
    // The prefix is checked against OAuthHelper's redirect URI, and any URL that doesn't match,
    // such as one from a failed page load, is reported as a failed login.
    if (paramString.startsWith(OAuthHelper.redirectUri))
    {
      Bundle localBundle = AppContext.parseUrlParams(paramString);
      // A matching redirect without parameters fires neither callback and returns silently.
      if ((localBundle != null) && (!localBundle.isEmpty()))
      {
        String str1 = localBundle.getString("error");
        String str2 = localBundle.getString("error_description");
        // Either field on its own counts as a failure.
        if ((str1 != null) || (str2 != null))
        {
          this.callbackListener.onLoginFailed();
          return;
        }
        OAuthToken localOAuthToken = OAuthHelper.parseTokenBundle(localBundle);
        localOAuthToken.userId = this.userId;
        localOAuthToken.userName = this.userName;
        // Clearing before saving leaves only the new token under this key.
        OAuthHelper.clearToken(this.activity, "user_implicit_grant_token");
        OAuthHelper.saveToken(this.activity, "user_implicit_grant_token", localOAuthToken);
        this.callbackListener.onLoginSuccess();
      }
      return;
    }
    LogUtil.debug("OAuthHelper", " authorize failed");
    this.callbackListener.onLoginFailed();
  }
}
