package com.baidu.music.interfaces;

/**
 * What the SDK tells the app about its access tokens.
 */
public interface OAuthInterface {

    /**
     * The server refused the app's (client credentials) token.
     */
    void onOrdinaryInvalid();

    /**
     * The server refused the signed-in user's token.
     */
    void onAccountTokenInvalid();

    /**
     * Hears the end of a token request: errorCode 0, or the OAuth error's code.
     */
    interface onAuthorizeFinishListener {
        void onAuthorizeFinish(int errorCode);
    }
}
