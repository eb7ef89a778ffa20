/*
 * Creates the SDK engine once. On that creation it loads online-data config and sends startup
 * statistics and ad requests. After that it acts as a façade whose getters each return another
 * manager's own singleton. init reports a first launch as an install URL, sent at once when the
 * network is up and stored otherwise, and creates a marker file. It then sends a cold-start report
 * and two ad requests. Because init runs inside the constructor, all of this uses the thread and
 * Context of the first getInstance call.
 */
package com.baidu.music.onlinedata;

import FenleRen.StatsReporter;
import FenleRen.DeviceInfo;
import FenleRen.ViewUtils;
import FenleRen.OnlineDataConfig;

import android.content.Context;

import com.baidu.music.manager.FirmPaymentManager;

import java.io.File;
import java.io.IOException;

/**
 * engine
 * 
 */
public class OnlineManagerEngine {

    /**
     * Set once by the double-checked getInstance; volatile so readers outside the lock see the
     * finished engine.
     */
    private static volatile OnlineManagerEngine instance;
    
    
    private OnlineManagerEngine(Context context) {
    	init(context);
    }
    
    private void init(Context context) {
    	OnlineDataConfig.initConfig(context);
    	// 发送老用户首次启动统计
    	if (StatsReporter.isFirstLaunch()) {
    		// The install report is the click URL from statsReporter with "&action=install"
    		// appended.
    		String firstLaunch = OnlineDataConfig.statsReporter.buildClickUrl() + "&action=install";
    		if (ViewUtils.isNetworkAvailable(OnlineDataConfig.context)) {
    			StatsReporter.sendUrlAsync(firstLaunch); 
    		} else {
    			// Without a network the URL is stored through saveUrlToDb with 10 as the first
    			// argument instead of being sent.
    			OnlineDataConfig.statsReporter.saveUrlToDb(10, firstLaunch);
    		}
    		
    		// The marker file is created only when absent, and a failure to create it is printed
    		// and ignored.
    		String firstLaunchFile = StatsReporter.appContext.getFilesDir()
    				+ "first_launch";
    		File file = new File(firstLaunchFile);
    		if (!file.exists()) {
    			try {
    				file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
    	}
    	OnlineDataConfig.initConfig(context);
    	
    	// 冷启动上报
		StringBuilder sb = new StringBuilder();
		// The cold-start report joins the click URL, action name, system release, carrier, network
		// type, mc and first-launch parameters with "&", then appends "&action=start". It is sent
		// on every engine creation, first launch or not.
		sb.append(OnlineDataConfig.statsReporter.buildClickUrl());
		sb.append("&");
		sb.append(StatsReporter.getActionName(0));
		sb.append("&");
		sb.append(StatsReporter.buildParam(
				"sv", DeviceInfo.getRelease()));
		sb.append("&");
		sb.append(StatsReporter.buildParam("carrier", ""));
		sb.append("&");
		sb.append(StatsReporter.getNetworkTypeParam());
		sb.append("&");
		sb.append(StatsReporter.getMcParam());
		sb.append("&");
		sb.append(StatsReporter.getFirstLaunchParam());
		sb.append("&action=start");
		// 上报
		StatsReporter.sendUrlAsync(sb.toString());
		
		// 广告
		getAdManager(context).sendAdStartAsync();
		// Calling getAdManager from inside the constructor works because it only delegates to
		// AdvertiseMentManager's own singleton and never reads this class's instance field, which
		// is still null at that point.
		getAdManager(context).getAdvertiseMentAsync(context, new AdvertiseMentListenerImpl());
    }

    public void releaseEngine() {
    }

    /**
     * The Context matters only on the first call, which runs init; later calls ignore it.
     */
    public static OnlineManagerEngine getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (OnlineManagerEngine.class) {
            if (instance == null) {
                instance = new OnlineManagerEngine(context);
            }
        }
        return instance;
    }

    /**
     * Each getter holds no reference of its own, it just forwards the caller's context.
     * LyricManager and MusicManager keep whichever context first created them.
     */
    public SearchManager getSearchManager(Context context) {
        return SearchManager.getSearchManagerInstance(context);
    }
    
    public RadioManager getRadioManager(Context context) {
        return RadioManager.getRadioInstance(context);
    }
    
    public MusicManager getMusicManager(Context context) {
        return MusicManager.getInstance(context);
    }
    
    public TopListManager getTopListManager(Context context) {
        return TopListManager.getTopListInstance(context);
    }
    
    public ArtistManager getArtistManager(Context context) {
        return ArtistManager.getArtistManagerInstance(context);
    }
    
    public TopicManager getTopicManager(Context context) {
        return TopicManager.getTopicManagerInstance(context);
    }
    
    public AlbumManager getAlbumManager(Context context) {
		return AlbumManager.getAlbumManagerInstance(context);
	}
    
    public LyricManager getLyricManager(Context context) {
		// LyricManager.getInstance is protected; it can be called here because both classes share
		// a package.
		return LyricManager.getInstance(context);
	}
    
    public HDMusicManager getHDMusicManager(Context context) {
        return HDMusicManager.getHDMusicManagerInstance(context);
    }
    
    public TagManager getTagManager (Context context) {
    	return TagManager.getTagManagerInstance(context);
    }
    
    public FocusManager getFocusManager (Context context) {
    	return FocusManager.getInstance(context);
    }

    public FreshMusicManager getFreshMusicManager(Context context) {
        return FreshMusicManager.getInstance(context);
    }
    
    public CloundManager getCloundManager(Context context) {
    	return CloundManager.getCloundInstance(context);
    }
    
    public PlaylistManager getPlayListManager(Context context) {
    	return PlaylistManager.getPlaylistInstance(context);
    }
    
    public FirmPaymentManager getFirmPaymentManager(Context context) {
    	return FirmPaymentManager.getInstance(context);
    }
    
    public LosslessManager getLosslessManager(Context context) {
    	// LosslessManager.getInstance is protected, so code outside this package reaches the
    	// lossless manager through this getter.
    	return LosslessManager.getInstance(context);
    }
    
    public AdvertiseMentManager getAdManager(Context context) {
    	return AdvertiseMentManager.getInstance(context);
    }
    
    public SceneManager getSceneManager(Context context) {
    	return SceneManager.getSceneManagerInstance(context);
    }
    
    public VoiceManager getVoiceManager(Context context) {
    	return VoiceManager.getVoiceManagerInstance(context);
    }
}
