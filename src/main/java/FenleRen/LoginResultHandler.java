/*
 * Chains handlers into a singly linked list, each holding a Baidu instance, and stores one login
 * result bundle into the access token manager of every Baidu in the chain. Static helpers log
 * exceptions and cancellations.
 */
package FenleRen;

import android.os.Bundle;
import android.util.Log;

import com.baidu.api.Baidu;
import com.baidu.api.BaiduException;

public final class LoginResultHandler {
    private Baidu baidu;
    private LoginResultHandler next;

    public final void storeToken2(Bundle bundle) {
        LoginResultHandler loginResultHandler = this;
        // Follows next until it reaches null, so a chain of three handlers stores the same bundle
        // three times, starting from this one.
        while (loginResultHandler != null) {
            loginResultHandler.baidu.getAccessTokenManager().storeToken(bundle);
            loginResultHandler = loginResultHandler.next;
        }
    }

    public static void logException(BaiduException baiduException) {
        Log.d("Baidu-BaiduException", "BaiduException : " + baiduException);
    }

    public static void logCancel() {
        Logger2.debug("Baidu-BdDialogCancel", "login cancel");
    }

    public LoginResultHandler(Baidu baidu, LoginResultHandler loginResultHandler) {
        this.baidu = baidu;
        this.next = loginResultHandler;
    }
}
