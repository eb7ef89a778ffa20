package com.baidu.music.model;

/**
 * A failed OAuth token request: the OAuth error (its name and description from the server) or a
 * local failure with its code.
 */
public class OAuthException extends Exception {

    private final int errorCode;

    public OAuthException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * An error the OAuth server named; its code is BaseObject.ERROR_OAUTH_ERROR.
     */
    public OAuthException(String error, String description) {
        super(error + ": " + description);
        this.errorCode = BaseObject.ERROR_OAUTH_ERROR;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
