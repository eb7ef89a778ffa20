package com.baidu.music;

import FenleRen.LogUtil;

import com.baidu.music.interfaces.OAuthInterface;

/**
 * The SDK's registration: the app's key, secret and scope with the music server, and the
 * interface that hears about refused tokens. The app never registers, so key, secret and scope
 * stay null and the interface is the SDK's own, which logs a refused token; the request that met
 * it has already failed with its error code.
 */
public final class SDKEngine {

    private static final String TAG = "SDKEngine";

    private static SDKEngine instance;

    private final OAuthInterface defaultInterface = new OAuthInterface() {
        @Override
        public void onOrdinaryInvalid() {
            LogUtil.error(TAG, "the app's token is invalid");
        }

        @Override
        public void onAccountTokenInvalid() {
            LogUtil.error(TAG, "the user's token is invalid");
        }
    };

    private SDKEngine() {
    }

    public static synchronized SDKEngine getInstance() {
        if (instance == null) {
            instance = new SDKEngine();
        }
        return instance;
    }

    /**
     * Never null.
     */
    public OAuthInterface getInterface() {
        return defaultInterface;
    }

    /**
     * The app's key with the music server; null, as the app never registers.
     */
    public String getAppkey() {
        return null;
    }

    public String getSecretKey() {
        return null;
    }

    public String getScope() {
        return null;
    }
}
