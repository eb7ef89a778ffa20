/*
 * Handles OAuth login and user-info requests behind a process-wide singleton. login passes the app
 * key, secret key and scope from SDKEngine, plus the caller's redirect URI, to
 * OAuthHelper.authorize. logout clears the token stored under "user_implicit_grant_token".
 * validate reads that token's remaining time, and each fetch method returns null without making a
 * request when that time is negative. The listener variants run the blocking fetch on
 * DataRequestThreadPool and post a non-null result to the main looper.
 */
package com.baidu.music.login;

import FenleRen.DataAcquirer;
import FenleRen.LogUtil;
import FenleRen.OAuthHelper;
import FenleRen.OAuthToken;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.music.SDKEngine;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.User;

import java.util.HashMap;
import java.util.Map;

public class LoginManager {

	private static String TAG = "LoginManager";

	private static volatile LoginManager instance;

	public static final int CHECKUSER_CODE_OK = 0;
	public static final int CHECKUSER_CODE_ERROR = 8;

	public static final int USER_NORMALIZE_HAS_BIND = 23200;

	public static final int USER_NO_BIND_BAIDU = 23201;
	public static final int USER_WRONG_PHONE = 23202;
	public static final int USER_PHONE_USED = 23203;
	public static final int USER_EMAIL_USED = 23204;
	public static final int USER_WRONG_EMAIL = 23205;
	public static final int USER_NORMALIZE_WRONG_CAPTCHA = 23206;
	public static final int USER_NORMALIZE_WEAK_PASSWORD = 23207;

	private Context mContext = null;

	private LoginManager(Context context) {
		mContext = context;
	}

	/**
	 * Double-checked locking on the volatile field. Only the first caller's context is kept and
	 * later contexts are ignored; logout and validate always use that stored context.
	 */
	public static LoginManager getInstance(Context context) {
		if (null == instance) {
			synchronized (LoginManager.class) {
				if (null == instance) {
					instance = new LoginManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 调用登录界面进行登录
	 * 
	 * @param activity
	 *            父类Activity的引用
	 * @param redirectUri
	 *            OAuth认证的回调地址
	 * @param listener
	 *            登录接口
	 */
	public void login(final Activity activity, final String redirectUri,
			final LoginInterface listener) {
		LogUtil.debug(TAG, "login");

		// 调用登录静态接口
		OAuthHelper.authorize(activity, SDKEngine.getInstance()
				.getAppkey(), SDKEngine.getInstance()
				.getSecretKey(), SDKEngine.getInstance()
				.getScope(), redirectUri, listener);
	}

	/**
	 * 清除登录信息，即登出
	 */
	public void logout() {
		LogUtil.debug(TAG, "logout");

		// 清空当前授权信息
		OAuthHelper.clearToken(mContext,
				"user_implicit_grant_token");
	}

	/**
	 * 获取用户信息,实际包括2个请求, 1.获取用户基本信息
	 * 2.获取当前登录用户信息
	 */
	public User getUser(Context context) {
		if (validate() < 0) {
			return null;
		}

		User user = new User();
		final Map<String, String> params = new HashMap<String, String>();
		User loggedUser = new User();
		// Both requests share the same empty params map and pass 0 and 3 as the last two
		// arguments. The second request is handed the object returned by the first, and only the
		// second result is returned.
		user = (User) new DataAcquirer<User>()
				.fetchObject(
						context,
						"https://openapi.baidu.com/rest/2.0/music/user/getUserBaseInfo?",
						params, user, 0, 3);

		loggedUser = (User) new DataAcquirer<User>()
				.fetchObject(
						context,
						"https://openapi.baidu.com/rest/2.0/passport/users/getLoggedInUser?",
						params, user, 0, 3);

		return loggedUser;
	}

	/**
	 * 第三方获取用户信息
	 */
	private User getThirdUser(Context context) {
		if (validate() < 0) {
			return null;
		}

		User user = new User();
		final Map<String, String> params = new HashMap<String, String>();
		return user = (User) new DataAcquirer<User>()
				.fetchObject(
						context,
						"https://openapi.baidu.com/rest/2.0/passport/users/getLoggedInUser?",
						params, user, 0, 3);
	}

	/**
	 * 异步获取用户信息
	 * 
	 * @param listener
	 *            获取结果的回调
	 */
	public void getUser(final Context context,
			final LoginInterface.onGetUserListener listener) {
		// The blocking getUser runs on the pool. When it yields null, or the listener is null, no
		// callback fires at all.
		DataRequestThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				final User user = getUser(context);
				if (null != user && null != listener) {
					// A new Handler bound to the main looper makes onSuccess run on the UI thread.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							listener.onSuccess(user);
						}
					});
				}
			}
		});
	}

	private User getUserVipLevelImp(Context context) {
		if (validate() < 0) {
			return null;
		}

		User user = new User();
		final Map<String, String> params = new HashMap<String, String>();
		return user = (User) new DataAcquirer<User>().fetchObject(context,
				"https://openapi.baidu.com/rest/2.0/music/vip/uservipinfo?",
				params, user, 0, 3);
	}

	/**
	 * 获取用户的会员等级信息，同步请求
	 */
	public User getUserVipLevel(Context context) {
		return getUserVipLevelImp(context);
	}

	public void getUserVipLevelSync(final Context context,
			final LoginInterface.onGetUserListener listener) {
		// Same pattern as the asynchronous getUser: fetch on the pool, deliver a non-null result
		// on the main thread, and stay silent otherwise.
		DataRequestThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				final User lastUser = getUserVipLevel(context);
				if (null != lastUser && null != listener) {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							listener.onSuccess(lastUser);
						}
					});
				}
			}
		});
	}

	/**
	 * 获取clientId
	 */
	private String getClientId(Context context) {

		OAuthToken token = OAuthHelper
				.getToken(context,
						"user_implicit_grant_token");
		// Returns null when no token is stored under the key.
		return (null != token) ? token.userId : null;
	}

	/**
	 * 验证用户登录是否有效
	 * 
	 * @return <0无效
	 */
	public long validate() {
		// A negative value means the login is invalid. A result of exactly 0 is not below zero, so
		// the methods in this class still treat it as valid and send their request.
		return OAuthHelper
				.getTokenRemainingTime(mContext,
						"user_implicit_grant_token");

	}

	/**
	 * 登录结果回调
	 */
	public interface LoginInterface {
		void onLoginSuccess();

		void onLoginFailed();

		void onCancel();

		/**
		 * 获取用户信息的回调
		 */
		interface onGetUserListener {
			void onSuccess(User user);
		}
	}
}
