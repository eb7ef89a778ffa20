/*
 * Fetches opening-screen ad tactics and ad material over HTTP, keeps the latest of each in shared
 * fields, and reports ad start, play and click feedback. Each Async method hands a Job or Runnable
 * to DataRequestThreadPool, and that task calls the matching synchronous method, so the network
 * work runs off the caller's thread. The tactics and material jobs store their results in
 * mAdTactics and mAdMaterial. notifyAdStatusChanged reads the material to start the display
 * countdown, and destroyAdvertisement clears these fields. The display view, listener, timer and
 * click handling all go through the single AdvertiseManager handler built from the first context.
 */
package com.baidu.music.onlinedata;

import FenleRen.AdTimer;
import FenleRen.CountdownTask;
import FenleRen.ContextHolder;
import FenleRen.AdvertiseManager;
import FenleRen.DataAcquirer;
import FenleRen.StatsReporter;
import FenleRen.DeviceInfo;
import FenleRen.LogUtil;
import FenleRen.OnlineDataConfig;
import FenleRen.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.model.AdData;
import com.baidu.music.model.AdMaterial;
import com.baidu.music.model.AdTactics;
import com.baidu.music.model.BaseObject;
import com.baidu.utils.AdvertiseMentUtil;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

public class AdvertiseMentManager {
	
	/**
	 * Values for the ps parameter of play feedback: state 6 in notifyAdStatusChanged sends OVER
	 * with an empty pt, and state 8 sends NOTOVER with the offset as pt.
	 */
	public static final String PLAY_STATUS_FEEDBACK_OVER = "1";
	public static final String PLAY_STATUS_FEEDBACK_NOTOVER = "2";
	
	/**
	 * Values for the action parameter: play events send PLAY and onAdvertisMentClick sends CLICK.
	 */
	public static final String ACTION_FEEDBACK_PLAY = "1";
	public static final String ACTION_FEEDBACK_CLICK = "2";
	
	Context mContext = null;
	/**
	 * Volatile, so a thread that sees a non-null instance outside the lock also sees it fully
	 * constructed.
	 */
	private static volatile AdvertiseMentManager instance = null;
	/**
	 * Holds the display view, listener, timer and context holder that the display and click
	 * methods work on; created once, with the singleton.
	 */
	private AdvertiseManager mAdvertiseMentMaterialHandler;
	
	/**
	 * Latest results of AdMaterialJob and AdTacticsJob, written from the request pool and read by
	 * the getters and notifyAdStatusChanged; null until a fetch finishes and again after
	 * destroyAdvertisement.
	 */
	AdMaterial mAdMaterial = null;
	AdTactics mAdTactics = null;
	
	private AdvertiseMentManager(Context c) {
		mContext = c;
		mAdvertiseMentMaterialHandler = new AdvertiseManager(mContext);
	}
	
	public static AdvertiseMentManager getInstance(Context c) {
		// Double-checked locking: only the first call's context is kept and later contexts are
		// ignored. The debug log is written only by calls that found no instance at the first
		// check.
		if (instance == null) {
            synchronized (AdvertiseMentManager.class) {
            	if (instance == null)
            		instance = new AdvertiseMentManager(c);
            }
            LogUtil.debug("AdManager", "getInstance");
        }
		
		return instance;
	}
	
	public AdMaterial getCurrentAdMaterial() {
		return mAdMaterial;
	}
	
	public AdTactics getCurrentAdTactics() {
		return mAdTactics;
	}
	
	/**
	 * 获取广告策略
	 */
	public void getAdvertiseMentAsync(final Context context, final AdvertiseMentTacticsCallback listener) {
		// The start is marked before the job is queued, so the load stats that AdTacticsJob sends
		// after the fetch come after this mark.
		StatsReporter.getInstance(mContext).markStart();
		DataRequestThreadPool.submit(new AdTacticsJob(this, context, listener));
	}
	
	/**
	 * 同步获取广告策略
	 * @param context
	 */
	public AdTactics getAdvertiseMentSync(Context context) {
		// Empty object that fetchObject fills from the response; the tactics request sends no
		// device parameters, only the optional sandbox flag.
		AdTactics advertiseMentTactics = new AdTactics();
		
		HashMap<String, String> parmMap = new HashMap<String, String>();
		// In sandbox mode every request built in this class adds sand_box=1.
		if(AdvertiseMentUtil.isSandBoxMode()) {
			parmMap.put("sand_box", "1");
		}
		
		 DataAcquirer<AdTactics> da = new DataAcquirer<AdTactics>();
         return (AdTactics) da.fetchObject(context, "http://openapi.baidu.com/rest/2.0/music/cube/tactics?", parmMap, advertiseMentTactics, 0L);
	}
	
	/**
	 * 异步获取广告素材
	 * @param context
	 */
	public void getAdMaterialAsync(final Context context) {
		StatsReporter.getInstance(mContext).markStart();
		DataRequestThreadPool.submit(new AdMaterialJob(this, context));
	}
	/**
	 * 获取广告素材
	 * @param context
	 */
	public AdMaterial getAdMaterial(Context context) {
		// Device parameters are read through the singleton's mContext, while the request itself
		// uses the caller's context.
		HashMap<String, String> parmMap = new HashMap<String, String>();
		parmMap.put("platform", "android");
		parmMap.put("version", "3.2.1");
		parmMap.put("cuid", DeviceInfo.bqGetDeviceId(mContext));
        parmMap.put("ua", DeviceInfo.getModel());
        parmMap.put("net", ViewUtils.getNetworkType(mContext));
		if(AdvertiseMentUtil.isSandBoxMode()) {
			parmMap.put("sand_box", "1");	
		}
		
		AdMaterial advertiseMentMaterial = new AdMaterial();
		DataAcquirer<AdMaterial> da = new DataAcquirer<AdMaterial>();
		
        return (AdMaterial) da.fetchObject(context, "http://openapi.baidu.com/rest/2.0/music/cube/material?", parmMap, advertiseMentMaterial, 0L);
	}
	
	/**
	 * 销毁上次的广告缓存
	 * @param isAppStart
	 */
	public void destroyAdvertisement(boolean isAppStart){
		// At app start only the tactics are dropped, so material from an earlier fetch stays
		// available; otherwise both caches are cleared.
		if(isAppStart){
			mAdTactics = null;
		}else{
			mAdTactics = null;
        	mAdMaterial = null;
		}
	}
	
	/**
	 * 开屏广告反馈协议
	 */
	public void sendAdFeedBackAsync(final String com_id, final String action, final String ps, final String pt) {
		DataRequestThreadPool.submit(new AdFeedbackTask(this, com_id, action, ps, pt));
	}
	
	/**
	 * 同步方式发送开屏广告反馈协议
	 */
	public void sendAdFeedBackSync(final String com_id, final String action, final String ps, final String pt) {
		// Uses the same device parameters as getAdMaterial plus the four feedback values; ps and
		// pt may be empty strings, as clicks and finished plays send them.
		HashMap<String, String> parmMap = new HashMap<String, String>();
		parmMap.put("platform", "android");
		parmMap.put("version", "3.2.1");
		parmMap.put("cuid", DeviceInfo.bqGetDeviceId(mContext));
        parmMap.put("ua", DeviceInfo.getModel());
        parmMap.put("net", ViewUtils.getNetworkType(mContext));
        parmMap.put("com_id", com_id);
        parmMap.put("action", action);
        parmMap.put("ps", ps);
        parmMap.put("pt", pt);
		if(AdvertiseMentUtil.isSandBoxMode()) {
			parmMap.put("sand_box", "1");	
		}
		
		DataAcquirer<BaseObject> da = new DataAcquirer<BaseObject>();
		
        // The parsed BaseObject is discarded, so callers get no status back.
        da.fetchObject(mContext, "http://openapi.baidu.com/rest/2.0/music/cube/action?", parmMap, new BaseObject(), 0L);
	}
	
	/**
	 * 异步发送广告开始请求
	 */
	public void sendAdStartAsync() {
		DataRequestThreadPool.submit(new AdStartTask(this));
	}
	
	public void sendAdStartSync() {
		HashMap<String, String> parmMap = new HashMap<String, String>();
		parmMap.put("platform", "android");
		parmMap.put("version", "3.2.1");
		parmMap.put("cuid", DeviceInfo.bqGetDeviceId(mContext));
        parmMap.put("ua", DeviceInfo.getModel());
        parmMap.put("net", ViewUtils.getNetworkType(mContext));
		if(AdvertiseMentUtil.isSandBoxMode()) {
			parmMap.put("sand_box", "1");	
		}
		
		DataAcquirer<BaseObject> da = new DataAcquirer<BaseObject>();
		
        da.fetchObject(mContext, "http://openapi.baidu.com/rest/2.0/music/cube/start?", parmMap, new BaseObject(), 0L);
	}
	
	/**
	 * Dispatches player ad states by number: 5, logged as AD_PLAYING, may start the display
	 * countdown; 6 and 8 send play feedback; any other state is ignored.
	 */
	public void notifyAdStatusChanged(int state, int adId, int offset) {
		switch (state) {
		case 5: {
			Log.v("devuser", "AD_PLAYING");
			AdvertiseManager handler = mAdvertiseMentMaterialHandler;
			AdMaterial currentAdMaterial = getInstance(handler.context).getCurrentAdMaterial();
			if (currentAdMaterial != null && currentAdMaterial.mAdDataList != null
					&& currentAdMaterial.mAdDataList.size() > 0) {
				// The countdown starts only when the ad now playing is the last entry of the
				// material list; earlier ads in the list do nothing here.
				AdData lastData = currentAdMaterial.mAdDataList.get(currentAdMaterial.mAdDataList.size() - 1);
				// 正在播放素材中的最后一条广告时，从后往前找到可展示的广告并开始倒计时
				if (lastData != null && lastData.mId.equals(String.valueOf(adId))) {
					// Scans backwards and stops at the first entry whose display type is neither
					// empty nor "0" and whose two durations are both set.
					for (int index = currentAdMaterial.mAdDataList.size() - 1; index >= 0; index--) {
						AdData adData = currentAdMaterial.mAdDataList.get(index);
						if (!"0".equals(adData.mDisplayType) && !TextUtil.isEmpty(adData.mDisplayType)
								&& !TextUtil.isEmpty(adData.mAudioDuration) && !TextUtil.isEmpty(adData.mDuration)) {
							// mAudioDuration is divided by 1000 with integer division, and
							// mDuration is used as is. For example, 15500 and "5" start the
							// countdown at 15 + 5 + 1 = 21.
							int audioSeconds = Integer.parseInt(adData.mAudioDuration) / 1000;
							int displaySeconds = Integer.parseInt(adData.mDuration);
							AdTimer adTimer = handler.timer;
							adTimer.remainingSeconds = audioSeconds + displaySeconds + 1;
							// The previous countdown task is cancelled before a new one is
							// scheduled at once and then every 1000 ms, so a repeated state 5 does
							// not leave an older task ticking alongside. Without a timer, only
							// remainingSeconds is set.
							if (adTimer.timer != null) {
								if (adTimer.countdownTask != null) {
									adTimer.countdownTask.cancel();
								}
								adTimer.countdownTask = new CountdownTask(adTimer);
								adTimer.timer.schedule(adTimer.countdownTask, 0L, 1000L);
							}
							if (handler.adView != null) {
								handler.adView.setVisibility(View.VISIBLE);
							}
							if (handler.listener != null) {
								handler.listener.onDisplayAdvertisMent(adData);
							}
							// Only one ad is displayed per call.
							break;
						}
					}
				}
			}
			break;
		}
		case 6:
			sendAdFeedBackAsync(String.valueOf(adId), String.valueOf(ACTION_FEEDBACK_PLAY), String.valueOf(PLAY_STATUS_FEEDBACK_OVER), "");
			break;
		case 8:
			sendAdFeedBackAsync(String.valueOf(adId), String.valueOf(ACTION_FEEDBACK_PLAY), String.valueOf(PLAY_STATUS_FEEDBACK_NOTOVER), String.valueOf(offset));
			break;
		default:
			break;
		}
	}
	
	public void onAdvertisMentClick(AdData data) {
		AdvertiseManager handler = mAdvertiseMentMaterialHandler;
		// Without a context holder the click is ignored entirely and the view stays shown.
		if (handler.contextHolder != null) {
			ContextHolder holder = handler.contextHolder;
			if (data != null && !TextUtil.isEmpty(data.mDisplayType)) {
				// Click feedback is sent for any non-empty display type, including types with no
				// action below.
				getInstance(holder.context).sendAdFeedBackAsync(data.mId, ACTION_FEEDBACK_CLICK, "", "");
				// 2: 打开网页  4: 拨打电话  5: 发送短信
				if (data.mDisplayType.equals("2")) {
					String webUrl = data.mWebUrl;
					if (!TextUtil.isEmpty(webUrl)) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
						// NEW_TASK lets startActivity launch from a context that is not an
						// Activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						holder.context.startActivity(intent);
					}
				} else if (data.mDisplayType.equals("4")) {
					String phone = data.mPhone;
					if (!TextUtil.isEmpty(phone)) {
						// ACTION_CALL places the call directly and needs the CALL_PHONE
						// permission.
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						holder.context.startActivity(intent);
					}
				} else if (data.mDisplayType.equals("5")) {
					String phone = data.mPhone;
					String message = data.mMessage;
					// The SMS screen opens only when both number and body are present; the body
					// goes in the sms_body extra.
					if (!TextUtil.isEmpty(phone) && !TextUtil.isEmpty(message)) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phone));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("sms_body", message);
						holder.context.startActivity(intent);
					}
				}
			}
			// The view is hidden after every click that gets past the holder check, whether or not
			// an intent was started.
			handler.hideAdView();
		}
	}
	
	public void onAdvertisMentClose() {
		mAdvertiseMentMaterialHandler.hideAdView();
	}
	
	/**
	 * 绑定广播显示的空间，便于隐藏或显示
	 * @param view
	 */
	public void setAdvertiseMentDisplayerView(View view) {
		mAdvertiseMentMaterialHandler.adView = view;
	}
	
	public void setOnGetAdvertisMentMaterialListener(OnGetAdvertisMentMaterialListener listener) {
		mAdvertiseMentMaterialHandler.listener = listener;
	}
	
	public void pauseAdvertisMent() {
		// pause and resume are static on AdvertiseManager and are not tied to this instance's
		// handler.
		AdvertiseManager.pause();
	}
	
	public void resumeAdvertisMent() {
		AdvertiseManager.resume();
	}

	/**
	 * 广告策略获取完成的回调
	 */
	public interface AdvertiseMentTacticsCallback {
		void onGetAdTactics(AdTactics tactics);
	}

	/**
	 * 广告展示的回调：开始展示一条广告，及其剩余展示秒数
	 */
	public interface OnGetAdvertisMentMaterialListener {
		void onDisplayAdvertisMent(AdData data);

		void onUpdateAdvertisMentDuration(int seconds);
	}

	/**
	 * Reports one load of type to the monitor: sent at once while the network is up, otherwise
	 * saved under dbType for later.
	 */
	void sendLoadStats(String type, String logName, int dbType) {
		// init runs before OnlineDataConfig's statsReporter and context are read.
		OnlineDataConfig.init(this.mContext);
		StringBuilder buffer = new StringBuilder();
		// For example, type "loadtactic" yields the monitor URL, the elapsed parameter, the net
		// parameter and "type=loadtactic", joined by "&".
		buffer.append(OnlineDataConfig.statsReporter.buildMonitorUrl());
		buffer.append("&");
		buffer.append(OnlineDataConfig.statsReporter.getElapsedParam());
		buffer.append("&");
		buffer.append(StatsReporter.getNetParam());
		buffer.append("&type=" + type);
		LogUtil.info("OnlineDataLog", logName + ":" + buffer.toString());
		if (ViewUtils.isNetworkAvailable(OnlineDataConfig.context)) {
			StatsReporter.sendUrlAsync(buffer.toString());
		} else {
			OnlineDataConfig.statsReporter.saveUrlToDb(dbType, buffer.toString());
		}
		// The reset follows both branches, after the URL string has been built.
		OnlineDataConfig.statsReporter.reset();
	}

	static class AdTacticsJob extends Job {
		final AdvertiseMentManager manager;
		private final Context context;
		private final AdvertiseMentManager.AdvertiseMentTacticsCallback listener;

		AdTacticsJob(AdvertiseMentManager advertiseMentManager, Context context, AdvertiseMentManager.AdvertiseMentTacticsCallback callback) {
			this.manager = advertiseMentManager;
			this.context = context;
			this.listener = callback;
		}

		@Override
		protected void run() {
			// Overwrites any earlier tactics with whatever the fetch returns.
			this.manager.mAdTactics = this.manager.getAdvertiseMentSync(this.context);
		}

		@Override
		protected void onPostRun() {
			// The listener is called even when the result is null. The tactics id is copied to the
			// stats reporter only for a non-null result, and then load stats go out with type
			// loadtactic and db type 13.
			if (this.listener != null) {
				this.listener.onGetAdTactics(this.manager.mAdTactics);
			}
			if (this.manager.mAdTactics != null) {
				StatsReporter.getInstance(this.manager.mContext).tacticsId = this.manager.mAdTactics.mTacticsId;
			}
			this.manager.sendLoadStats("loadtactic", "sendAdTactics", 13);
		}
	}

	static class AdMaterialJob extends Job {
		final AdvertiseMentManager manager;
		private final Context context;

		AdMaterialJob(AdvertiseMentManager advertiseMentManager, Context context) {
			this.manager = advertiseMentManager;
			this.context = context;
		}

		@Override
		protected void run() {
			// Material goes only into mAdMaterial with no callback, so it is read later through
			// getCurrentAdMaterial or notifyAdStatusChanged.
			this.manager.mAdMaterial = this.manager.getAdMaterial(this.context);
		}

		@Override
		protected void onPostRun() {
			// Load stats use type loadmatieral and db type 14 for the offline save.
			this.manager.sendLoadStats("loadmatieral", "sendAdMatieral", 14);
		}
	}

	/**
	 * Background task of sendAdFeedBackAsync: sends one ad feedback on the request pool.
	 */
	static class AdFeedbackTask implements Runnable {
		final AdvertiseMentManager manager;
		private final String comId;
		private final String action;
		private final String ps;
		private final String pt;

		AdFeedbackTask(AdvertiseMentManager advertiseMentManager, String comId, String action, String ps, String pt) {
			this.manager = advertiseMentManager;
			this.comId = comId;
			this.action = action;
			this.ps = ps;
			this.pt = pt;
		}

		@Override
		public void run() {
			// Each task sends exactly one feedback request with the values captured when it was
			// submitted.
			this.manager.sendAdFeedBackSync(comId, action, ps, pt);
		}
	}

	/**
	 * Background task of sendAdStartAsync: sends the ad start request on the request pool.
	 */
	static class AdStartTask implements Runnable {
		final AdvertiseMentManager manager;

		AdStartTask(AdvertiseMentManager advertiseMentManager) {
			this.manager = advertiseMentManager;
		}

		@Override
		public void run() {
			this.manager.sendAdStartSync();
		}
	}
}
