/*
 * Plays scene-based song lists and serves scene lookups from the open music API. playScene resets
 * paging and calls loadData, which requests one page of the scene's songs through
 * getSceneMusicListAsync and routes the result to mGetMusicListListener; loadMore fetches the next
 * page. Each lookup has a synchronous form, which builds a parameter map and calls
 * DataAcquirer.fetchObject, and an async form, which submits a job to DataRequestThreadPool and
 * reports through a listener. Scene search uses the nested SearchScenesJob: its run fetches the
 * result and its onPostRun decides how to report it. One shared instance holds the scene id and
 * page number.
 */
package com.baidu.music.onlinedata;

import FenleRen.DataAcquirer;
import FenleRen.DeviceInfo;
import FenleRen.ViewUtils;

import android.content.Context;

import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.model.DefaultSceneList;
import com.baidu.music.model.Scene;
import com.baidu.music.model.SceneSongList;
import com.baidu.music.model.SearchSceneResult;
import com.baidu.music.player.StreamPlayer$OnCompletionListener;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

public class SceneManager extends PlayinglistManager {

    private String tag = SceneManager.class.getSimpleName();

    private String tagg = "SceneManagerVoice";

    /**
     * 旗舰版
     */
    private static String BOXTYPE = "1";

    /**
     * 耳机版
     */
    private static String HEADSETTYPE = "2";

    /**
     * 车载版
     */
    private static String VEHICLETYPE = "3";

    /**
     * 家居版
     */
    private static String FURNTURETYPE = "4";

    /**
     * 其他
     */
    private static String OTHERTYPE = "5";

    private String mSceneid;

    private static final long CACHE_TIME_ONE_SECOND = 1000;

    /**
     * Volatile so the unlocked first check in getSceneManagerInstance sees a fully built instance.
     */
    private static volatile SceneManager instance;

    private Context mContext;

    /**
     * One-based page counter; playScene sets it to 1 and loadMore increments it before each load.
     */
    int mPageNo = 1;
    private int mPageSize = 50;

    /**
     * Shared sink for scene song-list pages; getMusicList wraps it in an adapter for each request.
     */
    private PlayinglistManager$OnGetMusicListListener mGetMusicListListener = new SceneManager$1(this);

    private boolean asrWorking = false;

    /**
     * Installed by playScene as the player's completion listener.
     */
    StreamPlayer$OnCompletionListener mCompletionListener = new SceneManager$2(this);

    private SceneManager(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Double-checked locking; only the first Context passed is kept and later ones are ignored.
     */
    protected static SceneManager getSceneManagerInstance(Context c) {
        if (instance != null) {
            return instance;
        }

        synchronized (SceneManager.class) {
            if (instance == null) {
                instance = new SceneManager(c);
            }
        }

        return instance;
    }

    public void playScene(String sceneid) {
        // Scene id, list type and page are set before loadData because getMusicList reads mSceneid
        // and mPageNo when it builds the request; the ad tag "6" marks scene listening.
        mSceneid = sceneid;
        mMusicType = PlayinglistManager$MusicListType.play;
        setmCompletionListener(mCompletionListener);
        mPageNo = 1;
        loadData();
        setAdListenTypeAndId("6", sceneid);
    }

    @Override
    public void setAdListenTypeAndId(String tag, String id) {
        super.setAdListenTypeAndId(tag, id);
    }

    private void loadData() {
        getMusicList(mGetMusicListListener);
    }

    @Override
    public void loadMore() {
        mPageNo++;
        loadData();
    }

    /**
     * 获得在线列表歌曲列表
     * 
     */
    private void getMusicList(final PlayinglistManager$OnGetMusicListListener getListListener) {
        // Passes page before size, matching the parameter order of getSceneMusicListAsync.
        getSceneMusicListAsync(mSceneid, mPageNo, mPageSize, new SceneManager$3(this, getListListener));

    }

    /**
     * 获得推荐列表同步
     * 
     * @param sceneInfos
     * @return
     */
    public SceneSongList smartMatchSync(String sceneInfos) {
        SceneSongList mSceneSongList = new SceneSongList();
        String url = "http://openapi.baidu.com/rest/2.0/music/scene/smartMatch?";

        HashMap<String, String> map = new HashMap<String, String>();
        // The caller's string is sent unchanged as songInfos, with no local check.
        map.put("songInfos", sceneInfos);
        DataAcquirer<SceneSongList> syncData = new DataAcquirer<SceneSongList>();

        return (SceneSongList)syncData
                .fetchObject(mContext, url, map, mSceneSongList, CACHE_TIME_ONE_SECOND);
    }

    /**
     * 获得推荐列表
     * 
     * @param sceneInfos
     * @param smartMatchListener
     */
    public void smartMatchAsync(final String sceneInfos, final SceneManager$SmartMatchListener smartMatchListener) {
        DataRequestThreadPool.submit(new SceneManager$4(this, sceneInfos, smartMatchListener));
    }

    /**
     * 获取默认列表的同步
     * 
     * @param deviceType
     */
    public DefaultSceneList getDefaultSceneListSync(SceneManager$DeviceType deviceType) {
        HashMap<String, String> map = new HashMap<String, String>();
        // getEnumTypeValue maps the device type to "1" to "5"; cuid comes from DeviceInfo and from
        // is always "android".
        map.put("devicetype", getEnumTypeValue(deviceType));

        map.put("cuid", DeviceInfo.getDeviceId(mContext));
        map.put("from", "android");
        DefaultSceneList mDefaultSceneList = new DefaultSceneList();
        String url = "http://openapi.baidu.com/rest/2.0/music/scene/getCategorySceneList?";

        DataAcquirer<DefaultSceneList> syncData = new DataAcquirer<DefaultSceneList>();

        return (DefaultSceneList)syncData.fetchObject(mContext, url, map,
                mDefaultSceneList, CACHE_TIME_ONE_SECOND);
    }

    /**
     * 获取默认列表
     * 
     * @param smartMatchListener
     * @param deviceType
     */
    public void getDefaultSceneListAsync(final SceneManager$SceneListListener smartMatchListener,
            final SceneManager$DeviceType deviceType) {
        // The listener comes first and the device type second, the reverse of most methods here.
        DataRequestThreadPool.submit(new SceneManager$5(this, deviceType, smartMatchListener));
    }

    // 1为旗舰版，（box) 2 为耳机 3 为车载 4 为家居 5 其他
    private String getEnumTypeValue(SceneManager$DeviceType mType) {
        // Example: vehicle gives "3". Switching on a null enum throws NullPointerException, and a
        // constant matched by no case leaves type null.
        String type = null;

        switch (mType) {
        case box: {
            type = BOXTYPE;
            break;
        }
        case headset: {
            type = HEADSETTYPE;
            break;
        }
        case vehicle: {
            type = VEHICLETYPE;
            break;
        }
        case furnture: {
            type = FURNTURETYPE;
            break;
        }
        case other: {
            type = OTHERTYPE;
            break;
        }
        }
        return type;
    }

    /**
     * 根据情景ID获得情景歌单的歌曲列表
     * 
     * @param sceneid 情景的分类id
     * @param page
     * @param size 歌曲数
     * @return
     */
    final Scene getSceneMusicListSync(String sceneid, int page, int size) {

        Scene mScene = new Scene();
        // Unlike the radio list requests, page and size are not checked; any values are sent once
        // size passes through getPageSize.
        size = ViewUtils.getPageSize(size);
        String url = "http://openapi.baidu.com/rest/2.0/music/song/getSmartSongList?";

        HashMap<String, String> map = new HashMap<String, String>();
        // tag and item_id are fixed at "0"; only scene id, page and size vary between calls.
        map.put("tag", "0");
        map.put("scene_id", String.valueOf(sceneid));
        map.put("item_id", "0");

        map.put("page_no", String.valueOf(page));
        map.put("page_size", String.valueOf(size));

        DataAcquirer<Scene> syncData = new DataAcquirer<Scene>();

        return (Scene)syncData.fetchObject(mContext, url, map, mScene, CACHE_TIME_ONE_SECOND);
    }

    /**
     * 根据情景ID获得情景歌单的歌曲列表
     */
    private void getSceneMusicListAsync(final String sceneid, final int page, final int size,
            final SceneManager$SceneMusicListListener sceneMusicListListener) {
        DataRequestThreadPool.submit(new SceneManager$6(this, sceneid, page, size, sceneMusicListListener));
    }

    /**
     * 搜索情景
     */
    public void searchSceneAsync(String raw_text,
            final SceneManager$SearchSceneCallBackListener searchSceneCallBackListener) {
        // Shortcut for a plain-text search; scene, song and singer are passed as null.
        searchScenesAsync(null, null, null, raw_text, searchSceneCallBackListener);
    }

    /**
     * 搜索情景
     */
    public void searchScenesAsync(final String scene, final String song,
            final String singer, final String raw_text,
            final SceneManager$SearchSceneCallBackListener searchSceneCallBackListener) {
        DataRequestThreadPool.submit(
                new SearchScenesJob(this, scene, song, singer, raw_text, searchSceneCallBackListener));
    }

    /**
     * 搜索情景
     */
    final SearchSceneResult searchSceneSync(String scene, String song, String singer, String raw_text) {
        SearchSceneResult searchSceneResult = new SearchSceneResult();
        String url = "http://openapi.baidu.com/rest/2.0/music/search/scene?";
        HashMap<String, String> map = new HashMap<String, String>();

        // raw_text is added only when non-empty, so an empty search sends only from=android.
        if (!TextUtil.isEmpty(raw_text)) {
            map.put("raw_text", raw_text);
        }
        map.put("from", "android");
        DataAcquirer<SearchSceneResult> syncData = new DataAcquirer<SearchSceneResult>();

        // Passes 0L where the other requests here pass CACHE_TIME_ONE_SECOND.
        return (SearchSceneResult)syncData.fetchObject(mContext, url, map, searchSceneResult, 0L);
    }

    /**
     * Pooled job: run stores the search result in searchSceneResult and onPostRun reads it to
     * notify the listener.
     */
    static class SearchScenesJob extends Job {
        SearchSceneResult searchSceneResult;
        final SceneManager manager;
        private final String scene;
        private final String song;
        private final String singer;
        private final String searchText;
        private final SceneManager$SearchSceneCallBackListener listener;

        SearchScenesJob(SceneManager paramSceneManager, String paramScene, String paramSong, String paramSinger, String paramSearchText, SceneManager$SearchSceneCallBackListener paramListener)
        {
            this.manager = paramSceneManager;
            this.scene = paramScene;
            this.song = paramSong;
            this.singer = paramSinger;
            this.searchText = paramSearchText;
            this.listener = paramListener;
        }

        @Override
        protected void onPostRun()
        {
            // With error code 50000 the result goes to the listener if any of scene infos, albums,
            // artists or musics is non-empty, checked in that order; if all four are null or empty
            // the listener gets null. Example: code 50000, empty scene infos and two albums gives
            // onResult with the result.
            if ((this.searchSceneResult != null) && (this.searchSceneResult.getErrorCode() == 50000)) {
                if ((this.searchSceneResult.mSceneInfos != null) && (this.searchSceneResult.mSceneInfos.size() > 0)) {
                    if (this.listener != null)
                        this.listener.onResult(this.searchSceneResult);
                }
                else if ((this.searchSceneResult.mAlbums != null) && (this.searchSceneResult.mAlbums.size() > 0)) {
                    if (this.listener != null)
                        this.listener.onResult(this.searchSceneResult);
                }
                else if ((this.searchSceneResult.mArtists != null) && (this.searchSceneResult.mArtists.size() > 0)) {
                    if (this.listener != null)
                        this.listener.onResult(this.searchSceneResult);
                }
                else if ((this.searchSceneResult.mMusics != null) && (this.searchSceneResult.mMusics.size() > 0)) {
                    if (this.listener != null)
                        this.listener.onResult(this.searchSceneResult);
                }
                else if (this.listener != null)
                    this.listener.onResult(null);
            }
            else if (this.searchSceneResult != null) {
                // Any other code first reaches notifyError, then the listener still gets the
                // result so it can read the code. A null result calls neither, and the listener
                // never hears back.
                this.manager.notifyError(this.searchSceneResult.getErrorCode());
                if (this.listener != null)
                    this.listener.onResult(this.searchSceneResult);
            }
        }

        @Override
        protected void run()
        {
            // Runs the synchronous search with the arguments captured at construction.
            this.searchSceneResult = this.manager.searchSceneSync(this.scene, this.song, this.singer, this.searchText);
        }
    }
}
