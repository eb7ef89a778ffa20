/*
 * Plays online songs through an AudioPlayer. A caller sets a song id and bitrate, start() fetches
 * the play link on a GetUrlThread, and startOnlineImpl turns the returned file info into a p2p
 * source, optionally wrapped with the current ad list, before calling prepareAsync. AudioPlayer
 * callbacks for prepare, info, error and ad status then update mStatus, mIsPrepared and
 * mWillAdPlay and start playback. Events reach the StreamPlayer listeners, while PlayHandler on
 * the given looper polls loading progress, delivers link errors and forwards ad status. reset and
 * the link thread synchronize on the player so that a link for a replaced song is dropped, and
 * link and connect times are reported as stats events.
 */
package com.baidu.music.player;

import FenleRen.AppContext;
import FenleRen.ConnectTimeStats;
import FenleRen.LogUtil;
import FenleRen.OnlineDataConfig;
import FenleRen.StatsReporter;
import FenleRen.ViewUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.java.HashMap;
import com.baidu.mtjstatsdk.StatSDKService;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.AdMaterial;
import com.baidu.music.model.AdTactics;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicFile;
import com.baidu.music.onlinedata.AdvertiseMentManager;
import com.baidu.music.onlinedata.MusicManager;
import com.baidu.util.advertisement.AdvertiseMent;
import com.baidu.util.advertisement.AdvertiseMentMulti;
import com.baidu.util.advertisement.AdvertiseMentMultiListInfo;
import com.baidu.util.advertisement.AdvertiseMentPolicy;
import com.baidu.util.advertisement.Anchor;
import com.baidu.util.audiocore.AudioPlayer;
import com.baidu.util.audiocore.OnTaskDownloadDelegate;
import com.baidu.utils.TextUtil;

import java.util.ArrayList;

import org.apache.http.HttpHost;

/**
 * 在线播放器
 *
 */
public class OnlinePlayer {

    private static final String TAG = "AACOnlinePayer";
    /**
     * Message codes handled by PlayHandler: ACTION_REFRESH_PROGRESS polls loading progress,
     * ACTION_ERROR carries an error code in obj, and ACTION_ADVERTISEMENT_PLAY_STATUS carries a
     * map with the keys status, adId and pos.
     */
    private static final int ACTION_REFRESH_PROGRESS = 1;
    private static final int ACTION_ERROR = 2;
    private static final int ACTION_ADVERTISEMENT_PLAY_STATUS = 3;
    private static final int ACTION_LOG_END_GETURL = 0;

    /**
     * Player states kept in mStatus. In this code initPlayer moves UNINITED to INITED, start()
     * moves INITED to BUFFING while the link is fetched, startImpl sets PLAYING, pause and stop
     * set PAUSE, reset returns to INITED and release sets RELEASE. Error paths set ERROR, after
     * which start() does nothing.
     */
    public static final int STATUS_UNINITED = 0;
    public static final int STATUS_BUFFING = 1;
    public static final int STATUS_INITED = 2;
    public static final int STATUS_PLAYING = 3;
    public static final int STATUS_PAUSE = 4;
    public static final int STATUS_RELEASE = 5;
    public static final int STATUS_ERROR = 6;
    public static final int STATUS_COMPLETED = 7;
    public static final int STATUS_WAITING = 8;

    /**
     * Reported through ACTION_ERROR when startOnlineImpl throws, and passed directly to
     * notifyError when AudioPlayer.start throws.
     */
    public static final int ERROR_INTERNAL = -101;

    /**
     * getMusic returns null for the "flac" bitrate, which GetUrlThread turns into error -5. The
     * "2000" bitrate instead goes to the lossless experience lookup.
     */
    protected static final String DEFAULT_LOSSLESS_BITRATE = "flac";
    protected static final String LOSSLESS_DOWNLOAD_EXPERIENCE = "2000";
    protected static final String DEFAULT_LISTEN_BITRATE = "128";

    protected Music mSong;
    /**
     * File info of the current link. It is set under the player lock in GetUrlThread and again by
     * startOnlineImpl, getDuration reads its extension and duration, and reset clears it.
     */
    MusicFile mMusicFile = null;
    /**
     * seek类型，true：seek中，false：未seek
     */
    boolean mIsSeeking = false;
    /**
     * 准备完成类型，true：准备完成，false：未准备
     */
    protected boolean mIsPrepared = false;
    /**
     * Set on the link thread from the fetched file and its resource type, and read back through
     * getShowLink and isThirdLink.
     */
    String mShowLink = "";// 第三方连接
    boolean isShowLink = false;// 第三方连接
    Context mContext;
    /**
     * Timestamp of the song last handled by sendMTJ. It is -1 until the first report, so any song
     * timestamp other than -1 gets reported.
     */
    private long timeStamp = -1;

    /**
     * Id and bitrate of the requested song. setDataSource only overwrites them when both new
     * values are non-empty, and reset sets the id to null so that a link still in flight no longer
     * matches.
     */
    protected String mSongId = "";
    protected String mBitrate = "";

    protected AudioPlayer mAudioPlayer;
    protected int mStatus = STATUS_UNINITED;

    /**
     * Code stored by logError and reported by notifyError() with no argument.
     */
    protected int mErrorCode;

    /**
     * Position reported while a seek is pending. It is refreshed by each getCurrentPosition call
     * made when no seek is pending.
     */
    private int mLastPos = 0;

    PlayHandler mHandler;

    protected StreamPlayer.OnPreparedListener mOnPreparedListener; //prepare 完成回调
    protected StreamPlayer.OnPlayStateChangedListener mOnPlayStateChangedListener;
    protected StreamPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    protected StreamPlayer.OnCompletionListener mOnCompletionListener;
    protected StreamPlayer.OnErrorListener mOnErrorListener;
    protected StreamPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    protected StreamPlayer.OnStartPlayListener mOnStartPlayListener;
    protected StreamPlayer.OnBlockListener mOnBlockListener;
    protected StreamPlayer.OnPlayInfoChangedListener mPlayInfoChangedListener; //播放内容信息改变监听器
    protected StreamPlayer.OnShowLinkListener mShowLinkListener;

    /**
     * Forwards the buffering percentages that AudioPlayer pushes. PlayHandler's progress polling
     * also reports through notifyBufferingUpdate, so listeners receive values from both sources.
     */
    private AudioPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new AudioPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(final AudioPlayer player, final int percent) {       //播放过程中缓冲百分比
            LogUtil.verbose(TAG, "onBufferingUpdate percent: " + percent);
            notifyBufferingUpdate(percent);
        }
    };

    /**
     * True from ad status 1 until ad status 7 or the next startOnlineImpl. While it is true,
     * position, duration, pause and startImpl work even though mIsPrepared may still be false.
     */
    boolean mWillAdPlay = false;

    /** 准备完成的监听*/
    private AudioPlayer.OnPreparedListener mPreparedListener = new PreparedListener(this);

    /** 歌曲播完的监听*/
    private AudioPlayer.OnCompletionListener mCompletionListener = new CompletionListener(this);

    /** 缓冲监听*/
    boolean mIsBlocked = false;
    /**
     * Info code 704 marks the player blocked, pauses it and tells the block listener. Code 702
     * clears the flag before startImpl(false), which refuses to start while blocked. Code 902
     * increments the reporter's elapsedTotal only while an ad is pending. Every code returns
     * false.
     */
    private AudioPlayer.OnInfoListener mInfoListener = new AudioPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(final AudioPlayer player, final int what, final int extra) {
            LogUtil.verbose(TAG, "onInfo what: " + what + ", extra: " + extra);
            switch (what) {
                case 704:
                    mIsBlocked = true;
                    pause();
                    if (mOnBlockListener != null) {
                        mOnBlockListener.onBlock();
                    }
                    break;
                case 702:
                    mIsBlocked = false;
                    startImpl(false);
                    break;
                case 902:
                    if (isAdPlaying()) {
                        StatsReporter.getInstance(mContext).elapsedTotal++;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /** seek完成的监听*/
    private AudioPlayer.OnSeekCompleteListener mSeekCompleteListener = new SeekCompleteListener(this);
    /**
     * logError stores the code, notifies the error listener and leaves the status at ERROR.
     */
    private AudioPlayer.OnErrorListener mErrorListener = new AudioPlayer.OnErrorListener() {
        @Override
        public boolean onError(final AudioPlayer player, final int what, final int extra) {
            LogUtil.verbose(TAG, "onError error!!! ");
            mStatus = STATUS_ERROR;
            logError(what);
            return true;
        }
    };
    /**广告播放状态监听*/
    private AudioPlayer.OnAdvertiseMentPlayStatusListener mOnAdvertiseMentPlayStatusListener =
        new AudioPlayer.OnAdvertiseMentPlayStatusListener() {

            @Override
            public void onAdvertiseMentPlayStatus(final AudioPlayer player, final int status,
                final int adId, final int pos) {
                // Callbacks from any other AudioPlayer instance are ignored. Statuses above 1 are
                // also posted to PlayHandler, so AdvertiseMentManager hears them on the handler's
                // looper rather than on this callback's thread.
                if (player == mAudioPlayer) {
                    LogUtil.debug(TAG, "OnAdvertiseMentPlayStatus :" + status + "adId:" + adId
                        + "pos:" + pos);
                    if (status > 1) {
                        HashMap<String, Integer> map = new HashMap<String, Integer>();
                        map.put("status", status);
                        map.put("adId", adId);
                        map.put("pos", pos);
                        mHandler.sendMessage(Message.obtain(mHandler, ACTION_ADVERTISEMENT_PLAY_STATUS,
                            map));
                    }
                    // Status 1 marks an ad as pending and starts timing, and status 2 starts ad
                    // pre-download. Statuses 5 and 6 send monitor URLs. Status 7 clears the ad
                    // flag and calls prepareToStart with keepAudioStart true, so the song is
                    // marked prepared and the state and listeners are updated without calling
                    // AudioPlayer.start again.
                    switch (status) {
                        case 1:
                            mWillAdPlay = true;
                            StatsReporter.getInstance(mContext).markStart();
                            break;
                        case 2:
                            onPreDownloadAd();
                            break;
                        case 5:
                            //播放开始
                            OnlineDataConfig.init(mContext);
                            // Two URLs are built from the same monitor base and differ only in
                            // their type, playstart and then play100ms. When no network is
                            // available, each is saved to the database under its own code instead
                            // of being sent.
                            String adIdStart = adId + "";
                            StringBuilder urlStart = new StringBuilder();
                            urlStart.append(OnlineDataConfig.statsReporter.buildMonitorUrl());
                            urlStart.append("&");
                            urlStart.append(StatsReporter.buildParam("com_id", adIdStart));
                            urlStart.append("&type=playstart");
                            if (ViewUtils.isNetworkAvailable(OnlineDataConfig.context)) {
                                StatsReporter.sendUrlAsync(urlStart.toString());
                            } else {
                                OnlineDataConfig.statsReporter.saveUrlToDb(15, urlStart.toString());
                            }
                            LogUtil.info("OnlineDataLog","sendAdPlayStart:"+urlStart.toString());

                            OnlineDataConfig.init(mContext);
                            String adId100ms = adId + "";
                            StringBuilder url100ms = new StringBuilder();
                            url100ms.append(OnlineDataConfig.statsReporter.buildMonitorUrl());
                            url100ms.append("&");
                            url100ms.append(StatsReporter.buildParam("com_id", adId100ms));
                            url100ms.append("&type=play100ms");
                            if (ViewUtils.isNetworkAvailable(OnlineDataConfig.context)) {
                                StatsReporter.sendUrlAsync(url100ms.toString());
                            } else {
                                OnlineDataConfig.statsReporter.saveUrlToDb(16, url100ms.toString());
                            }
                            LogUtil.info("OnlineDataLog","sendAdPlay100ms:"+url100ms.toString());
                            break;
                        case 6:
                            //播放完成统计
                            OnlineDataConfig.init(mContext);
                            String adId2 = adId + "";
                            StringBuilder urlEnd = new StringBuilder();
                            urlEnd.append(OnlineDataConfig.statsReporter.buildMonitorUrl());
                            urlEnd.append("&");
                            // buffct takes elapsedTotal. l2p is the time elapsed since startTime
                            // if a start was marked, otherwise whatever endTime already holds; for
                            // example, startTime 1000 and a current time of 31000 give l2p 30000.
                            // reset() is called only after the URL string holds these values.
                            urlEnd.append(StatsReporter.buildParam("buffct", OnlineDataConfig.statsReporter.elapsedTotal));
                            urlEnd.append("&");
                            StatsReporter reporter = OnlineDataConfig.statsReporter;
                            if (reporter.startTime != -1) {
                                reporter.endTime = System.currentTimeMillis() - reporter.startTime;
                            }
                            urlEnd.append(StatsReporter.buildParam("l2p", reporter.endTime));
                            urlEnd.append("&");
                            urlEnd.append(StatsReporter.buildParam("com_id", adId2));
                            urlEnd.append("&type=playend");
                            if (ViewUtils.isNetworkAvailable(OnlineDataConfig.context)) {
                                StatsReporter.sendUrlAsync(urlEnd.toString());
                            } else {
                                OnlineDataConfig.statsReporter.saveUrlToDb(17, urlEnd.toString());
                            }
                            OnlineDataConfig.statsReporter.reset();
                            LogUtil.info("OnlineDataLog","sendAdPlayEnd:"+urlEnd.toString());
                            break;
                        case 7:
                            mWillAdPlay = false;
                            prepareToStart(player, true);
                            break;
                        default:
                            break;
                    }
                }
            }

        };

    /**
     * Packs the app version code into an int: the top byte is 0x0A, followed by versionCode /
     * 1000, the hundreds digit and the tens digit, and the ones digit is dropped. For example,
     * 5432 gives first 5, second 4 and third 3, so the pid is 0x0A050403. Each part takes one
     * byte, so first stays out of the top byte only while it is below 256.
     */
    private int getPid() {
        final int versionCode = ViewUtils.getAppVersion(mContext);
        final int first = versionCode / 1000;
        final int second = (versionCode % 1000) / 100;
        final int third = (versionCode % 100) / 10;

        final int pid = (0x0A << 24) | (first << 16) | (second << 8) | third;

        return pid;
    }

    /**
     * The handler and the AudioPlayer are both built on the given looper. initPlayer runs last
     * because it wires listeners into mAudioPlayer.
     */
    public OnlinePlayer(final Context context, android.os.Looper looper) {

        mContext = context;
        mHandler = new PlayHandler(looper);
        mAudioPlayer = new AudioPlayer(looper);

        initPlayer();
    }

    /**
     * Sets the static AudioPlayer environment (context, p2p setup with the cache path and getPid,
     * and mobile-data p2p off) and then routes each AudioPlayer callback into this class. The
     * status becomes INITED only after the wiring, and start() needs that state to fetch a link.
     */
    private void initPlayer() {
        LogUtil.verbose(TAG, "initPlayer");
        mStatus = STATUS_UNINITED;
        AudioPlayer.setLongLifeContext(mContext);
        AudioPlayer.initP2pEnvironment(Configuration.getInstance(mContext).getCachePath(), 600, getPid(), 65535);
        AudioPlayer.enableMobileDataP2P(false);
        mAudioPlayer.enableFadeInFadeOut(false);
        mAudioPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mAudioPlayer.setOnPreparedListener(mPreparedListener);
        mAudioPlayer.setOnCompletionListener(mCompletionListener);
        mAudioPlayer.setOnInfoListener(mInfoListener);
        mAudioPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
        mAudioPlayer.setOnErrorListener(mErrorListener);
        mAudioPlayer.setOnAdvertiseMentPlayStatusListener(mOnAdvertiseMentPlayStatusListener);

        mStatus = STATUS_INITED;
    }

    protected int getAudioSessionId() {
        LogUtil.debug(TAG, "getAudioSessionId()");
        return mAudioPlayer.getAudioSessionId();
    }

    protected void setAudioSessionId(int sessionId) {
        LogUtil.debug(TAG, "setAudioSessionId(), sessionId: " + sessionId);
        mAudioPlayer.setAudioSessionId(sessionId);
    }

    protected boolean isPrepared() {
        return mIsPrepared;
    }

    protected void prepareAsync() {
        LogUtil.debug(TAG, "prepareAsync()");
        mAudioPlayer.prepareAsync();
    }

    protected void setOnBufferingUpdateListener(StreamPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener =  listener;
    }

    protected void setOnCompletionListener(StreamPlayer.OnCompletionListener listener) {
        mOnCompletionListener =  listener;
    }

    protected void setOnErrorListener(StreamPlayer.OnErrorListener listener) {
        mOnErrorListener =  listener;
    }

    protected void setOnPreparedListener(StreamPlayer.OnPreparedListener listener) {
        mOnPreparedListener =  listener;
    }

    protected void setOnSeekCompleteListener(StreamPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener =  listener;
    }

    protected void setOnStartPlayListener(StreamPlayer.OnStartPlayListener listener) {
        mOnStartPlayListener =  listener;
    }

    protected void setOnBlockListener(StreamPlayer.OnBlockListener listener) {
        mOnBlockListener =  listener;
    }

    protected void setPlayInfoChangedListener(StreamPlayer.OnPlayInfoChangedListener listener) {
        mPlayInfoChangedListener =  listener;
    }

    protected void setOnPlayStateChangedListener(StreamPlayer.OnPlayStateChangedListener listener) {
        mOnPlayStateChangedListener =  listener;
    }

    protected void setOnShowLinkListener(StreamPlayer.OnShowLinkListener listener) {
        mShowLinkListener =  listener;
    }

    /**
     * Passes the same value to both channels through setVolume, while the float overload goes
     * through setVolumeSys.
     */
    protected void setVolume(int volume) {
        LogUtil.debug(TAG, "setVolume(), volume: " + volume);
        mAudioPlayer.setVolume(volume, volume);
    }

    protected void setVolume(float leftvolume, float rightVolume) {
        LogUtil.debug(TAG, "setVolume(), leftvolume: " + leftvolume + ";rightVolume" + rightVolume);
        mAudioPlayer.setVolumeSys(leftvolume, rightVolume);
    }

    protected void setWakeMode(final Context context, final int mode) {
        LogUtil.debug(TAG, "setWakeMode()");
        mAudioPlayer.setWakeMode(context, mode);
    }

    protected void notifyBufferingUpdate(int percent) {
        if (mOnBufferingUpdateListener != null) {
            mOnBufferingUpdateListener.onBufferingUpdate(percent);
        }
    }

    protected void notifyError(int error) {
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(error);
        }
    }

    protected void notifyPlayCompleted() {
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    protected void notifySeekCompleted() {
        if (mOnSeekCompleteListener != null) {
            mOnSeekCompleteListener.onSeekComplete();
        }
    }

    protected void notifyStartPlay() {
        if (mOnStartPlayListener != null) {
            mOnStartPlayListener.onStartPlay();
        }
    }

    protected void notifyPlayStateChanged() {
        if (mOnPlayStateChangedListener != null) {
            mOnPlayStateChangedListener.onPlayStateChanged();
        }
    }

    /**
     * Reports whatever mErrorCode holds, so callers must store the code first, as logError does.
     */
    protected void notifyError() {
        mStatus = STATUS_ERROR;
        notifyError(mErrorCode);
    }

    /**
     * The song object is stored even when its id or bitrate is empty, and in that case mSongId and
     * mBitrate keep their old values. start() fetches using mSongId and mBitrate, not mSong.
     */
    protected void setDataSource(Music song)
    {
        try {
            mSong = song;
            if(song != null && !TextUtil.isEmpty(song.mId) && !TextUtil.isEmpty(song.bitrate)) {
                mSongId = song.mId;
                mBitrate = song.bitrate;
            }
        }catch (Exception e) {
        }
    }
    
    protected void setDataSource(String songId, String bitrate)
    {
        if(!TextUtil.isEmpty(songId) && !TextUtil.isEmpty(bitrate)) {
            mSongId = songId;
            mBitrate = bitrate;
        }
    }

    /**
     * Dispatches on the state: INITED fetches a link, PAUSE or PLAYING resumes, and any other
     * state, including BUFFING, does nothing. Repeated start() calls during a fetch therefore do
     * not launch another GetUrlThread.
     */
    protected void start() 
    {
        if (STATUS_ERROR == mStatus) {
            return;
        }

        if(isPlayLocal()) {
            startImpl(false);
        } else if (mStatus == STATUS_INITED) {
            doGetLinkImpl();
        } else if (mStatus == STATUS_PAUSE || mStatus == STATUS_PLAYING) {
            startImpl(false);
        }
    }

    /**
     * 获取歌曲播放链接，成功后最终调用到{@link #startOnlineImpl(MusicFile)}
     * 
     * @see #startOnlineImpl(MusicFile)
     * 
     */
    private void doGetLinkImpl()
    {
        // BUFFING is set before the fetch begins, which blocks a second fetch from start() and is
        // one of the two states in which startOnlineImpl calls prepareAsync.
        mStatus = STATUS_BUFFING;
        getUrl(mSongId, mBitrate);
    }

    /**
     * Acts only once the player is prepared. The state becomes PAUSE, so a later start() resumes
     * through startImpl instead of fetching the link again.
     */
    protected void stop() {
        if (isPrepared()) {
            mAudioPlayer.stop();
            mStatus = STATUS_PAUSE;
        }
    }

    private boolean isPlayLocal() {
        boolean play_local = false;
        // 需要增加本地播放逻辑
        play_local = false;

        return play_local;
    }

    /**
     * Ignored before preparation. Any state other than PAUSE becomes PLAYING, and the target
     * position is remembered so that getCurrentPosition reports it while the seek is pending.
     * Exceptions from the player are only logged.
     */
    protected void seekTo(int pos) {
        try {
            if (isPrepared()) {
                if (mStatus != STATUS_PAUSE) {
                    mStatus = STATUS_PLAYING;
                }
                mAudioPlayer.seekTo(pos);
                mLastPos = pos;
                mIsSeeking = true;
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e.toString());
        }

    }

    /**
     * Returns the player's percentage, or 0 before preparation or when the player throws.
     * PlayHandler keeps polling until this value reaches 100.
     */
    protected int getLoadingProgress() {
        int progress = 0;
        if (isPlayLocal()) {
            progress = 100;
        } else {
            try {
                if (isPrepared()) {
                    progress = mAudioPlayer.getProgress(false);
                }
            } catch (Exception e) {
                LogUtil.debug(TAG, e.toString());
            }
        }
        return progress;
    }

    /**
     * Returns 0 until the player is prepared or an ad is pending. During a seek it returns the
     * target position; otherwise it returns the live position and caches it in mLastPos.
     */
    protected int getCurrentPosition() {
        int ret = 0;
        if(isPrepared() || mWillAdPlay) {
            if (mIsSeeking) {
                ret = mLastPos;
            } else {
                ret = mAudioPlayer.getCurrentPosition();
                mLastPos = ret;
            }
        }
        return ret;
    }

    /**
     * For aac files the duration comes from the file info in seconds, so "215" gives 215000 ms,
     * and a non-numeric value falls back to the player. For other formats, or when there is no
     * file info, the player is asked.
     */
    protected int getDuration() {
        int ret = 0;
        if(isPrepared() || mWillAdPlay) {
            if(isPlayLocal() || mMusicFile == null || !"aac".equalsIgnoreCase(mMusicFile.mFileExt)) {
                ret = mAudioPlayer.getDuration();
            } else {
                try {
                    ret = Integer.valueOf(mMusicFile.mFileDuration) * 1000;
                } catch (NumberFormatException ex) {
                    LogUtil.error(TAG, ex.getMessage());
                    ret = mAudioPlayer.getDuration();
                }
            }
        }
        return ret;
    }

    protected boolean isPlaying() {
        return (mStatus == STATUS_PLAYING);
    }

    /**
     * Also called by the info listener for code 704. The state listener is notified after the
     * state has changed.
     */
    protected void pause() {
        if (isPrepared() || mWillAdPlay) {
            mAudioPlayer.pause();
            mStatus = STATUS_PAUSE;
            notifyPlayStateChanged();
        }
    }

    /**
     * Synchronized with the link thread's check: once reset sets mSongId to null, a link fetched
     * for the old id fails the equals test and is dropped. Queued progress polls are removed, and
     * clearing mSong makes sendMTJ skip until a new song arrives.
     */
    protected synchronized void reset() {
        LogUtil.debug(TAG, "reset(), status: " + mStatus);

        mMusicFile = null;
        mIsBlocked = false;
        mIsSeeking = false;
        mLastPos = 0;

        mHandler.removeMessages(ACTION_REFRESH_PROGRESS);
        mStatus = STATUS_INITED;
        mIsPrepared = false;
        mAudioPlayer.reset();
        mSong = null;
        mSongId = null;
        notifyPlayStateChanged();
    }

    /**
     * After this call the status is RELEASE, which start() ignores.
     */
    protected void release() {
        mAudioPlayer.release();
        mStatus = STATUS_RELEASE;
    }

    /**
     * mIsPrepared is set before startImpl because startImpl checks it. Progress polling begins
     * next, and the prepared listener fires last. The ad status 7 branch also calls this method,
     * with keepAudioStart true.
     */
    final void prepareToStart(final AudioPlayer player, boolean keepAudioStart) {
        if (null == player) {
            LogUtil.verbose(TAG, "onPrepared error");
        } else {
            LogUtil.verbose(TAG, "onPrepared OK!");
            mIsPrepared = true;
            startImpl(keepAudioStart);
            mHandler.sendEmptyMessage(ACTION_REFRESH_PROGRESS);
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared();
            }
        }
    }

    public boolean isAdPlaying() {
        return mWillAdPlay;
    }

    /**
     * 在即将播放结束时，开始获取广告
     */
    public void onPreDownloadAd() {
        // Moves the ad work off the callback thread onto DataRequestThreadPool. It is triggered by
        // ad status 2.
        Runnable task = new PreDownloadAdTask(this);
        DataRequestThreadPool.submit(task);
    }

    /**
     * 开始获取广告列表，将素材开始下载，在成功或下载进度更新时应该收到回调
     */
    public void preDownloadAd() {
        LogUtil.debug(TAG, "onPreDownloadAd :");
        // Starts an asynchronous material request and then reads the material that is current at
        // this moment, returning if there is none or it is empty. Each ad audio URL gets its own
        // pre-download task, whose delegate only logs.
        AdvertiseMentManager.getInstance(mContext).getAdMaterialAsync(mContext);

        //开始预下载
        AdMaterial adMaterial = AdvertiseMentManager.getInstance(mContext).getCurrentAdMaterial();
        if (adMaterial == null) {
            return;
        }

        if (adMaterial.mAdDataList == null || adMaterial.mAdDataList.size() <= 0) {
            return;
        }

        for (int i = 0; i < adMaterial.mAdDataList.size(); i++) {
            AudioPlayer.postPreDownloadTask(adMaterial.mAdDataList.get(i).mAudioUrl,
                    new OnTaskDownloadDelegate() {

                        @Override
                        public void onTaskIdProgress(int taskId, int progress) {
                            LogUtil.verbose(TAG, "onTaskIdProgress task_id" + taskId + "progress "
                                    + progress);
                        }

                        @Override
                        public void onTaskIdStatusChanged(int taskId, int newStatus, int oldStatus) {
                            LogUtil.verbose(TAG, "onTaskIdStatusChanged task_id" + taskId
                                    + "status " + oldStatus + " to " + newStatus);
                        }

                        @Override
                        public void onTaskIdErrorCode(int taskId, int status, int errCode) {
                            LogUtil.verbose(TAG, "onTaskIdErrorCode task_id" + taskId
                                    + "error " + errCode);
                        }

                        @Override
                        public void onTaskIdTimeout(int taskId) {
                        }
                    });
        }
    }


    /**
     * mStatus is written again after notifying, so it ends as ERROR even if a listener changed it
     * during onError.
     */
    protected void logError(int what) {
        // notifyError itself sets STATUS_ERROR and reports mErrorCode, which holds what.
        mErrorCode = what;
        notifyError();

        LogUtil.verbose(TAG, "logError");
        mStatus = STATUS_ERROR;
    }

    // *********************************************
    // 联网获取播放链接
    // *********************************************
    class GetUrlThread extends Thread {

        /**
         * Copies taken when the thread is created. Before the link is used, they are compared with
         * the player's current id under the player lock.
         */
        private String mSongId;
        private String mBitrate;

        public GetUrlThread(String songId, String bitrate) {
            mSongId = songId;
            mBitrate = bitrate;
        }

        @Override
        public void run() {
            // songId must parse as a long. getMusic runs synchronously on this thread, and a null
            // result, as for "flac", becomes error -5.
            final Music music = getMusic(Long.parseLong(mSongId), 1,
                mBitrate);
            if (music == null) {
                mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR, -5));
                return;
            }
            // Server codes map to player errors: 22465 to 1100, 22466 to 1001 and 22009 to 1002.
            // Only 50000 continues to the link, and any other code is forwarded unchanged along
            // with a select-link error event.
            if (music.getErrorCode() == 22465) {
                mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR, 1100));
            } else if (music.getErrorCode() == 22466) {
                mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR, 1001));
            } else if (music.getErrorCode() == 22009) {
                mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR, 1002));
            } else {
                isShowLink = false;
                if (music.getErrorCode() == 50000) {
                    if (music != null && music.getItems() != null && music.getItems().size() > 0) {
                        MusicFile musicFile = (MusicFile) music.getItems().get(0);

                        // Resource type "2" or "3" marks a third-party link. The show-link
                        // listener is called on this worker thread, not on the handler's looper.
                        if(music.mResouceType.equals("2") ||music.mResouceType.equals("3")){
                            isShowLink = true;
                        }else{
                            isShowLink = false;
                        }

                        if(mShowLinkListener != null){
                            mShowLinkListener.onIsShowLink(isShowLink, music.mId);
                        }
                         if (musicFile != null) {
                            mShowLink = musicFile.mShowLink;
                            if(!TextUtil.isEmpty(mShowLink)){
                                if(mShowLinkListener != null){
                                    mShowLinkListener.onGetShowLink(mShowLink, music.mId);
                                }
                            }
                            // startOnlineImpl runs before mSong is replaced, so during preparation
                            // mSong still holds the value set by setDataSource. Under the player's
                            // lock, as reset() runs: a link for a song that a reset or a new
                            // source has replaced is dropped.
                            synchronized (OnlinePlayer.this) {
                                if (!mSongId.equals(OnlinePlayer.this.mSongId)) {
                                    return;
                                }
                                mMusicFile = musicFile;
                                startOnlineImpl(musicFile);
                                mSong = music;
                            }
                            // Also runs on this worker thread. The select-link time runs from the
                            // music's timestamp to now and is bucketed at 2000, 3000, 4000 and
                            // 5000 ms, then over; 3500 ms, for example, goes to the 4s event. A
                            // span that is zero or negative, or that starts from a negative
                            // timestamp, is not reported.
                            if (mPlayInfoChangedListener != null) {
                                mPlayInfoChangedListener.onPlayInfoChanged(music);
                                /* connect time stats */
                                if(music != null) {
                                    LogUtil.info(TAG,"GetUrlThread...mSong.getTimeStamp() = "+music.getTimeStamp());
                                    if (ConnectTimeStats.getInstance(mContext) != null ) {
                                        ConnectTimeStats stats = ConnectTimeStats.getInstance(mContext);
                                        long beginTime = music.getTimeStamp();
                                        long endTime = System.currentTimeMillis();
                                        LogUtil.info(stats.tag, "preSendSelectLinkTime... beginTime = " + beginTime
                                                + "..endTime = " + endTime);
                                        if (beginTime >= 0 && endTime >= 0 && endTime - beginTime > 0) {
                                            long time = endTime - beginTime;
                                            LogUtil.info(stats.tag, "sendSelectLinkTime...time = " + time);
                                            stats.flush();
                                            // 按耗时区间上报选择链接时间
                                            if (time <= 2000) {
                                                StatSDKService.onEvent(stats.context,
                                                        String.valueOf(stats.eventPrefix) + stats.selectLink2sEvent,
                                                        String.valueOf(stats.eventPrefix) + stats.selectLink2sEvent,
                                                        1, stats.appKey);
                                            } else if (time > 2000 && time <= 3000) {
                                                StatSDKService.onEvent(stats.context,
                                                        String.valueOf(stats.eventPrefix) + stats.selectLink3sEvent,
                                                        String.valueOf(stats.eventPrefix) + stats.selectLink3sEvent,
                                                        1, stats.appKey);
                                            } else if (time > 3000 && time <= 4000) {
                                                StatSDKService.onEvent(stats.context,
                                                        String.valueOf(stats.eventPrefix) + stats.selectLink4sEvent,
                                                        String.valueOf(stats.eventPrefix) + stats.selectLink4sEvent,
                                                        1, stats.appKey);
                                            } else if (time > 4000 && time <= 5000) {
                                                StatSDKService.onEvent(stats.context,
                                                        String.valueOf(stats.eventPrefix) + stats.selectLink5sEvent,
                                                        String.valueOf(stats.eventPrefix) + stats.selectLink5sEvent,
                                                        1, stats.appKey);
                                            } else {
                                                StatSDKService.onEvent(stats.context,
                                                        String.valueOf(stats.eventPrefix) + stats.selectLinkOverEvent,
                                                        String.valueOf(stats.eventPrefix) + stats.selectLinkOverEvent,
                                                        1, stats.appKey);
                                            }
                                        }
                                    } 
                                } else {
                                    LogUtil.error(TAG, "music == null ...");
                                }
                             }
                        } else {
                            mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR,
                                    -5));
                        }

                    } else {
                        // Music with no items reports -5, as does a null first item in the branch
                        // above.
                        mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR,
                            -5));
                    }
                } else {
                    mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR,
                        music.getErrorCode()));
                    LogUtil.info(TAG,"GetUrlThread...sendSelectError... ");
                    ConnectTimeStats stats = ConnectTimeStats.getInstance(mContext);
                    StatSDKService.onEvent(stats.context, stats.selectLinkErrorEvent, stats.selectLinkErrorEvent,
                            1, stats.appKey);
                }
            }
        }
    }

    public boolean isBlocked() {
        return mIsBlocked;
    }
    // *********************************************
    // 同步获取单首歌曲
    // *********************************************
    final Music getMusic(long songId, int errorMode, String bitrate) {
        Music ret = null;
        if (bitrate.equals(DEFAULT_LOSSLESS_BITRATE)) {
            // 无损码率不在此获取歌曲
        } else if (bitrate.equals(LOSSLESS_DOWNLOAD_EXPERIENCE)) {
            ret = MusicManager.getInstance(mContext).getLosslessExpMusic(songId);
        } else {
            ret = MusicManager.getInstance(mContext).getMusicSync(songId, errorMode,
                bitrate);
        }

        return ret;
    }

    public String getShowLink(){
        return mShowLink;
    }

    public boolean isThirdLink(){
        return isShowLink;
    }

    public String getMusicId() {
        return mSongId;
    }

    /**
     * Rebuilds the player's ad policy from the current tactics, and null tactics clear the policy.
     * The single-song valid time is fixed at 60, and a non-numeric minimum time sets the max total
     * time to 0.
     */
    public void resetAdPolicy() {
        if (mAudioPlayer != null) {
            LogUtil.verbose(TAG, "resetAdPolicy");
            AdTactics adTactics = AdvertiseMentManager.getInstance(mContext).getCurrentAdTactics();

            if (adTactics == null) {
                LogUtil.verbose(TAG, "resetAdPolicy, tactics is null");
                mAudioPlayer.setAdvertisementPolicy(null);
            } else {
                LogUtil.debug(TAG, "AdPolicy: " + adTactics.mAfrequency);

                AdvertiseMentPolicy advertiseMentPolicy = new AdvertiseMentPolicy();
                advertiseMentPolicy.adpFirstInsertSongNum = adTactics.mAdFirstInsertSongNum;
                advertiseMentPolicy.adpSingalSongValidTime = 60;
                advertiseMentPolicy.adpSingalSongMaxCount = adTactics.mAdSingalSongMaxCount;
                try {
                    advertiseMentPolicy.pMaxTotalTime = Integer.valueOf(adTactics.mMinimumTime);
                } catch (NumberFormatException ex) {
                    LogUtil.error(TAG, ex.getMessage());
                    advertiseMentPolicy.pMaxTotalTime = 0;
                }
                mAudioPlayer.setAdvertisementPolicy(advertiseMentPolicy);
            }
        }
    }

    // *********************************************
    // 在线播放
    // *********************************************

    class PlayHandler extends Handler {

        public PlayHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Polls every 500 ms until progress reaches 100. prepareToStart starts the polling
                // and reset removes queued polls.
                case ACTION_REFRESH_PROGRESS:
                    int progress = getLoadingProgress();
                    notifyBufferingUpdate(progress);
                    if (progress < 100) {
                        sendEmptyMessageDelayed(ACTION_REFRESH_PROGRESS, 500);
                    }
                    break;
                case ACTION_ERROR:
                    // obj holds an Integer, which String.valueOf followed by parseInt turns back
                    // into an int. The error listener runs on the handler's looper.
                    int error = Integer.parseInt(String.valueOf(msg.obj));
                    notifyError(error);
                    break;
                case ACTION_ADVERTISEMENT_PLAY_STATUS:
                    // Any missing key defaults to 0.
                    HashMap<String, Integer> map = (HashMap<String, Integer>) msg.obj;
                    int status = map.containsKey("status") ? map.get("status") : 0;
                    int adId = map.containsKey("adId") ? map.get("adId") : 0;
                    int position = map.containsKey("pos") ? map.get("pos") : 0;
                    AdvertiseMentManager.getInstance(mContext).notifyAdStatusChanged(status, adId, position);
                    break;
            }
        }
    }

    /**
     * Fills info with the song URL and duration and one anchor at position 0, time 0 that holds
     * all current ads in list order. It returns false for missing material, a null list, a null ad
     * URL, or a non-numeric id or duration; info may then be partly filled, and the caller falls
     * back to the plain source. A non-null empty list returns true with no ads.
     */
    private boolean constructAdInfo(String url, int duration, AdvertiseMentMultiListInfo info) {

        AdMaterial admaterial = AdvertiseMentManager.getInstance(mContext).getCurrentAdMaterial();
        if (admaterial == null) {
            return false;
        }

        if (admaterial.mAdDataList == null) {
            return false;
        }

        info.mediaUrl = url;
        info.mediaDuration = duration;
        info.adListAdvertiseMentMulti = new ArrayList<AdvertiseMentMulti>();
        AdvertiseMentMulti adMulti = new AdvertiseMentMulti();

        Anchor anchor = new Anchor();
        anchor.anchorPos = 0;
        anchor.anchorTime = 0;

        adMulti.adAnchor = anchor;
        adMulti.adListAdvertiseMent = new ArrayList<AdvertiseMent>();

        for (int i = 0; i < admaterial.mAdDataList.size(); i++) {
            AdvertiseMent ad = new AdvertiseMent();
            ad.adUrl = admaterial.mAdDataList.get(i).mAudioUrl;
            if (ad.adUrl == null) {
                return false;
            }

            try {
                ad.adId = Integer.valueOf(admaterial.mAdDataList.get(i).mId);
                ad.adDuration = Integer.valueOf(admaterial.mAdDataList.get(i).mAudioDuration);
            } catch (NumberFormatException ex) {
                LogUtil.error(TAG, ex.getMessage());
                return false;
            }

            adMulti.adListAdvertiseMent.add(ad);
        }

        info.adListAdvertiseMentMulti.add(adMulti);

        return true;
    }

    /**
     * 用歌曲播放链接初始化播放器并开始准备
     * 
     * @param musicFile  歌曲文件信息
     */
    protected void startOnlineImpl(MusicFile musicFile) {
        LogUtil.debug(TAG, "initAndPlay(), status: " + mStatus);
        try {
            mMusicFile = musicFile;
            StringBuffer sb = new StringBuffer();
            String size = "size:" + musicFile.mFileSize + ":";
            String bitrate = "bitrate:" + musicFile.mFileBitrate + ":";
            String proprity = "proprity:1:";
            String url = "url:" + musicFile.mFileLink;
            sb.append("p2p://");
            sb.append(size);
            sb.append(bitrate);
            sb.append(proprity);
            sb.append(url);
            String source = sb.toString().toString();

            LogUtil.verbose(TAG, "source: " + source);

                // Converts the file info's seconds to milliseconds. A non-numeric value gives 0,
                // and this value is also the reference duration for the plain source.
                int duration = 0;
                try {
                    duration = Integer.valueOf(mMusicFile.mFileDuration) * 1000;
                } catch (NumberFormatException ex) {
                    LogUtil.error(TAG, ex.getMessage());
                    duration = 0;
                }
                
                // When the device reports a proxy host, AudioPlayer receives its host and port
                // before the source is set.
                HttpHost proxyHost = ViewUtils.getProxyHost(mContext);
                if (proxyHost != null) {
                    AudioPlayer.setProxy(proxyHost.getHostName(), proxyHost.getPort(),
                            "YOUR_PROXY_USER_ID", "YOUR_PROXY_PASSWORD");
                }

                // Cleared before the new source is set, so position and duration wait for the new
                // prepare or for a new ad status 1.
                mWillAdPlay = false;

                // 使用传入构造信息初始化audio player
                AdvertiseMentMultiListInfo info = new AdvertiseMentMultiListInfo();
                if (constructAdInfo(source, duration, info)) {
                    mAudioPlayer.setDataSource(info);
                } else {
                    mAudioPlayer.setRefrenceDuration(duration);
                    mAudioPlayer.setDataSource(source);
                }

                // prepareAsync runs only in INITED or BUFFING. In any other state the source is
                // set but not prepared here.
                if (mStatus == STATUS_INITED || mStatus == STATUS_BUFFING) {
                    mAudioPlayer.prepareAsync();
                }
        } catch (Exception e) {
            e.printStackTrace();
            mStatus = STATUS_ERROR;
            mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR, ERROR_INTERNAL));
        }
    }

    /**
     * 开始播放
     */
    final void startImpl(boolean keepAudioStart) {
        // Refuses to start while blocked, or before preparation unless an ad is pending. With
        // keepAudioStart true, AudioPlayer.start is skipped and only the state and listeners are
        // updated. notifyStartPlay fires only on the transition into PLAYING.
        if ((isPrepared() || mWillAdPlay) && !mIsBlocked) {
            LogUtil.debug(TAG, "start()");
            if (!keepAudioStart) {
                try {
                    mAudioPlayer.start();
                } catch (Throwable tr) {
                    notifyError(ERROR_INTERNAL);
                }
            }
            if (mStatus != STATUS_PLAYING) {
                notifyStartPlay();
            }
            LogUtil.verbose(TAG, "start real playback");
            mStatus = STATUS_PLAYING;
            notifyPlayStateChanged();
            // The connect time is reported once per song timestamp, so a resume after pause
            // does not report it again.
            sendMTJ();
        }
    }

    /**
     * connect time stats 发送联网时间
     */
    public void sendMTJ() {
        // Reports the connect time from the song's timestamp to now, bucketed at 5000, 6000, 7000
        // and 8000 ms, then over; 5500 ms, for example, goes to the 6s event. timeStamp is updated
        // even when the span is not positive, so such a span is skipped and not retried.
        if(mSong != null && mSong.getTimeStamp() != timeStamp) {
            ConnectTimeStats stats = ConnectTimeStats.getInstance(mContext);
            long beginTime = mSong.getTimeStamp();
            long endTime = System.currentTimeMillis();
            LogUtil.info(stats.tag, "preSendConnectTime... beginTime = " + beginTime + "..endTime = " + endTime);
            if (beginTime >= 0 && endTime >= 0 && endTime - beginTime > 0) {
                long time = endTime - beginTime;
                LogUtil.info(stats.tag, "sendConnectTime...time = " + time);
                stats.flush();
                // 按耗时区间上报联网时间
                if (time <= 5000) {
                    StatSDKService.onEvent(stats.context, String.valueOf(stats.eventPrefix) + stats.connect5sEvent,
                            String.valueOf(stats.eventPrefix) + stats.connect5sEvent, 1, stats.appKey);
                } else if (time > 5000 && time <= 6000) {
                    StatSDKService.onEvent(stats.context, String.valueOf(stats.eventPrefix) + stats.connect6sEvent,
                            String.valueOf(stats.eventPrefix) + stats.connect6sEvent, 1, stats.appKey);
                } else if (time > 6000 && time <= 7000) {
                    StatSDKService.onEvent(stats.context, String.valueOf(stats.eventPrefix) + stats.connect7sEvent,
                            String.valueOf(stats.eventPrefix) + stats.connect7sEvent, 1, stats.appKey);
                } else if (time > 7000 && time <= 8000) {
                    StatSDKService.onEvent(stats.context, String.valueOf(stats.eventPrefix) + stats.connect8sEvent,
                            String.valueOf(stats.eventPrefix) + stats.connect8sEvent, 1, stats.appKey);
                } else {
                    StatSDKService.onEvent(stats.context, String.valueOf(stats.eventPrefix) + stats.connectOverEvent,
                            String.valueOf(stats.eventPrefix) + stats.connectOverEvent, 1, stats.appKey);
                }
            }
            timeStamp = mSong.getTimeStamp();
        }
    }

    /**
     * With an empty id nothing happens and the status stays BUFFING. Otherwise it logs a
     * select-link event and starts a new GetUrlThread, whose result arrives through
     * startOnlineImpl or ACTION_ERROR.
     */
    private void getUrl(String songId, String bitrate) {

        if(!TextUtil.isEmpty(songId)) {
            // connect time stats 发送选择链接事件
            ConnectTimeStats stats = ConnectTimeStats.getInstance(mContext);
            StatSDKService.onEvent(stats.context, stats.selectLinkEvent, stats.selectLinkEvent, 1, stats.appKey);
            new GetUrlThread(songId, bitrate).start();
        }
    }
}
