/*
 * Watches a SharedPreferences file and reinitialises the held token manager whenever the stored
 * access token no longer matches the token it has in memory.
 */
package FenleRen;

import android.content.SharedPreferences;

import com.baidu.api.AccessTokenManager;

public final class AccessTokenWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    private AccessTokenManager tokenManager;
    private final SharedPreferences preferences;

    public AccessTokenWatcher(AccessTokenManager manager, SharedPreferences sp) {
        tokenManager = manager;
        preferences = sp;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        String string = preferences.getString("baidu_sdk_config_prop_access_token", null);
        // Any key change triggers this check, and the value is read from the stored preferences
        // rather than from the callback argument. It reacts only when a token is already held, and
        // a missing stored value also counts as a mismatch.
        if (tokenManager.accessToken != null && !tokenManager.accessToken.equals(string)) {
            tokenManager.initToken();
        }
    }
}
