/*
 * Fetches lossless and high-quality song data through DataAcquirer. Each fetch builds a HashMap of
 * query parameters and a fresh MusicList or Music, and the object that fetchObject returns
 * replaces it. The public getters block the caller, while the listener variants run those same
 * getters on DataRequestThreadPool and pass the result to a listener. The listener variants for
 * the user song list and for play info first check the user token with isValid, and submit nothing
 * when it has run out.
 */
package com.baidu.music.onlinedata;

import FenleRen.DataAcquirer;
import FenleRen.OAuthHelper;
import FenleRen.LogUtil;

import android.content.Context;

import com.baidu.music.SDKEngine;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicList;

import java.util.HashMap;

public class LosslessManager {
    /**
     * Built at most once under the class lock; volatile so a thread taking the unlocked fast path
     * sees a fully constructed object.
     */
    private static volatile LosslessManager instance;
    /**
     * Passed unchanged as the same argument to all four fetchObject calls in this class.
     */
    private static final long VALID_TIME = 60000;
    
    /**
     * Double-checked locking: the first null check skips the lock once an instance exists, and the
     * second check inside the lock stops two racing threads from both constructing. The debug line
     * is reached only by calls that entered the lock.
     */
    protected static LosslessManager getInstance(Context context) {
    	if (instance != null) {
    		return instance;
    	}
    	
		synchronized(LosslessManager.class) {
			if (instance == null) {
				instance = new LosslessManager(context);
			}
		}
		
		LogUtil.debug("LosslessManager", "getInstance");
        return instance;
    }
    
    /**
     * The context is ignored and no fields are set, so one instance serves every caller.
     */
    private LosslessManager(Context context) {
    }
    
    /**
     * No range check is done here, so zero or negative values are sent as they are. For example,
     * pagenum 2 and pagesize 20 become page_no "2" and page_size "20".
     */
    final MusicList getUserSongListImp(Context context, int pagenum, int pagesize){
    	MusicList ml = new MusicList();
    	HashMap<String, String> extValues=new HashMap<String, String>();
		extValues.put("page_no", String.valueOf(pagenum));
		extValues.put("page_size", String.valueOf(pagesize));
		DataAcquirer<MusicList> da = new DataAcquirer<MusicList>();
		ml = da.fetchObject(context, "https://openapi.baidu.com/rest/2.0/music/lossless/usersonglist?", extValues, ml, VALID_TIME, 3);
		return ml;
    }
   
    /**
     * 获取无损音乐列表 
     */
    public MusicList getUserSongList(Context context, int pagenum, int pagesize){
    	return getUserSongListImp(context, pagenum, pagesize);
    }
    
    /**
     * Submits the fetch and calls onGetUserSongList on the pool thread. When isValid fails,
     * nothing is submitted and the listener is never called; only the token-invalid notification
     * from isValid signals that case.
     */
    public void getUserSongListSync(final Context context, final int pagenum, final int pagesize, final LosslessListener listener) {
		if(isValid(context)){
			DataRequestThreadPool.submit(new Runnable() {
				@Override
				public void run() {
					listener.onGetUserSongList(getUserSongList(context, pagenum, pagesize));
				}
			});
		}
    }
    
    /**
     * Same pattern as the user song list: the listener hears nothing when the token check fails.
     */
    public void getLosslessMusicSync(final Context context, final long songid, final LosslessListener listener){
    	if(isValid(context)){
    		DataRequestThreadPool.submit(new Runnable() {
				@Override
				public void run() {
					listener.onGetLosslessMusic(getLosslessMusic(context, songid));
				}
			});
    	}
    }
    
    /**
     * 获取无损音乐播放信息
     */
    public Music getLosslessMusic(Context context, long songid) {
    	return getLosslessMusicImp(context, songid);
    }
    
    private Music getLosslessMusicImp(Context context, long songid) {
    	Music music = new Music();
    	HashMap<String, String> extValues=new HashMap<String, String>();
		extValues.put("song_id", String.valueOf(songid));
		// Set on the object handed to fetchObject before the request is made; the returned Music
		// replaces this object.
		music.bitrate = "1000";
		DataAcquirer<Music> da = new DataAcquirer<Music>();
		music = da.fetchObject(context, "https://openapi.baidu.com/rest/2.0/music/lossless/playinfo?", extValues, music, VALID_TIME, 3);
		return music;
    }
    
    /**
     * Looks up the remaining time of the user implicit-grant token. A value of 0 or less, for
     * example 0, notifies the SDKEngine interface through onAccountTokenInvalid and returns false.
     */
    private boolean isValid(Context context){
    	long remains = OAuthHelper.getTokenRemainingTime(context, 
    			"user_implicit_grant_token");
		if (remains<=0) {
			SDKEngine.getInstance().getInterface().onAccountTokenInvalid();
			return false;
		}
		return true;
    }
    
    
    /**
	 * 同步方式从网络获取高品列表
	 */
	public MusicList getLossLessMusicList(Context context){
		// Passes a null parameter map and uses the five-argument fetchObject overload, unlike the
		// user-scoped calls, which pass an extra argument.
		MusicList list = new MusicList();
		DataAcquirer<MusicList> acquirer = new DataAcquirer<MusicList>();
		list = acquirer.fetchObject(context, "http://openapi.baidu.com/rest/2.0/music/hot/highsong?", null, list, VALID_TIME);
		return list;
	}
	
	public MusicList getLossLessMusicList(Context context, int pageno, int pagesize){
		MusicList list = new MusicList();
		// Rejects non-positive paging without any network call. For example, pageno 0 returns an
		// empty list with error code -904.
		if(pageno <= 0 || pagesize <= 0){
			list.setErrorCode(-904);
		}else{
			HashMap<String, String> extValues=new HashMap<String, String>();
	    	extValues.put("page_no", String.valueOf(pageno));
	    	extValues.put("page_size", String.valueOf(pagesize));
	    	// Only the paged variant sends ver "2".
	    	extValues.put("ver", "2");
			DataAcquirer<MusicList> acquirer = new DataAcquirer<MusicList>();
			list = acquirer.fetchObject(context, "http://openapi.baidu.com/rest/2.0/music/hot/highsong?", extValues, list, VALID_TIME);
		}
		return list;
	}
	
	/**
	 * Unlike the user-scoped methods, no token check is made, so the listener is always submitted.
	 */
	public void getLossLessMusicListAsync(final Context context, final int pageno, final int pagesize, final LossLessMusicListener listener) {
		DataRequestThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				listener.onGetMusicListDone(getLossLessMusicList(context, pageno, pagesize));
			}
		});
	}
	
	/**
	 * 获取高品列表
	 */
	public void getLossLessMusicListAsync(final Context context, final LossLessMusicListener listener) {
		DataRequestThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				listener.onGetMusicListDone(getLossLessMusicList(context));
			}
		});
	}

	/**
	 * 用户无损歌曲列表及无损播放信息的回调
	 */
	public interface LosslessListener {
		void onGetUserSongList(MusicList musicList);

		void onGetLosslessMusic(Music music);
	}

	/**
	 * 高品列表的回调
	 */
	public interface LossLessMusicListener {
		void onGetMusicListDone(MusicList musicList);
	}
}
