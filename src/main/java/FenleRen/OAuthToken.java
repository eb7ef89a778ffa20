package FenleRen;

/**
 * The auth token
 */
public final class OAuthToken {

	long expiresTime;
	
	/**
	 * access token
	 */
	public String accessToken;
	/**
	 * refresh token
	 */
	String refreshToken;

	/**
	 * user id
	 */
	public String userId;
	/**
	 * user name
	 */
	public String userName;
	/**
	 * Session secret key
	 */
	public String sessionSecret;
	/**
	 * session key
	 */
	public String sessionKey;
	/**
	 * Power range
	 */
	String scope;

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("expired_Time: " + expiresTime);
		sb.append("\naccess_token: " + accessToken);
		sb.append("\nrefresh_token: " + refreshToken);
		sb.append("\nsession_secret: " + sessionSecret);
		sb.append("\nsession_key: " + sessionKey);
		sb.append("\nscope: " + scope);
		return sb.toString();
	}
}
