/*
 * Fetches single-song data through DataAcquirer: play or download info, high-quality info and all
 * bitrates of a song. It uses the Context stored when the singleton is first created. Each sync
 * method checks its id, builds a parameter map and lets fetchObject return a Music. The async
 * variants run these methods on DataRequestThreadPool and report on the pool thread through
 * MusicListener or MusicShowLinkListener.
 */
package com.baidu.music.onlinedata;

import FenleRen.DataAcquirer;
import FenleRen.OAuthHelper;
import FenleRen.LogUtil;
import FenleRen.ViewUtils;

import android.content.Context;

import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Music;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

public class MusicManager {

	/**
	 * Volatile so the unlocked check in getInstance sees a fully built object.
	 */
	private static volatile MusicManager instance;
	
	/**
	 * Set only by the first getInstance call; every fetch in this class uses it.
	 */
	private Context mContext;
	
	/**
	 * Request types passed through to ViewUtils.getUrlByType to choose the endpoint.
	 */
	public static final int TYPE_LISTEN = 1;
	public static final int TYPE_DOWNLOAD = 2;
	public static final int TYPE_GET_BITRATE = 3;
	
	private MusicManager() {
		
	}
	
	private MusicManager(Context context) {
		this.mContext = context;
	}
	
	/**
	 * Double-checked locking; the debug line runs only on calls that entered the lock.
	 */
	public static MusicManager getInstance(Context context) {
		if (instance != null) {
			return instance;
		}
		
		synchronized(MusicManager.class) {
			if (instance == null) {
				instance = new MusicManager(context);
			}
		}
		
		LogUtil.debug("MusicManager", "getInstance");
		return instance;
	}
	
	/**
	 * @param bitrate        可为空
	 */
	public Music getMusicSync(long songId, int type, String bitrate) {
		boolean auth = false;
		// A bitrate that parses to 192 or more sets auth, so "320" gives true while "128" and null
		// give false. A non-numeric value makes Integer.parseInt throw NumberFormatException.
		if (!TextUtil.isEmpty(bitrate) && Integer.parseInt(bitrate) >= 192) {
			auth = true;
		}
		// The URL is resolved before the id check, so even an invalid id triggers this lookup.
		String url = ViewUtils.getUrlByType(type, auth);
		Music music = new Music();
		// A non-positive id returns error code -904 without any request.
		if (songId <= 0) {
			music.setErrorCode(-904);
			return music;
		}
		
		HashMap<String, String> extValues = new HashMap<String, String>();
		extValues.put("songid", String.valueOf(songId));
		// A given bitrate is sent as "bit" and also copied onto the Music before the fetch.
		if (!TextUtil.isEmpty(bitrate)) {
			extValues.put("bit", bitrate);
			music.bitrate = bitrate;
		}
		DataAcquirer<Music> da = new DataAcquirer<Music>();
		// When auth is set, the six-argument overload is used with a trailing 3; otherwise the
		// five-argument one is used. Both pass 0 where LosslessManager passes VALID_TIME.
		if (auth) {
			music = da.fetchObject(mContext, url, extValues, music, 0, 3);
		} else {
			music = da.fetchObject(mContext, url, extValues, music, 0);
		}
		return music;
	}
	
	/**
	 * Uses TYPE_GET_BITRATE with a null bitrate, so auth is false and no "bit" parameter is sent.
	 */
	public void getMusicInfo(long songId, MusicListener listener) {
		getMusicAsync(songId, TYPE_GET_BITRATE, null, listener);
	}
	
	public void getMusicAsync(final long songid, final int type, final String bitrate, final MusicListener listener) {
		
		DataRequestThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				listener.onGetMusic(getMusicSync(songid, type, bitrate));
			}
		});
	}
	
	
	public void getLosslessExpMusicAsync(final long songid,	final MusicListener listener) {
		DataRequestThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				listener.onGetMusic(getLosslessExpMusic(songid));
			}
		});
	}
	
	/**
	 * 异步获取单首歌曲信息
	 */
	public void getMusicAllBitrateAsync(final Music music, final MusicListener listener) {
		DataRequestThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				listener.onGetMusicBitrate(getMusicAllBitrate(music));
			}
		});
	}
	
	public Music getLosslessExpMusic(long songid) {
		Music music = new Music();
		
		if (songid <= 0) {
			music.setErrorCode(-904);
			return music;
		}
		
		HashMap<String, String> extValues = new HashMap<String, String>();
		extValues.put("songid", String.valueOf(songid));
		// Sends the access token of the public client-credentials token as app_key.
		extValues.put("app_key", OAuthHelper.getToken(mContext, 
				"public_client_credentials_token").accessToken);
		extValues.put("type", "1");

		DataAcquirer<Music> da = new DataAcquirer<Music>();
		music = da.fetchObject(mContext, "http://openapi.baidu.com/rest/2.0/music/song/higherInfo?", extValues, music, 0);

		return music;
	}
	
	
	/**
	 * 同步获取单首歌曲信息
	 * @param music	调用者至少保证musicid有值
	 */
	public Music getMusicAllBitrate(final Music music) {
		// Works on the caller's object: errors and results are written into the passed Music, and
		// that same object is returned.
		if (TextUtil.isEmpty(music.mId)) {
			music.setErrorCode(-904);
			return music;
		}
		
		Music ret = new Music();
		HashMap<String, String> extValues = new HashMap<String, String>();
		extValues.put("songid", music.mId);
		DataAcquirer<Music> da = new DataAcquirer<Music>();
		ret = da.fetchObject(mContext, "http://openapi.baidu.com/rest/2.0/music/song/songBitrate?", extValues, ret, 0);
		// Only the items of the fetched result are kept; every other field of ret is discarded.
		music.setItems(ret.getItems());
		return music;
	}
	
	/**
	 * 异步获取在线地址
	 */
    public void getShowLinkSync(final long songId, final String quality, final MusicShowLinkListener l) {
    	// songId and quality are passed back with the link so a caller with several requests in
    	// flight can match each result.
    	DataRequestThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				l.onGetShowLinkDone(songId, quality, ShowLinkUtil.getSongOnlineUrl(songId, quality));
			}
		});
    }

	/**
	 * 歌曲信息获取完成的回调：单首歌曲信息，或其全部码率
	 */
	public interface MusicListener {
		void onGetMusic(Music music);

		void onGetMusicBitrate(Music music);
	}

	/**
	 * 在线地址获取完成的回调
	 */
	public interface MusicShowLinkListener {
		void onGetShowLinkDone(long songId, String quality, String showLink);
	}
}
