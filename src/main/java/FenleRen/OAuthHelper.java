/*
 * Obtains, stores and reads OAuth 2.0 tokens. requestClientCredentialsToken runs the
 * client-credentials flow in order: fetchClientToken builds the token URL, executeOAuthRequest
 * performs the GET, parseTokenJson turns the JSON into an OAuthToken, and storeToken writes it.
 * The token goes to a SharedPreferences file named after the token type. authorize instead opens a
 * dialog for the implicit grant, and requestTokenAsync hands work to a pool job. getToken,
 * getTokenRemainingTime and clearToken read or wipe the same files, so all of them depend on the
 * file names and keys that storeToken uses.
 */
package FenleRen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.baidu.music.interfaces.OAuthInterface;
import com.baidu.music.login.LoginManager;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.OAuthException;
import com.baidu.utils.TextUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class OAuthHelper {

	/**
	 * Static and shared by all callers; each authorize call overwrites it with the redirect it was
	 * given.
	 */
	public static String redirectUri = "bdconnect://success"; // default

	/**
	 * Returns the seconds left, from save_time and expire_time in the file named key, both in
	 * seconds. Example: saved at 1000 with expires_in 3600, checked at 4000, gives 600; a negative
	 * result means expired. Returns -1 when either key is absent, as after clearToken.
	 */
	public static long getTokenRemainingTime(Context context, String key) {
		long remaining = -1;
		long saveTime = -1l;
		long expiresIn = -1l;
		SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
		saveTime = sp.getLong("save_time", -1l);
		expiresIn = sp.getLong("expire_time", -1l);

		if (saveTime != -1l && expiresIn != -1l) {
			remaining = saveTime + expiresIn - (System.currentTimeMillis() / 1000);
		}
		return remaining;
	}

	/**
	 * Performs the network request on the calling thread.
	 */
	public static void requestClientCredentialsToken(Context context, String clientId, String clientSecret, String scope) throws OAuthException {
		LogUtil.debug("OAuthHelper", "requestClientCredentialsToken appkey : " + clientId);
		String json = null;

		try {
			json = fetchClientToken(clientId, clientSecret, scope);
		} catch (SSLPeerUnverifiedException e) {
			throw new OAuthException(17, e.getMessage());
		}

		// An empty response is only logged: no token is stored and no exception reaches the
		// caller.
		if (TextUtil.isEmpty(json)) {
			LogUtil.debug("OAuthHelper", "getClientCredentialsToken json is empty.");
		} else {
			OAuthToken tokenResult = parseTokenJson(json);
			if (tokenResult == null) {
				LogUtil.debug("OAuthHelper", "getClientCredentialsToken json could not be parsed.");
				return;
			}
			// The client id and secret travel in userId and userName, which storeToken writes
			// under client_id and client_secret; StatsReporter.getMcParam reads userId back from
			// this file.
			tokenResult.userId = clientId;
			tokenResult.userName = clientSecret;
			storeToken(context, "public_client_credentials_token", tokenResult);
		}
	}

	/**
	 * Builds an implicit-grant authorize URL (response_type=token) and shows it in AuthDialog2,
	 * with callback, keys and activity passed to OAuthHelper2. Returns right after show(); no
	 * token is produced here.
	 */
	public static void authorize(Activity activity, String appKey, String secretKey,
			String scope, String redirectUri, LoginManager.LoginInterface callback) {
		LogUtil.debug("OAuthHelper", "getClientCredentialsToken appkey : " + appKey);

		OAuthHelper.redirectUri = redirectUri;

		StringBuilder sb = new StringBuilder();
		sb.append("https://openapi.baidu.com/oauth/2.0/authorize?");
		sb.append("response_type=token");
		sb.append("&client_id=").append(appKey);
		sb.append("&redirect_uri=").append(redirectUri);
		sb.append("&display=").append("mobile");
		if (!TextUtil.isEmpty(scope)) {
			sb.append("&scope=").append("music_userdata_basic");
		}
		sb.append("&confirm_login=").append("1");

		String url = sb.toString();

		AuthDialog2 dlg = new AuthDialog2(activity, url, redirectUri, new OAuthHelper2(callback, appKey, secretKey,  activity));
		dlg.show();
	}

	/**
	 * Only the two known token types are loaded, and any other tokenType returns null. A known
	 * type never returns null, only a token with empty fields when nothing was saved.
	 */
	public static OAuthToken getToken(Context context, String tokenType) {
		OAuthToken tokenResult = null;
		if (tokenType.equals("user_implicit_grant_token")) {
			tokenResult = loadToken(context, "user_implicit_grant_token");
		} else if (tokenType.equals("public_client_credentials_token")) {
			tokenResult = loadToken(context, "public_client_credentials_token");
		}
		return tokenResult;
	}

	public static void requestTokenAsync(Context context, String appKey, String secretKey, String scope, OAuthInterface.onAuthorizeFinishListener listener) {
		AuthorizeJob authorizeJob = new AuthorizeJob(context, appKey, secretKey, scope, listener);
		DataRequestThreadPool.submit(authorizeJob);
	}

	/**
	 * Returns null without any request when clientId or clientSecret is empty. Otherwise id and
	 * secret go into the query as given and scope is URL-encoded with CharsetConfig.charsetName;
	 * if encoding throws, the query ends in an empty scope=.
	 */
	private static String fetchClientToken(String clientId, String clientSecret, String scope) throws SSLPeerUnverifiedException {
		String rs = null;
		if (!TextUtil.isEmpty(clientId) && !TextUtil.isEmpty(clientSecret)) {
			String scope_urlencoded = null;
			StringBuilder sb = new StringBuilder();
			sb.append("https://openapi.baidu.com/oauth/2.0/token?grant_type=client_credentials");
			sb.append("&client_id=").append(clientId);
			sb.append("&client_secret=").append(clientSecret);
			if (!TextUtil.isEmpty(scope)) {
				sb.append("&scope=");
				try {
					scope_urlencoded = URLEncoder.encode(scope, CharsetConfig.charsetName);
					sb.append(scope_urlencoded);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			String url = sb.toString();
			rs = executeOAuthRequest(url);
		}
		return rs;
	}

	public static void saveToken(Context context, String key, OAuthToken result) {
		storeToken(context, key, result);
	}

	/**
	 * A null token is ignored. save_time is stamped here in seconds so getTokenRemainingTime can
	 * add expire_time to it; commit writes before returning.
	 */
	private final static void storeToken(Context context, String key, OAuthToken tokenResult) {
		if (tokenResult == null) {
			return;
		}

		SharedPreferences.Editor edit = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
		edit.putString("client_id", tokenResult.userId);
		edit.putString("client_secret", tokenResult.userName);
		edit.putString("scope", tokenResult.scope);
		edit.putString("access_token", tokenResult.accessToken);
		edit.putString("refresh_token", tokenResult.refreshToken);
		edit.putString("session_key", tokenResult.sessionKey);
		edit.putString("session_secret", tokenResult.sessionSecret);
		edit.putLong("save_time", System.currentTimeMillis() / 1000);
		edit.putLong("expire_time", tokenResult.expiresTime);
		edit.commit();
	}

	/**
	 * Absent keys fall back to empty strings and an expiry of 0; save_time is not read, because
	 * getTokenRemainingTime reads it separately.
	 */
	private final static OAuthToken loadToken(Context context, String key) {
		OAuthToken result = new OAuthToken();
		SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
		result.accessToken = sp.getString("access_token", "");
		result.userId = sp.getString("client_id", "");
		result.userName = sp.getString("client_secret", "");
		result.refreshToken = sp.getString("refresh_token", "");
		result.scope = sp.getString("scope", "");
		result.sessionKey = sp.getString("session_key", "");
		result.sessionSecret = sp.getString("session_secret", "");
		result.expiresTime = sp.getLong("expire_time", 0);
		return result;
	}

	/**
	 * Removes every key storeToken writes, so getTokenRemainingTime then returns -1 and loadToken
	 * returns defaults.
	 */
	public static void clearToken(Context context, String key) {
		SharedPreferences.Editor edit = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
		edit.remove("client_id");
		edit.remove("client_secret");
		edit.remove("scope");
		edit.remove("access_token");
		edit.remove("refresh_token");
		edit.remove("session_key");
		edit.remove("session_secret");
		edit.remove("save_time");
		edit.remove("expire_time");
		edit.commit();
	}

	/**
	 * Returns null for empty input, malformed JSON, any missing field or a non-numeric expires_in,
	 * since every field is read with getString.
	 */
	private static OAuthToken parseTokenJson(String jsonToken) throws OAuthException {

		if (TextUtil.isEmpty(jsonToken)) {
			return null;
		}

		OAuthToken result = new OAuthToken();
		try {
			JSONObject json = new JSONObject(jsonToken);
			// An error object becomes an OAuthException carrying error and error_description. If
			// error_description is missing, getString throws JSONException first and the method
			// returns null instead.
			if (json.has("error")) {
				String error = json.getString("error");
				String errorDescription = json.getString("error_description");
				throw new OAuthException(error, errorDescription);

			}

			result.expiresTime = Long.parseLong(json.getString("expires_in"));
			result.accessToken = json.getString("access_token");
			result.refreshToken = json.getString("refresh_token");
			result.sessionSecret = json.getString("session_secret");
			result.sessionKey = json.getString("session_key");
			result.scope = json.getString("scope");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}catch (NumberFormatException e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * Reads the same fields from a Bundle. Unlike parseTokenJson, a missing or non-numeric
	 * expires_in makes Long.parseLong throw NumberFormatException to the caller.
	 */
	public static OAuthToken parseTokenBundle(Bundle bundle) {
		if (bundle == null) {
			return null;
		}
		OAuthToken result = new OAuthToken();
		result.expiresTime = Long.parseLong(bundle.getString("expires_in"));
		result.accessToken = bundle.getString("access_token");
		result.refreshToken = bundle.getString("refresh_token");
		result.sessionSecret = bundle.getString("session_secret");
		result.sessionKey = bundle.getString("session_key");
		result.scope = bundle.getString("scope");
		return result;
	}

	/**
	 * Returns the body for status 200 or 400 and null for any other status or for protocol and I/O
	 * errors. Passing 400 bodies through lets parseTokenJson see an OAuth error object and raise
	 * it. SSLPeerUnverifiedException is the only exception that propagates.
	 */
	private final static String executeOAuthRequest(String url) throws SSLPeerUnverifiedException {
		String rs = null;
		// the query carries the client secret, so only the part before it is logged
		int queryStart = url.indexOf('?');
		String loggedUrl = queryStart >= 0 ? url.substring(0, queryStart) : url;
		LogUtil.debug("OAuthHelper", loggedUrl);

		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);

		try {
			LogUtil.debug("ExecuteOAuthRequest", "ExecuteOAuthRequest url : " + loggedUrl);
			HttpResponse res = httpClient.execute(get);
			int status = res.getStatusLine().getStatusCode();
			LogUtil.debug("ExecuteOAuthRequest", "response.getStatusLine().getStatusCode() : " + status);

			if (status == 200 || status == 400)
			{
				HttpEntity entity = res.getEntity();
				rs = EntityUtils.toString(entity);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			LogUtil.debug("OAuthHelper", "NumberFormatException : " + e.getMessage().toString());
		} catch (SSLPeerUnverifiedException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Each call builds its own client, so its connection manager is shut down here on
			// every path, including the rethrow.
			httpClient.getConnectionManager().shutdown();
		}

		if (rs != null) {
			// the response holds tokens, so only its length is logged
			LogUtil.debug("OAuthHelper", "response length : " + rs.length());
		}
		return rs;
	}

}
