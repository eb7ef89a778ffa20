/*
 * Controls an OnlinePlayer for song playback by id and bitrate, walks a list of Music entries, and
 * keeps play-log records for each song. The transport calls start, pause, stop and next/previous
 * set mPlayerState and post messages; mHandler then makes the player calls on its looper, the same
 * looper the player is given. prepare flushes the previous play log, clears the playback fields,
 * sets the data source and calls start. Player events arrive at private listener objects, which
 * update state or logs and forward to client listeners registered through the setters. The list
 * index is shared by playCurrent, the next/previous steps and the error handler, which moves on to
 * the next entry when playback fails.
 */
package com.baidu.music.player;

import FenleRen.LogUtil;
import FenleRen.PlayLogManager;
import FenleRen.PlayRecord;
import FenleRen.ViewUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.PlayinglistManager;
import com.baidu.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class StreamPlayer {
    private static final String TAG = "StreamPlayer";

    private OnlinePlayer        mMediaPlayer;
    private Context             mContext;
    /**
     * Id of the song last passed to prepare. It is 0 after resetState, and MSG_INIT only rebuilds
     * the player when it is non-zero.
     */
    long mMusicId;
    /**
     * Bitrate string given to prepare, such as "128", "2000" or "flac". It is kept so MSG_INIT can
     * reuse it.
     */
    private String              mBitrate;

    /**
     * Compared with numeric bitrate strings: prepare marks mIsHD for "192" or "320" but not for
     * "128". A lower bitrate does not clear the flag.
     */
    private static final int HD_BITRATE = 192;
    private boolean mIsHD;

    /**
     * 当前的播放列表
     */
    public List<Music>          mCurrentList;

    /**
     * Mode values for setAutoResumeDownload. These fields are public and not final, and
     * isResumeDownloadType starts at AUTO_RESUME_DOWNLOAD.
     */
    public static int AUTO_RESUME_DOWNLOAD = 1;
    public static int AUTO_RESUME_DOWNLOAD_WIFI = 2;
    public static int AUTO_RESUME_DOWNLOAD_NETWORK = 3;
    public static int AUTO_RESUME_DOWNLOAD_NONE = 4;
    private int isResumeDownloadType = AUTO_RESUME_DOWNLOAD;

    /**
     * Values set in this class: 0 after resetState, 1 when start or seek requests play, 2 after
     * pause, 3 after stop, 4 on completion. MSG_PLAY only starts the player at 1.
     */
    int mPlayerState = 0;

    /**
     * Id of the open play-log record, from PlayRecord.getRecordId. -1 means none is open, and then
     * prepare does not flush a log.
     */
    long mLogPlayId = -1;

    /**
     * pauseImp sets these two fields. start or MSG_PLAY then adds now minus mLogPauseTime to the
     * current record's pauseTime and clears them. Example: paused at 10000 ms and resumed at 13500
     * ms adds 3500.
     */
    private boolean mLogIsPause = false;
    private long mLogPauseTime = -1;


    /**
     * 当前的播放位置
     */
    private int                 mCurrentPosition = 0;
    /**
     * Shared instance returned by getInstance. The public constructors can still create separate
     * players.
     */
    private static StreamPlayer mInstance;
    private boolean             mIsFileExist     = false;

    /**
     * Position in mCurrentList of the entry being played. Writes are not bounds-checked, so
     * playCurrent checks the value before use.
     */
    public  int                 mCurrentIndex    = 0;
    /**
     * Set from the list in playCurrent and setPlayList, and from the player in onPlayInfoChanged.
     * The title, artist and album getters read it.
     */
    Music                       mCurrentMusic;
    private static final int MSG_PLAY_PREVIOUS = 1;
    private static final int MSG_PLAY_NEXT = 2;
    private static final int MSG_INIT = 11;
    private static final int MSG_STOP_PLAY = 10;
    private static final int MSG_PLAY = 12;
    private static final int MSG_PAUSE = 13;

    /**
     * Set when a connectivity broadcast finds no network. Cleared when the player reports
     * prepared.
     */
    boolean isStopDownloadWhenPause = false;

    /**
     * 设置网络监听
     */
    private BroadcastReceiver mNetworkListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the disconnected case changes state. A reconnect leaves the flag set until the
            // next prepared callback.
            boolean isConnect = ViewUtils.isNetworkAvailable(context);
            if (!isConnect) {
                isStopDownloadWhenPause = true;
            }
        }
    };

    /**
     * Creates the instance lazily with the first context given. Later calls return that instance
     * and ignore their argument.
     */
    public static StreamPlayer getInstance(Context appContext) {
        if (mInstance == null) {
            mInstance = new StreamPlayer(appContext);
        }
        return mInstance;
    }

    public StreamPlayer(Context context) {
        // Delegates to the two-argument constructor with a type of 3.
        this(context, 3);
    }

    public StreamPlayer(Context context, int type) {
        mContext = context;
        // Field initializers, including mHandler and the private listener objects, have already
        // run by this point. So the looper and every listener wired below exist.
        mLogController = PlayLogManager.getInstance(mContext);
        mCurrentList = new ArrayList<Music>();

        // The player is given the same looper that mHandler posts to.
        mMediaPlayer = new OnlinePlayer(context, mHandler.getLooper());
        mMediaPlayer.setOnPreparedListener(mMediaPreparedListener);
        mMediaPlayer.setOnCompletionListener(mMediaCompletionListner);
        mMediaPlayer.setOnSeekCompleteListener(mMediaSeekCompleteListener);
        mMediaPlayer.setOnErrorListener(mMediaErrorListener);
        mMediaPlayer.setOnBufferingUpdateListener(mMediaBufferUpdateListener);
        mMediaPlayer.setOnSeekCompleteListener(mMediaSeekCompleteListener);
        mMediaPlayer.setOnStartPlayListener(mMediaStartPlayListener);
        mMediaPlayer.setOnPlayStateChangedListener(mMediaPlayStateChangedListener);
        mMediaPlayer.setOnBlockListener(mMediaOnBlockListener);
        mMediaPlayer.setOnShowLinkListener(mMediaShowLinkListener);
        mMediaPlayer.setPlayInfoChangedListener(mMediaPlayInfoChangedListener);
        // release unregisters this receiver and then nulls it, so a second release skips the
        // unregister.
        registerNetworkListener();
    }

    private void registerNetworkListener() {
        IntentFilter mIntentFilter = new IntentFilter();
        // Listens for the platform connectivity-change broadcast. The filter is copied into a new
        // IntentFilter when registering.
        mIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mContext.registerReceiver(mNetworkListener, new IntentFilter(mIntentFilter));
    }

    /**
     * 设置无损音乐
     */
    public void prepareLossloessExp(long id) {
        // Requests the "2000" bitrate. That string is numeric and at least 192, so prepare also
        // marks the song HD.
        if (!Music.isValidId(id)) {
            throw new IllegalArgumentException("the invalid song id");
        }
        prepare(id, "2000");
    }

    /**
     * 设置无损音乐(flac)
     */
    public void prepareLossless(long id) {
        if (!Music.isValidId(id)) {
            throw new IllegalArgumentException("the invalid song id");
        }
        // "flac" is the only bitrate string that prepare does not parse as a number.
        prepare(id, "flac");
    }

    /**
     * Default path for play(long) and prepare(Music): it validates the id, then asks for the "128"
     * bitrate.
     */
    private void prepare(long id) {
        if (!Music.isValidId(id)) {
            throw new IllegalArgumentException("the invalid song id");
        }
        prepare(id, "128");
    }

    public void prepare(Music info) {
        // Long.parseLong throws NumberFormatException, a subclass of IllegalArgumentException, for
        // a non-numeric id. playCurrent catches that and moves on with playNext.
        long id = Long.parseLong(info.mId);
        if (!Music.isValidId(id)) {
            throw new IllegalArgumentException("the invalid song id");
        }
        prepare(id);
    }

    public void prepare(long songId, String bitrate) {
        LogUtil.debug(TAG, "play music id = " + songId + " bitrate = " + bitrate);
        // Validation happens before any field is changed, so a rejected call leaves the previous
        // song id and its log in place.
        if (!Music.isValidId(songId) || TextUtil.isEmpty(bitrate)) {
            throw new IllegalArgumentException("the song id or the bitrate is invalid");
        }
        if (!bitrate.equals("flac")) {
            // Any other non-numeric string throws NumberFormatException here, still before state
            // changes.
            int bitrateValue = Integer.valueOf(bitrate).intValue();
            if (bitrateValue >= HD_BITRATE) {
                mIsHD = true;
            }
        }

        // Flushes the log of the song being replaced before its id is overwritten.
        if (mLogPlayId != -1) {
            mLogController.cachePlayLog(mLogPlayId);
            mLogController.sendPlayLog(mLogPlayId);
        }
        mLogIsPause = false;
        mLogPauseTime = -1;
        // Clears position, id, cache flag and state. mPlayerState stays 0 until start sets it to 1
        // at the end of this method.
        resetState();

        mMusicId = songId;
        mBitrate = bitrate;
        LogUtil.debug(TAG, "mMusicId 1: " + mMusicId);
        mMediaPlayer.setDataSource(String.valueOf(mMusicId), mBitrate);
        // start posts MSG_PLAY. The player is only started if the state is still 1 when that
        // message runs.
        start();
    }

    public void release() {
        LogUtil.debug(TAG, "release");
        // Drops every pending message first, so a queued play, next or stop cannot reach the
        // player after release.
        mHandler.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // reset calls the player's reset and clears the fields. The player object itself is kept.
        reset();
        if (mNetworkListener != null) {
            mContext.unregisterReceiver(mNetworkListener);
            mNetworkListener = null;
        }
    }

    public void reset() {
        LogUtil.debug(TAG, "reset()");
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.reset();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        resetState();
    }

    /**
     * Clears only this class's fields. It touches neither the player nor mLogPlayId.
     */
    private void resetState() {
        LogUtil.debug(TAG, "resetState=== ");
        mCurrentPosition = 0;
        mMusicId = 0;
        mIsFileExist = false;
        mPlayerState = 0;
        LogUtil.debug(TAG, "mMusicId 2: " + mMusicId);
    }

    public boolean isPrepared() {
        // This and isPlaying report false, instead of throwing, when no player exists.
        return mMediaPlayer == null ? false : mMediaPlayer.isPrepared();
    }

    public boolean isMusicCacheExit() {
        return mIsFileExist;
    }

    public boolean isPlaying() {
        return mMediaPlayer == null ? false : mMediaPlayer.isPlaying();
    }

    /**
     * Sets the volume.
     *
     * @param leftVolume  Left volume scalar
     * @param rightVolume Right volume scalar
     */
    public void setVolume(float leftVolume, float rightVolume) {
        try {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public int position() {

        try {
            // On IllegalStateException the cached value is returned: the last read or seek
            // position, or 0 after resetState.
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return mCurrentPosition;
    }

    /**
     * Runs on the handler via MSG_PAUSE. Pause time is recorded only if the player call did not
     * throw.
     */
    final void pauseImp() {
        try {
            mMediaPlayer.pause();
            mLogIsPause = true;
            mLogPauseTime = System.currentTimeMillis();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        LogUtil.debug(TAG, "pause ");
        // State is set at once and the queued play is removed. If a MSG_PLAY still runs, it sees 2
        // and does not start.
        mPlayerState = 2;
        mHandler.removeMessages(MSG_PLAY);
        mHandler.sendEmptyMessage(MSG_PAUSE);
    }

    final void startImp() {

        try {
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    public void start() {
        // Adds paused time only to the record belonging to the playing song, which is checked by
        // matching mLogPlayId.
        if (mLogIsPause && mLogPauseTime > 0) {
            // 累计暂停时长到当前播放记录
            long pausedTime = System.currentTimeMillis() - mLogPauseTime;
            if (mLogController.currentRecord != null
                && mLogPlayId == PlayRecord.getRecordId(mLogController.currentRecord) && pausedTime > 0) {
                LogUtil.debug("StreamPlayerLog", "in pause time = " + pausedTime + " playId = " + mLogPlayId);
                mLogController.currentRecord.pauseTime += pausedTime;
            }
            mLogIsPause = false;
            mLogPauseTime = -1;
        }
        // Replacing any queued MSG_PLAY turns repeated starts into one player call.
        mHandler.removeMessages(MSG_PLAY);
        mHandler.sendEmptyMessage(MSG_PLAY);
        mPlayerState = 1;
        LogUtil.debug(TAG, "++++start,mPlayLogId;" + mLogPlayId);
    }

    final void stopImp() {

        try {
            mMediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Clears the fields after stopping, so when this message runs mPlayerState becomes 0,
        // replacing the 3 set by stop.
        resetState();
    }

    public void stop() {
        LogUtil.debug(TAG, "stop");
        mPlayerState = 3;
        mHandler.sendEmptyMessage(MSG_STOP_PLAY);
        // The log is flushed at the call, before the posted stop runs.
        mLogController.cachePlayLog(mLogPlayId);
        mLogController.sendPlayLog(mLogPlayId);
    }

    public int seek(int msec) {
        LogUtil.debug(TAG, " seek position = " + msec);

        try {
            // A seek while paused keeps state 2. From any other state it becomes 1, though no play
            // message is posted here.
            if (mPlayerState != 2) {
                mPlayerState = 1;
            }

            mMediaPlayer.seekTo(msec);

            mCurrentPosition = msec;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // Returns the requested value even when the seek threw.
        return msec;
    }

    public int duration() {
        return mMediaPlayer != null ? mMediaPlayer.getDuration() : 0;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public void setSessionId(int sessionid) {
        if (mMediaPlayer == null) {
            LogUtil.debug(TAG, "the mMediaPlayer is null ,can't set sessionid");
            return;
        }
        mMediaPlayer.setAudioSessionId(sessionid);
    }

    public int getSessionId() {
        int sessionId = 0;
        try {
            // Session ids need API level 9. Below that level, or on IllegalStateException, 0 is
            // returned.
            if (Build.VERSION.SDK_INT >= 9) {
                sessionId = mMediaPlayer.getAudioSessionId();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return sessionId;
    }

    /**
     * 开始播放之后回调
     *
     */
    OnStartPlayListener mStartPlayListener;

    /**
     * 音乐开始缓冲时回调
     *
     */
    OnPreparedListener mPreparedListener;

    /**
     * 播放完毕回调
     */
    OnCompletionListener mCompletionListener;

    /**
     * The online media play buffer update
     *
     */
    OnBufferingUpdateListener mBufferingUpdateListener;

    OnBlockListener mOnBlockListener;

    /**
     * The online media play seek complete listener
     *
     */
    OnSeekCompleteListener mSeekCompleteListener;

    /**
     * The online show/hide link list listener
     *
     */
    OnShowLinkListener mShowLinkListener;

    /**
     * The playlist listener
     *
     */
    PlayinglistManager.OnPlayListListener mPlayListListener;

    /**
     * 开始播放之后回调
     *
     */
    public void setOnStartPlayListener(OnStartPlayListener l) {
        this.mStartPlayListener = l;
    }

    /**
     * 音乐开始缓冲时回调
     *
     */
    public void setOnPreparedListener(OnPreparedListener l) {
        this.mPreparedListener = l;
    }

    /**
     * 播放完毕回调
     *
     */
    public void setOnCompletionListener(OnCompletionListener l) {
        this.mCompletionListener = l;
    }

    /**
     * 缓冲播放回调
     *
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        this.mBufferingUpdateListener = l;
    }

    /**
     * 播放阻塞回调
     *
     */
    public void setOnBlockListener(OnBlockListener l) {
        this.mOnBlockListener = l;
    }

    /**
     * 拖动完成回调
     *
     */
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        this.mSeekCompleteListener = l;
    }

    /**
     * 设置第三方link信息
     *
     */
    public void setOnShowLinkListener(OnShowLinkListener l) {
        this.mShowLinkListener = l;
    }

    /**
     * 播放列表变化回调
     *
     */
    public void setPlaylistListener(PlayinglistManager.OnPlayListListener l) {
        this.mPlayListListener = l;
    }

    public void setAutoResumeDownload(int type) {
        this.isResumeDownloadType = type;
    }

    /**
     * Created during field initialization with no looper argument, so it binds to the looper of
     * the thread constructing StreamPlayer. That thread must have a looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_INIT:
                    // Rebuilds a player only when none exists and a song id is set. It wires the
                    // same listeners as the constructor and restores the last source and bitrate.
                    if (mMediaPlayer == null) {
                        if (mMusicId != 0) {
                            mMediaPlayer = new OnlinePlayer(mContext, getLooper());
                            mMediaPlayer.setOnPreparedListener(mMediaPreparedListener);
                            mMediaPlayer.setOnCompletionListener(mMediaCompletionListner);
                            mMediaPlayer.setOnSeekCompleteListener(mMediaSeekCompleteListener);
                            mMediaPlayer.setOnErrorListener(mMediaErrorListener);
                            mMediaPlayer.setOnBufferingUpdateListener(mMediaBufferUpdateListener);
                            mMediaPlayer.setOnSeekCompleteListener(mMediaSeekCompleteListener);
                            mMediaPlayer.setOnStartPlayListener(mMediaStartPlayListener);
                            mMediaPlayer.setOnPlayStateChangedListener(mMediaPlayStateChangedListener);
                            mMediaPlayer.setOnBlockListener(mMediaOnBlockListener);
                            mMediaPlayer.setOnShowLinkListener(mMediaShowLinkListener);
                            mMediaPlayer.setPlayInfoChangedListener(mMediaPlayInfoChangedListener);

                            mMediaPlayer.setDataSource(String.valueOf(mMusicId), mBitrate);
                        }
                    }
                    break;
                case MSG_PLAY:
                    try {
                        if (mMediaPlayer == null) {
                            LogUtil.debug(TAG, "fails to play in mMediaPlayer is null!");
                            return;
                        }
                        // Same pause accounting as start, for a pause recorded after start ran but
                        // before this message.
                        if (mLogIsPause && mLogPauseTime > 0) {
                            long pausedTime = System.currentTimeMillis() - mLogPauseTime;
                            if (mLogController.currentRecord != null
                                && mLogPlayId == PlayRecord.getRecordId(mLogController.currentRecord)
                                && pausedTime > 0) {
                                mLogController.currentRecord.pauseTime += pausedTime;
                            }
                            mLogIsPause = false;
                            mLogPauseTime = -1;
                        }
                        int mPlayerSessionId = getSessionId();
                        if (mPlayerSessionId > 0) {
                            LogUtil.debug(TAG, "mPlayerSessionId=" + mPlayerSessionId);
                        }
                        // While an ad plays, the start is skipped and the state is left as it is.
                        if (mMediaPlayer.isAdPlaying()) {
                            LogUtil.debug(TAG, "ad  is  playing  should not  execute  start");
                            break;
                        }
                        // Only state 1 starts the player, so a pause or stop issued after start
                        // wins.
                        if (mPlayerState == 1) {
                            startImp();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_PLAY_PREVIOUS:
                    playPreviousImp();
                    break;
                case MSG_PAUSE:
                    pauseImp();
                    break;
                case MSG_PLAY_NEXT:
                    playNextImp();
                    break;
                case MSG_STOP_PLAY:
                    stopImp();
                    break;
                default:
                    break;
            }
        }
    };

    private OnCompletionListener mMediaCompletionListner = new OnCompletionListener() {
        @Override
        public void onCompletion() {
            LogUtil.debug(TAG, "in complete mBitRate = ");
            // Set before the client callback, so a song started from that callback keeps its state.
            mPlayerState = 4;
            mLogController.cachePlayLog(mLogPlayId);
            mLogController.sendPlayLog(mLogPlayId);
            // Clears the log id after flushing, so the next prepare does not send this record
            // again.
            mLogPlayId = -1;
            if (mCompletionListener != null) {
                mCompletionListener.onCompletion();
            }
            LogUtil.debug(TAG, "mMusicId 3: " + mMusicId + "----mPlayerState:" + mPlayerState);
        }

    };

    private OnPreparedListener mMediaPreparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared() {
            // A successful prepare clears the flag that the network listener sets on
            // disconnection.
            isStopDownloadWhenPause = false;

            if (mPreparedListener != null) {
                mPreparedListener.onPrepared();
            }
        }
    };

    private OnErrorListener mMediaErrorListener = new OnErrorListener() {

        @Override
        public void onError(int error) {
            // The error code is not examined. With a non-empty list the index advances and
            // playCurrent plays that entry. Example: a list of 3 at index 2 moves to 3,
            // playCurrent returns, and nothing more plays.
            if (mCurrentList != null && !mCurrentList.isEmpty()) {
                mCurrentIndex++;
            }
            playCurrent();
        }
    };

    /**
     * This listener and the relays below forward player events to the client listener set through
     * the matching setter. They do nothing when none is set.
     */
    private OnSeekCompleteListener mMediaSeekCompleteListener = new OnSeekCompleteListener() {

        @Override
        public void onSeekComplete() {
            if (mSeekCompleteListener != null) {
                mSeekCompleteListener.onSeekComplete();
            }
        }

    };

    private OnBufferingUpdateListener mMediaBufferUpdateListener = new OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            if (mBufferingUpdateListener != null) {
                mBufferingUpdateListener.onBufferingUpdate(percent);
            }
        }
    };

    private OnStartPlayListener mMediaStartPlayListener = new OnStartPlayListener() {
        @Override
        public void onStartPlay() {
            if (mStartPlayListener != null) {
                mStartPlayListener.onStartPlay();
            }
        }
    };

    private OnShowLinkListener mMediaShowLinkListener = new OnShowLinkListener() {
        @Override
        public void onIsShowLink(boolean isShowLink, String songId) {
            if (mShowLinkListener != null) {
                mShowLinkListener.onIsShowLink(isShowLink, songId);
            }
        }

        @Override
        public void onGetShowLink(String showLink, String songId) {
            if (mShowLinkListener != null) {
                mShowLinkListener.onGetShowLink(showLink, songId);
            }
        }
    };

    private OnPlayStateChangedListener mMediaPlayStateChangedListener = new OnPlayStateChangedListener() {
        @Override
        public void onPlayStateChanged() {
            // Player state changes are reported to the playlist listener, since there is no
            // separate client listener for them.
            if (mPlayListListener != null) {
                mPlayListListener.onPlayStatusChanged();
            }
        }

        @Override
        public void onAdVisibleChanged(boolean show, String musicId, int bitRate) {
        }

        @Override
        public void onModeChanged(int mode) {
            if (mPlayListListener != null) {
                mPlayListListener.onModeChanged(mode);
            }
        }

        @Override
        public void onModelChanged(int model) {
            if (mPlayListListener != null) {
                mPlayListListener.onModelChanged();
            }
        }
    };

    private OnBlockListener mMediaOnBlockListener = new OnBlockListener() {
        @Override
        public void onBlock() {
            if (mOnBlockListener != null) {
                mOnBlockListener.onBlock();
            }
        }
    };

    private OnPlayInfoChangedListener mMediaPlayInfoChangedListener = new OnPlayInfoChangedListener() {
        @Override
        public void onPlayInfoChanged(Music music) {
            // Stored before the callback, so the title, artist and album getters already return
            // the new song.
            mCurrentMusic = music;
            if (mPlayListListener != null) {
                mPlayListListener.onPlayInfoChanged();
            }

            // 为当前音乐建立新的播放记录
            long playId;
            if (music == null) {
                playId = -1;
            } else {
                // Each song change creates a PlayRecord that replaces the controller's current
                // record, so pause time and totals are kept only for the latest song.
                PlayRecord record = new PlayRecord();
                record.source = music.mId;
                record.singer = music.mArtist;
                record.singerId = music.mArtistId;
                record.album = music.mAlbumTitle;
                record.title = music.mTitle;
                mLogController.currentRecord = record;
                long recordId = PlayRecord.getRecordId(record);
                if (mLogController.currentRecord != null
                    && recordId == PlayRecord.getRecordId(mLogController.currentRecord)) {
                    System.currentTimeMillis();
                }
                playId = PlayRecord.getRecordId(record);
            }
            mLogPlayId = playId;

            // duration is in milliseconds and totalTime is stored in seconds: 245300 ms becomes
            // 245. A duration of 0 or less leaves totalTime unchanged.
            long totalTime = duration();
            if (mLogController.currentRecord != null
                && mLogPlayId == PlayRecord.getRecordId(mLogController.currentRecord) && totalTime > 0) {
                mLogController.currentRecord.totalTime = totalTime / 1000;
            }
            if (mLogController.currentRecord != null
                && mLogPlayId == PlayRecord.getRecordId(mLogController.currentRecord)) {
                // The start time is stamped when the song info changes.
                mLogController.currentRecord.startTime = System.currentTimeMillis();
            }
        }
    };

    /**
     * Gets the current show link
     */
    public String getShowLink() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getShowLink();
        } else {
            return null;
        }
    }

    public boolean isThirdLink() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isThirdLink();
        } else {
            return false;
        }
    }

    public long getMusicId() {
        try {
            if (mMediaPlayer != null) {
                // Parses the player's id string. No player, or any parse failure, gives 0.
                return Long.parseLong(mMediaPlayer.getMusicId());
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }

    }

    public int getLoadingProgress() {
        return mMediaPlayer != null ? mMediaPlayer.getLoadingProgress() : 0;

    }

    /**
     * 增加列表
     *
     * @param playlist 播放列表
     */
    public void addPlayList(List<Music> playlist) {
        // Locks on the list itself, the same lock setPlayList uses. The index does not move, so
        // appended songs come after the current one.
        synchronized (mCurrentList) {
            if (playlist != null && !playlist.isEmpty()) {
                LogUtil.debug(TAG, "addPlaylist..." + playlist.size());
                mCurrentList.addAll(playlist);
                if (mPlayListListener != null) {
                    mPlayListListener.onPlayListChanged();
                }
            }
        }
    }

    /**
     * 设置播放列表
     *
     * @param playlist 播放列表
     */
    public void setPlayList(List<Music> playlist) {
        synchronized (mCurrentList) {
            // A null or empty list is ignored, and the old list, index and song stay.
            if (playlist != null && !playlist.isEmpty()) {
                LogUtil.debug(TAG, "setPlayList..." + playlist.size());
                mCurrentList.clear();
                mCurrentList.addAll(playlist);
                mCurrentIndex = 0;
                // Only the current song is chosen. Nothing is prepared until play or playCurrent
                // is called.
                mCurrentMusic = mCurrentList.get(mCurrentIndex);
                if (mPlayListListener != null) {
                    mPlayListListener.onPlayListChanged();
                }
                resetAdPolicy();
            }
        }
    }

    public String getMusicTitle() {
        return mCurrentMusic != null ? mCurrentMusic.mTitle : null;
    }

    public String getMusicArtist() {
        return mCurrentMusic != null ? mCurrentMusic.mArtist : null;
    }

    public String getMusicAlbum() {
        return mCurrentMusic != null ? mCurrentMusic.mAlbumTitle : null;
    }

    /**
     * 播放音乐
     *
     * @param info 当前音乐的信息
     */
    public void play(Music info) {
        // indexOf matches with Music.equals. A song that is not in the list does nothing.
        int audio_index = mCurrentList.indexOf(info);
        if (audio_index >= 0 && audio_index < mCurrentList.size()) {
            mCurrentIndex = audio_index;
            playCurrent();
        }
    }

    /**
     * 播放音乐
     *
     * @param id 音乐id
     */
    public void play(long id) {
        prepare(id);
    }

    /**
     * 播放当前音乐
     */
    public void playCurrent() {
        LogUtil.debug(TAG, "playCurrent..." + mCurrentIndex);
        // Returns silently when there is no player or the index is outside 0 to size-1.
        if (mMediaPlayer == null || mCurrentList == null || mCurrentList.size() <= mCurrentIndex
            || mCurrentIndex < 0) {
            return;
        }

        mCurrentMusic = mCurrentList.get(mCurrentIndex);
        // Resets the player before prepare sets the new source on it.
        mMediaPlayer.reset();

        try {
            prepare(mCurrentMusic);
        } catch (IllegalArgumentException e) {
            // An invalid entry is skipped by posting a step to the next one. At the last entry
            // playNext returns false and nothing more plays.
            playNext();
        }

    }

    public void playNextImp() {
        // Runs from MSG_PLAY_NEXT. The bounds checks are in playNext and playCurrent.
        mCurrentIndex++;
        playCurrent();
    }

    public void playPreviousImp() {
        mCurrentIndex--;
        playCurrent();
    }

    /**
     * 播放下一首
     *
     * @return 是否有效
     */
    public boolean playNext() {
        // Returns false at the last item (index size - 1), and nothing is posted.
        if (mCurrentIndex < mCurrentList.size() - 1) {
            // Removing a pending step first turns rapid calls into a single advance.
            mHandler.removeMessages(MSG_PLAY_NEXT);
            mHandler.sendEmptyMessage(MSG_PLAY_NEXT);
            return true;
        } else {
            return false;
        }

    }

    /**
     * 播放上一首
     *
     * @return 是否有效
     */
    public boolean playPrevious() {
        // Index 0 has no previous entry, so nothing is posted.
        if (mCurrentIndex > 0) {
            mHandler.removeMessages(MSG_PLAY_PREVIOUS);
            mHandler.sendEmptyMessage(MSG_PLAY_PREVIOUS);
            return true;
        } else {
            return false;
        }

    }

    /**
     * 查看是否需要提前刷新列表
     */
    public boolean shouldLoadMore() {
        // True within the last three entries: with 10 songs, from index 7 on. An empty list also
        // gives true, since 0 >= -3.
        return mCurrentIndex >= mCurrentList.size() - 3;
    }

    public void resetAdPolicy() {
        if (null != mMediaPlayer) {
            // Delegated to the player. setPlayList calls this each time a new list replaces the
            // old one.
            mMediaPlayer.resetAdPolicy();
        }
    }

    public boolean isAdPlaying() {
        return mMediaPlayer == null ? false : mMediaPlayer.isAdPlaying();
    }

    public int getmCurrentIndex() {
        return mCurrentIndex;
    }

    public void setmCurrentIndex(int mCurrentIndex) {
        // No bounds check. An out-of-range value makes playCurrent return without playing.
        this.mCurrentIndex = mCurrentIndex;
    }

    /**
     * Play-log controller obtained in the constructor. Its currentRecord is read or replaced by
     * the pause, completion and song-change paths.
     */
    PlayLogManager mLogController;

    /**
     * 开始播放之后回调
     */
    public interface OnStartPlayListener {
        void onStartPlay();
    }

    /**
     * 音乐准备完成回调
     */
    public interface OnPreparedListener {
        /**
         * Invoked from the player's prepared event after the network flag is cleared.
         */
        void onPrepared();
    }

    /**
     * 播放完毕回调
     */
    public interface OnCompletionListener {
        void onCompletion();
    }

    /**
     * 缓冲进度回调，percent 为 0-100
     */
    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    /**
     * 播放出错回调，error 为播放器的错误码（如 1100 非付费用户，1001 无权限，1002 无损未授权）
     */
    public interface OnErrorListener {
        /**
         * StreamPlayer's own implementation ignores the code and advances through the list.
         */
        void onError(int error);
    }

    /**
     * 拖动完成回调
     */
    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    /**
     * 播放阻塞回调
     */
    public interface OnBlockListener {
        void onBlock();
    }

    /**
     * 第三方链接回调
     */
    public interface OnShowLinkListener {
        void onIsShowLink(boolean isShowLink, String songId);

        void onGetShowLink(String showLink, String songId);
    }

    /**
     * 播放状态变化回调
     */
    public interface OnPlayStateChangedListener {
        /**
         * StreamPlayer forwards this to the playlist listener's onPlayStatusChanged.
         */
        void onPlayStateChanged();

        void onAdVisibleChanged(boolean show, String musicId, int bitRate);

        void onModeChanged(int mode);

        void onModelChanged(int model);
    }

    /**
     * 播放内容信息变化回调
     */
    public interface OnPlayInfoChangedListener {
        /**
         * StreamPlayer's implementation keeps the Music as the current song and opens a play
         * record for it.
         */
        void onPlayInfoChanged(Music music);
    }
}
