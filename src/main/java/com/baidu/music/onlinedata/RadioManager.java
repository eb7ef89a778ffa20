/*
 * Plays online radio channels through the inherited playing-list machinery and fetches radio data
 * from the open music API. playChannel resets paging and calls loadData, which picks one of four
 * async fetchers by mChannelType; each fetcher submits a job to DataRequestThreadPool, and its
 * result reaches mGetMusicListListener through a per-type adapter. loadMore advances mPageNo and
 * reloads, and hasMore decides whether further pages exist. The private, favourite and play-action
 * requests first check the user token in isValid. One shared instance holds the channel id, type
 * and page number for the whole process.
 */
package com.baidu.music.onlinedata;

import FenleRen.DataAcquirer;
import FenleRen.LogUtil;
import FenleRen.OAuthHelper;
import FenleRen.ViewUtils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.music.SDKEngine;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Channel;
import com.baidu.music.model.RadioList;
import com.baidu.music.model.ServRadio;
import com.baidu.music.player.StreamPlayer$OnCompletionListener;

import java.util.HashMap;

public class RadioManager extends PlayinglistManager {
    private static final String TAG = RadioManager.class.getSimpleName();

    /**
     * 公共频道
     */
    public static final int CHANNEL_TYPE_PUBLIC = 1;

    /**
     * 按艺术家
     */
    public static final int CHANNEL_TYPE_ARTIST = 2;

    /**
     * 私人频道
     */
    public static final int CHANNEL_TYPE_PRIVATE = 3;

    /**
     * 我的喜欢
     */
    public static final int CHANNEL_TYPE_FAVORIVATE = 4;

    /**
     * Values for radioAction's action argument, sent unchanged as action_no.
     */
    public static final String RADIO_PLAYACTION_PLAY_NEXT = "2";

    public static final String RADIO_PLAYACTION_ADDFAVORIVATE = "4";

    public static final String RADIO_PLAYACTION_CANCELFAVORIVATE = "5";

    /**
     * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    private static final long CACHE_VAILD_TIME = 30 * 60 * 1000;

    /**
     * Passed as the long argument to DataAcquirer.fetchObject by every channel, serv and
     * play-action request in this class.
     */
    private static final long CACHE_TIME_ONE_SECOND = 1000;
    /**
     * 单实例的模式
     */
    private static volatile RadioManager instance = null;

    /**
     * 当前的频道
     */
    Channel mChannel;
    /**
     * Id sent with list requests: a public channel id, or the artist id when the type is artist.
     * Private and favourite requests don't send it, and hasMore returns false while it is empty.
     */
    private String mChannelId;

    /**
     * 服务器端存储的频道名字
     */
    private final String servName = "private";

    private Context mContext;

    /**
     * One-based page counter; playChannel resets it to 1 and loadMore increments it before
     * reloading.
     */
    int mPageNo = 1;
    private int mPageSize = 50;

    /**
     * 频道的类型 公共频道
     */
    private int mChannelType = CHANNEL_TYPE_PUBLIC;

    private RadioManager(Context context) {
        super(context);
        mContext = context;
        LogUtil.info("PlayinglistManager", "getRadioInstance..isPlaying = " + isPlaying());
    }

    /**
     * Double-checked locking: once the instance exists the lock is skipped. Only the first Context
     * passed is kept; later callers' contexts are ignored.
     */
    protected static RadioManager getRadioInstance(Context c) {
        if (instance != null) {
            return instance;
        }

        synchronized (RadioManager.class) {
            if (instance == null) {
                instance = new RadioManager(c);
            }
        }
        return instance;
    }

    public void setChannelType(int type) {
        mChannelType = type;
    }

    /**
     * 播放频道
     * 
     */
    public void playChannel(String channelName) {
        // Id, page and list type are set before loadData because getMusicList reads mChannelId and
        // mPageNo when it builds the request. The completion listener set next makes each finished
        // track advance through PlayNextListener, and the ad tag "7" marks radio listening.
        mChannelId = channelName;
        mPageNo = 1;
        mMusicType = PlayinglistManager$MusicListType.play;
        setmCompletionListener(mCompletionListener);
        loadData();
        setAdListenTypeAndId("7", channelName);
    }

    @Override
    public void setAdListenTypeAndId(String tag, String id) {
        super.setAdListenTypeAndId(tag, id);
    }

    private void loadData() {
        LogUtil.info(TAG, "PageNum = " + mPageNo + "...");
        getMusicList(mGetMusicListListener);
    }

    /**
     * 获得在线列表歌曲列表
     * 
     */
    private void getMusicList(final PlayinglistManager$OnGetMusicListListener getListListener) {
        // At most one fetcher runs per call; a type value outside the four constants matches no
        // branch, so nothing is requested and the listener is never called.
        if (mChannelType == CHANNEL_TYPE_PUBLIC) {
            getPublicChannelAsync(mChannelId, mPageNo, mPageSize, new RadioManager$3(this, getListListener));
            return;
        } else if (mChannelType == CHANNEL_TYPE_ARTIST) {

            // The artist fetcher takes size before page, the reverse of the public fetcher, so the
            // argument order differs on purpose.
            getArtistChannelAsync(mChannelId, mPageSize, mPageNo, new RadioManager$4(this, getListListener));
            return;
        } else if (mChannelType == CHANNEL_TYPE_PRIVATE) {
            // Private and favourite fetches send neither page nor channel id, so loadMore repeats
            // the same request for these types.
            getServRadioAsync(mContext, new RadioManager$5(this, getListListener));
            return;
        } else if (mChannelType == CHANNEL_TYPE_FAVORIVATE) {
            getFavorivateRadioAsync(mContext, new RadioManager$6(this, getListListener));
            return;
        }
    }

    /**
     * Shared sink for all four fetchers; getMusicList wraps it in a per-type adapter for each
     * request.
     */
    private PlayinglistManager$OnGetMusicListListener mGetMusicListListener = new RadioManager$1(this);

    @Override
    public void loadMore() {
        LogUtil.info("PlayinglistManager", "radio ...loadMore.....");
        mPageNo++;
        loadData();
    }

    @Override
    protected boolean hasMore() {
        // Example: a public channel whose mMusicCount is "120" with 50 songs loaded returns true;
        // once 120 are loaded it returns false. mMusicCount must parse as an int, since
        // Integer.parseInt throws NumberFormatException otherwise.
        if (mChannel == null || TextUtils.isEmpty(mChannelId)) {
            return false;
        }

        if (getCurrentList() == null) {
            return false;
        }

        // Private and favourite lists never report more pages.
        if (mChannelType == CHANNEL_TYPE_FAVORIVATE || mChannelType == CHANNEL_TYPE_PRIVATE) {
            return false;
        } else if (Integer.parseInt(mChannel.mMusicCount) > getCurrentList().size()) {
            return true;
        }
        return false;
    }

    /**
     * 
     * 获得频道列表同步
     * 
     * @return
     */
    public RadioList getRadioListSync() {
        String url = "http://openapi.baidu.com/rest/2.0/music/radio/catalog?";

        // The map stays null, so this method supplies no query parameters.
        HashMap<String, String> map = null;
        RadioList radiolist = new RadioList();

        DataAcquirer<RadioList> syncData = new DataAcquirer<RadioList>();

        return (RadioList)syncData.fetchObject(mContext, url, map, radiolist);
    }

    /**
     * 
     * 获得频道列表
     * 
     * @param radioListener
     */
    public void getRadioListAsync(final RadioManager$RadioListener radioListener) {
        // Returns at once; radioListener is handed to the pooled job.
        DataRequestThreadPool.submit(new RadioManager$7(this, radioListener));
    }

    /**
     * 根据公共频道ID获得歌曲列表
     * 
     * @param channel
     * @param page
     * @param pageSize 歌曲数
     * @return
     */
    final Channel getPublicChannelSync(String channel, int page, int pageSize) {
        Channel mChannel = new Channel();

        // Bad paging is rejected before any request and returns a Channel carrying error -904:
        // page 0 passes, while page -1 or pageSize 0 fail.
        if (page < 0 || pageSize <= 0) {
            mChannel.setErrorCode(-904);
            return mChannel;
        }
        // The check above applies to the caller's size, before ViewUtils.getPageSize adjusts it.
        pageSize = ViewUtils.getPageSize(pageSize);
        String url = "http://openapi.baidu.com/rest/2.0/music/radio/songlist?";

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("channelid", String.valueOf(channel));

        map.put("page_no", String.valueOf(page));

        map.put("page_size", String.valueOf(pageSize));

        DataAcquirer<Channel> syncData = new DataAcquirer<Channel>();

        // The fresh Channel is passed as the target object, and the returned object is cast back
        // to Channel.
        return (Channel)syncData.fetchObject(mContext, url, map, mChannel, CACHE_TIME_ONE_SECOND);

    }

    /**
     * 根据公共频道ID获得歌曲列表
     */
    private void getPublicChannelAsync(final String channelid, final int page, final int pageSize,
            final RadioManager$RadioListener radioListener) {
        DataRequestThreadPool.submit(new RadioManager$8(this, channelid, page, pageSize, radioListener));
    }

    /**
     * 获得按艺术家频道下歌曲
     * 
     * @param artistId
     * @param size 歌曲数
     * @param page
     * @return
     */
    final Channel getArtistChannelSync(String artistId, int size, int page) {
        Channel mChannel = new Channel();
        // Same paging rule and -904 code as the public request.
        if (page < 0 || size <= 0) {
            mChannel.setErrorCode(-904);
            return mChannel;
        }
        size = ViewUtils.getPageSize(size);
        String url = "http://openapi.baidu.com/rest/2.0/music/radio/artistsonglist?";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("artist_id", String.valueOf(artistId));
        map.put("page_no", String.valueOf(page));
        map.put("page_size", String.valueOf(size));

        DataAcquirer<Channel> syncData = new DataAcquirer<Channel>();

        return (Channel)syncData.fetchObject(mContext, url, map, mChannel, CACHE_TIME_ONE_SECOND);
    }

    private void getArtistChannelAsync(final String artistId, final int getsize, final int getpage,
            final RadioManager$RadioListener radioListener) {

        DataRequestThreadPool.submit(new RadioManager$9(this, artistId, getsize, getpage, radioListener));

    }

    /**
     * 获得serv私人频道下的歌曲列表
     * 
     * @param context
     * @return
     */
    final ServRadio getServRadio(Context context) {
        ServRadio mServRadio = new ServRadio();
        // isValid runs first, so an expired token returns error -1000 with no request and also
        // fires the token-invalid callback.
        if (!isValid(context)) {
            mServRadio.setErrorCode(-1000);
            return mServRadio;
        }
        // Uses https and sends no parameters, unlike the list requests above.
        String url = "https://openapi.baidu.com/rest/2.0/music/radio/serv?";

        DataAcquirer<ServRadio> syncData = new DataAcquirer<ServRadio>();

        return (ServRadio)syncData.fetchObject(mContext, url, null, mServRadio, CACHE_TIME_ONE_SECOND, 3);

    }

    private void getServRadioAsync(final Context context, final RadioManager$ServRadioListener serRadioListener) {
        DataRequestThreadPool.submit(new RadioManager$10(this, context, serRadioListener));
    }

    /**
     * 获得我的喜欢歌曲列表
     * 
     * @param context
     * @return
     */
    final ServRadio getFavorivateRadio(Context context) {
        ServRadio mServRadio = new ServRadio();
        if (!isValid(context)) {
            mServRadio.setErrorCode(-1000);
            return mServRadio;
        }
        // Same token check and request shape as getServRadio; only the endpoint differs.
        String url = "https://openapi.baidu.com/rest/2.0/music/radio/getFavoriteSong?";

        DataAcquirer<ServRadio> syncData = new DataAcquirer<ServRadio>();

        return (ServRadio)syncData.fetchObject(mContext, url, null, mServRadio, CACHE_TIME_ONE_SECOND, 3);

    }

    private void getFavorivateRadioAsync(final Context context,
            final RadioManager$ServRadioListener serRadioListener) {
        DataRequestThreadPool.submit(new RadioManager$11(this, context, serRadioListener));
    }

    /**
     * 调动serv私人电台进行相应的操作 <RadioApiAction> 2 切到下一首 4 添加一首歌到收藏 5 取消收藏一首歌
     * 
     * @param context
     * @param trackId
     * @param action
     * @return
     */
    public ServRadio radioAction(Context context, String trackId, String action) {
        ServRadio mServRadio = new ServRadio();
        if (!isValid(context)) {
            mServRadio.setErrorCode(-1000);
            return mServRadio;
        }
        String url = "https://openapi.baidu.com/rest/2.0/music/radio/playAction?";

        HashMap<String, String> map = new HashMap<String, String>();
        // ch_name is always the servName value, so every action targets the private channel;
        // trackId and action are sent unchanged.
        map.put("ch_name", String.valueOf(servName));
        map.put("item_id", trackId);
        map.put("action_no", action);

        DataAcquirer<ServRadio> syncData = new DataAcquirer<ServRadio>();

        return (ServRadio)syncData.fetchObject(mContext, url, map, mServRadio, CACHE_TIME_ONE_SECOND, 3);

    }

    /**
     * @param context
     * @param trackId
     * @param action
     * @param serRadioListener
     */
    public void radioPlayAction(final Context context, final String trackId, final String action,
            final RadioManager$ServRadioListener serRadioListener) {

        // Returns at once; the job receives all four arguments.
        DataRequestThreadPool.submit(new RadioManager$12(this, context, trackId, action, serRadioListener));
    }

    /**
     * Created along with the manager and installed as the player's completion listener by
     * playChannel.
     */
    StreamPlayer$OnCompletionListener mCompletionListener = new PlayNextListener(this);

    private boolean isValid(Context context) {
        // Remaining lifetime of the stored "user_implicit_grant_token"; zero or negative counts as
        // expired. Each failed check calls onAccountTokenInvalid again, so repeated calls notify
        // repeatedly.
        long seconds = OAuthHelper.getTokenRemainingTime(context, "user_implicit_grant_token");
        if (seconds <= 0) {
            SDKEngine.getInstance().getInterface().onAccountTokenInvalid();
            return false;
        }
        return true;
    }

    /**
     * Static nested class with an explicit manager reference; each finished track calls playNext,
     * so playback moves through the list with no user action.
     */
    static class PlayNextListener implements StreamPlayer$OnCompletionListener {
        final RadioManager manager;

        PlayNextListener(RadioManager paramRadioManager) {
            this.manager = paramRadioManager;
        }

        @Override
        public void onCompletion() {
            LogUtil.info("PlayinglistManager", "onCompletion...");
            this.manager.playNext();
        }
    }
}
