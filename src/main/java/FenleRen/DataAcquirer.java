/*
 * Fetches a BaseObject from the network, parses the response into the caller's object and writes
 * it to CacheManager. The shorter overloads fill in a cache time of 7200000 and account type 1.
 */
package FenleRen;

import android.content.Context;

import com.baidu.music.SDKEngine;
import com.baidu.music.model.BaseObject;
import com.baidu.utils.TextUtil;

import java.util.Map;

public final class DataAcquirer<T extends BaseObject> {

	/**
	 * 获取网络数据并写入缓存
	 * 
	 * @param context
	 * @param baseUrl
	 * @param params
	 * @param object
	 * @return
	 */
	public static <O extends BaseObject> O fetchObject(Context context, String baseUrl,
			Map<String, String> params, O object) {
		return fetchObject(context, baseUrl, params, object,
				7200000L);
	}

	/**
	 * 获取网络数据并写入缓存
	 * 
	 * @param context
	 * @param baseUrl
	 * @param params
	 * @param object
	 * @param efficientTime
	 * @return
	 */

	public static <O extends BaseObject> O fetchObject(Context context, String baseUrl,
			Map<String, String> params, O object, long efficientTime) {
		return fetchObject(context, baseUrl, params, object, efficientTime,
				1);
	}

	/**
	 * 获取网络数据并写入缓存
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param object
	 * @param efficientTime
	 * @param accountType
	 * @return
	 */
	public static <O extends BaseObject> O fetchObject(final Context context, String url,
			Map<String, String> params, final O object,
			final long efficientTime, final int accountType) {

		// A null object or an empty url returns the argument untouched, so a caller can get null
		// back.
		if ((null != object) && (!TextUtil.isEmpty(url)) && (null != object)) {
			if (ViewUtils.isNetworkAvailable(context)) {
				object.resetState();
				LogUtil.debugDefault("load from net key : " + url
						+ NetworkStateUtil.toQueryString(params));
				// The caller's object is reset and then filled in place, so the value returned is
				// the same instance that was passed in.
				object.parse(NetworkStateUtil.request(
						context, url, accountType, params, object));
				// The object is cached before its error code is checked, so error results are
				// cached too.
				CacheManager.getInstance(context).insertCacheEntry(object,
						efficientTime);

				// Error -905 fires the token callback matching accountType: 1 for the ordinary
				// token, 2 for the account token. Any other type gets no callback.
				if (object.getErrorCode() == -905) {

					if (accountType == 1) {

						LogUtil.debug("DataAcquirer", "the ordinary  token is invalid");
						SDKEngine.getInstance().getInterface()
								.onOrdinaryInvalid();
					} else if (accountType == 2) {

						LogUtil.debug("DataAcquirer", "the account  token is invalid");
						SDKEngine.getInstance().getInterface()
								.onAccountTokenInvalid();
					}
				}
			} else {
				// 无网络的错误码
				object.setErrorCode(-900);
			}
		}
		return object;
	}
}
