/*
 * Root of the data models. parse(String) turns a response into a JSONObject, stores a weak
 * reference to the raw text, copies "error_code" and "error_msg" into the shared state, calls
 * ViewUtils.processResult, and only then hands the object to the subclass parse(JSONObject).
 * Because the error code is set first, subclass parsers can check getErrorCode. The same raw text
 * serves the cache: buildCacheData returns it, parseCacheData re-parses it into this object, and
 * isCacheable requires the text to still be reachable and the code to equal OK.
 */
package com.baidu.music.model;

import FenleRen.CacheableObject;
import FenleRen.ViewUtils;

import com.baidu.utils.TextUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据Model的根类，做一些通用处理。并处理错误码等相关的逻辑
 * 
 */
public class BaseObject implements CacheableObject, Serializable, Cloneable {
	public final static int ERROR_NO_TOKEN = 100;
	public final static int ERROR_API_KEY_UNUSEFUL = 101;
	public final static int ERROR_SESSION_KEY_NOT_VALID = 102;
	public static final int ERROR_INCORRECT_SIGN = 104;
	public static final int ERROR_INVALID_TOKEN = 110;
	public static final int ERROR_ACCESS_TOKEN_INVALIDE = 111;
	public static final int ERROR_SESSION_KEY_INVALIDE = 112;
	// ---------------server errorcode------------------------
	public final static int ERROR_NON_PAYMENT_ACCOUNT = 22465;
	public final static int ERROR_INSUFFICIENT_PERMISSIONS = 22466;
	public final static int ERROR_MUSIC_PESSMISSION_DENY = 22467;
	public static final int ERROR_FAV_FAILED = 22001;
	public static final int ERROR_PARAM = 22005;
	public static final int ERROR_SONG_NO_LOSSLESS = 23300; // 播放的不是高品质歌曲，这里提示版权问题
	public final static int ERROR_FAV_FREQUENTLY = 22011;
	public final static int ERROR_FAV_REPEAT = 22322;
	public final static int ERROR_FAV_USER_LIMIT = 22331; 
	public static final int INVALIDE_FACTORY_FOR_LOSSLESS = 22009; // 设备不支持无损播放
	public final static int ERROR_AUTHORIZATION_FAIL = -905;
	public final static int SERVER_SUCCESS = 22000;
	// ----------------------end----------------------------------------

	public final static int OK = 50000;
	public static final String ERROR_TAG = "error_code";
	public static final String ERROR_DESP = "error_msg";
	public static final int ERROR_NETWORK_UNAVAILABLE = -900;
	public static final int ERROR_NETWORK_TIMEOUT = -901;
	public static final int ERROR_INVALID_DATA_FORMAT = -902;
	public static final int ERROR_INVALID_SERVER_STATE = -903;
	public static final int ERROR_INVALID_PARAMETER = -904;
	public static final int ERROR_UNKNOWN_SERVER_ERROR = -906;
	public static final int ERROR_HTTP_REQUEST_ERROR = -907;
	public static final int ERROR_UNKNOWN_ERROR = -908;
	public static final int ERROR_OAUTH_ERROR = -909;
	public static final int ERROR_OAUTH_ERROR_THRESHOLD = 1000;
	public static final int NO_DATA = -800;
	public static final int ERROR_NOT_LOGIN = -1000;

	public static final int ERROR_CACHE_TIMEOUT = 30000;
	public static final int ERROR_CACHE_UNCACHED = 30001;

	/**
	 * Weak and transient, so the raw text is neither kept alive by this object nor serialized;
	 * once it is collected, getJSON returns null.
	 */
	private transient WeakReference<String> mJsonReference;

	/**
	 * Starts at NO_DATA, so an unparsed object is never available.
	 */
	protected int mErrorCode = NO_DATA; // 错误码
	protected String mErrorDescription;

	public static final int ERROR_AFP_DATA_INVALID = 22900;
	public static final int ERROR_AFP_SYS_BUSY = 22901; // 系统忙
	public static final int ERROR_AFP_SERVICE_CLOSED = 22902; // 服务停止,相对该来说的瞬时错误
	public static final int ERROR_AFP_MATCH_FAIL = 22903; // 识别失败
	public static final int ERROR_AFP_PSVR_NORESULT = 22904; // psvr 匹配无结果(无匹配结果)
	public static final int ERROR_AFP_OTHER_ERR = 22905;

	public int getErrorCode() {
		return mErrorCode;
	}

	public void setErrorCode(int error) {
		mErrorCode = error;
	}

	public boolean isAvailable() {
		// True only for OK (50000); a raw "error_code" of 22000 does not satisfy this on its own.
		return mErrorCode == OK;
	}

	/**
	 * 解析之前，先设置一个默认为空状态，待解析后，会自动把 mErrorCode 刷新状态。 而对于一些错误返回的特殊case，可以手动置为空状态
	 */
	public void resetState() {
		mErrorCode = NO_DATA;
	}

	public String getErrorDescription() {
		return mErrorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		this.mErrorDescription = errorDescription;
	}

	public BaseObject() {
	}

	public String getJSON() {

		return mJsonReference == null ? null : mJsonReference.get();
	}

	final public void parse(String json) {
		// Empty input and malformed JSON both end with ERROR_INVALID_DATA_FORMAT and leave the
		// stored JSON reference and the subclass fields unchanged.
		if (TextUtil.isEmpty(json)) {
			this.setErrorCode(ERROR_INVALID_DATA_FORMAT);
			return;
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
			this.setErrorCode(ERROR_INVALID_DATA_FORMAT);
			return;
		}

		// Stored only after the text has parsed.
		mJsonReference = new WeakReference<String>(json);

		// Without "error_code" the earlier code stays, which is NO_DATA on a fresh or reset
		// object.
		if (jsonObject.has(ERROR_TAG)) {
			setErrorCode(jsonObject.optInt(ERROR_TAG));
		}

		if (jsonObject.has(ERROR_DESP)) {
			setErrorDescription(jsonObject.optString(ERROR_DESP));
		}

        ViewUtils.processResult(this);
		// Runs last, so subclasses see the error code and description already set.
		this.parse(jsonObject);
	}

	/**
	 * Empty by default; subclasses override it to read their own fields.
	 */
	protected void parse(JSONObject json) {
	}

	@Override
	public String toString() {
		return "BaseObject [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + "]";
	}

	public long calculateMemSize() {
		return 0;
	}

	@Override
	public String buildCacheData() {
		return getJSON();
	}

	@Override
	public CacheableObject parseCacheData(String cacheData) {
		return parseCacheData_2(cacheData);
	}

	public BaseObject parseCacheData_2(String cacheData) {
		this.parse(cacheData);
		return this;
	}

	@Override
	public boolean isCacheable() {
		// Becomes false once the weak reference is cleared, even after a successful parse.
		return isAvailable() && !TextUtil.isEmpty(getJSON());
	}

	@Override
	public BaseObject clone() {
		BaseObject o = null;
		try {
			// Object.clone copies fields shallowly, so lists and the JSON reference are shared
			// with the copy. On CloneNotSupportedException the result is null.
			o = (BaseObject) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return o;
	}

}
