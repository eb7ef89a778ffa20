/*
 * Lets the user pick a range of a local video and then starts cutting it. onCreate asks the FFmpeg
 * graph for the video's length, size and thumbnail size, then builds a thumbnail strip under a
 * SurfaceView preview, with two draggable handles over the strip. Dragging a handle moves it and
 * redraws the frame lines, and calculateTime turns the gap between the handles, plus the strip's
 * scroll, into mStartTime and mDuration; when the finger lifts, the player loops that range
 * through a runnable posted on mBottom. The next button stops the loop, shows a progress dialog
 * and starts a VideoCutTask thread, and handleMsg receives progress and finish messages through
 * mHandler. The player lives from surfaceCreated to surfaceDestroyed, and the FFmpeg graph lives
 * from onCreate to onDestroy.
 */
package com.ss.android.mediaedit;

import FenleRen.UiUtil;
import FenleRen.WeakHandler;
import FenleRen.MessageHandler;
import FenleRen.TaskScheduler;
import FenleRen.KeyValueStore;
import FenleRen.CustomProgressDialog;
import FenleRen.VideoCutTask;
import FenleRen.CutVideoSyncRunnable;
import FenleRen.CutVideoViewsInitializer;
import FenleRen.CutVideoScrollListener;
import FenleRen.FrameThumbnailTask;
import FenleRen.FullScreenToggleClickListener;
import FenleRen.CutSliderTouchListener;
import FenleRen.ConsumeTouchListener;
import FenleRen.CutVideoRunnable;
import FenleRen.CutFrameAdapter;
import FenleRen.AutoUgcFiles;
import FenleRen.DataUsageCounter;
import FenleRen.TimeoutConfig;
import FenleRen.ViewUtils;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediabasic.activity.LiveSSActivity;
import com.ss.android.mediaedit.layoutmanater.SSLinearLayoutManager;
import com.ss.android.medialib.FFMpegInterface;
import com.ss.android.medialib.FFMpegManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CutVideoActivity extends LiveSSActivity
        implements MessageHandler, SurfaceHolder.Callback, View.OnClickListener, View.OnTouchListener, FFMpegInterface {

    private static final String TAG = "CutVideoActivity";
    private boolean mActivityVisible;
    /**
     * Longest range in milliseconds that the full slide span can stand for; onCreate replaces this
     * default with the TimeoutConfig timeout before any layout uses it.
     */
    private int mMaxDuration = AutoUgcFiles.maxCutDuration;
    /**
     * Time the slide span maps to: mMaxDuration for a longer video, otherwise the whole video
     * length (set in initRecyclerView). It is the scale factor in calculateTime.
     */
    private long mMaxCutTime;
    /**
     * Shortest cut that calculateTime allows, and also the time one thumbnail covers when the
     * whole video fits on screen.
     */
    private long mMinDuration = AutoUgcFiles.minCutDuration;
    private TextView mTimeSelected;
    private SurfaceHolder mSurfaceHolder;
    public int mCurStartX;
    public ImageView mLeftSlide;
    public ImageView mRightSlide;
    public String mMp4File;
    public String videoDirPath;
    public String mWavPath;
    public int mEndX;
    public int mVideoWidth;
    public int mVideoHeight;
    public CutFrameAdapter mRecycleViewAdapter;
    public View bottomView;
    private static final int MSG_CUT_VIDEO_PROGRESS = 2;
    private static final int MSG_CUT_VIDEO_FINISH = 1;

    private static final int MSG_THUMB = 546;
    private CustomProgressDialog mCommitDialog;
    public View topView;
    private int mCropWidth;
    private int mCropHeight;
    private ImageView mBack;
    private TextView mNext;
    public String mPath;
    public static final String sFILE_PATH = "file_path";
    private ScrollView mScrollView;
    public int mSlideWidth;
    public ImageView mImgFullScreen;
    /**
     * Built with this activity as its MessageHandler; the messages sent from onCutVideoProgress
     * and onResume are the ones handleMsg switches on.
     */
    public WeakHandler mHandler = new WeakHandler(this);
    private boolean mFingerTouched;
    public int mCurCutX;
    public RelativeLayout mBottom;
    public TextView mTxtSlideHint;
    public int mDuration;

    public long mVideoLength;

    public int mThumbWidth;
    public int mThumbHeight;

    public MediaPlayer mMediaPlayer = null;
    public SurfaceView mSurfaceView = null;
    /**
     * Set true when the cut starts and in onDestroy; volatile so that other threads see a write
     * made on the main thread without locking.
     */
    public volatile boolean mStop;

    public boolean isFullScreen = false;

    /**
     * Start of the selected range in milliseconds, written by calculateTime; cutVideoSync seeks
     * here.
     */
    public int mStartTime;
    public int mOriginCutX;
    public int mStartX;

    public static final String LEFT_SLIDE = "left";
    public static final String Right_SLIDE = "right";

    /**
     * Loop runnable that cutVideoSync posts on mBottom mDuration ms after playback starts. onClick
     * sets it to null, so later pauseMediaPlay calls skip removing it.
     */
    private Runnable mPlayVideoLoop;
    public boolean mCutFinished;

    private float mDownX;

    /**
     * Horizontal scroll of the thumbnail strip in pixels; getStartTime adds it so that scrolling
     * the strip shifts the start time.
     */
    public int mOverallXScroll = 0;

    // Cropped bitmap list.
    public List<Bitmap> mBitmaps = new ArrayList<>();

    private boolean mIsMove;
    /**
     * Rightmost x the right handle may reach; set in initSlide, and handleRightSlide clamps to it.
     */
    private int mSlideRangeMax;

    public int mSlideDistance;

    /**
     * Right handle's starting left margin when the video fits on screen; calculateTime reuses it
     * to get the strip's pixel span.
     */
    private int mInitRightSlideLeftMargin;

    private float mSlideNowX;
    /**
     * Inset of the selectable span from each screen edge, one twelfth of the screen width (half a
     * thumbnail). initRecyclerView sets it and initSlide reads it, so that order in onCreate must
     * hold.
     */
    public int mBottomLeftMargin;

    /**
     * Milliseconds that one thumbnail width stands for; getStartTime converts pixels to time with
     * it.
     */
    public long mSampleTime;
    long mMakeStart;
    /**
     * -1 means no cut timing is pending; onClick stamps it and handleMsg resets it.
     */
    private long mCutStartTime = -1;
    private long mActivityId = 0;
    private String mActName;

    @Override
    public void onClick(View v) {
        if (v.getId() == mBack.getId()) {
            finish();
        } else if (v.getId() == mNext.getId()) {
            // The loop is removed and nulled before pausing, so nothing restarts playback during
            // the cut. calculateTime runs before the thread is built, so mStartTime and mDuration
            // match the handles' final positions.
            mStop = true;
            mCutStartTime = System.currentTimeMillis();
            mBottom.removeCallbacks(mPlayVideoLoop);
            mPlayVideoLoop = null;

            pauseMediaPlay();
            // Once this is non-null, surfaceCreated no longer auto-plays, so a recreated surface
            // does not restart the preview during the cut.
            mCommitDialog = CustomProgressDialog.show(this, getResources().getString(R.string.process));
            FFMpegManager.getInstance().a(this);
            calculateTime();
            Thread thread = new Thread(new VideoCutTask(this));
            thread.start();
        }
    }

    /**
     * A null player or one in a bad state throws inside the try and is only logged, so the
     * callback removal below still runs.
     */
    public final void pauseMediaPlay() {
        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mBottom != null && mPlayVideoLoop != null) {
            mBottom.removeCallbacks(mPlayVideoLoop);
        }
    }

    private void initRunnable() {
        mPlayVideoLoop = new CutVideoSyncRunnable(this);
    }

    /**
     * Any queued loop is removed first so only one is ever pending. The player then plays from
     * mStartTime, and the loop fires mDuration ms later: with start 4000 and duration 6000, it
     * fires when playback reaches 10000 ms.
     */
    public final void cutVideoSync() {
        if (mMediaPlayer != null) {
            if (mPlayVideoLoop != null) {
                mBottom.removeCallbacks(mPlayVideoLoop);
            }
            mMediaPlayer.seekTo(mStartTime);
            mMediaPlayer.start();
            mBottom.postDelayed(mPlayVideoLoop, mDuration);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_video);
        Intent intent = getIntent();
        if (intent != null) {
            mActivityId = intent.getLongExtra("activity_id", 0);
            mActName = intent.getStringExtra("activity_name");
        }
        mPath = intent.getStringExtra(sFILE_PATH);
        // The configured timeout overrides the AutoUgcFiles default, so every later use of
        // mMaxDuration sees this value.
        mMaxDuration = (int) TimeoutConfig.getInstance().getTimeout();
        mBottom = (RelativeLayout) findViewById(R.id.bottom);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mTimeSelected = (TextView) findViewById(R.id.tv_time);
        mSurfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
        mScrollView = (ScrollView) findViewById(R.id.scrollView1);
        mImgFullScreen = (ImageView) findViewById(R.id.img_fullscreen);
        mTxtSlideHint = (TextView) findViewById(R.id.tv_slidehint);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initArguments();
        FFMpegManager manager = FFMpegManager.getInstance();
        // [status, length, width, height, thumbWidth, thumbHeight]
        int[] videoInfo = manager.ffmpegInvoker.initVideoToGraph(mPath, mCropWidth, mCropHeight);
        // A status of 0 means the video parsed. The init order matters: initRecyclerView sets
        // mBottomLeftMargin, mMaxCutTime and mSampleTime, which initSlide and calculateTime read.
        // On failure the graph is released and the activity finishes.
        if (videoInfo[0] == 0) {
            mVideoLength = videoInfo[1];
            // mDuration starts as the whole video; surfaceCreated caps it at mMaxDuration before
            // the first loop.
            mDuration = (int) mVideoLength;
            mMaxCutTime = mMaxDuration;
            mVideoWidth = videoInfo[2];
            mVideoHeight = videoInfo[3];
            mThumbWidth = videoInfo[4];
            mThumbHeight = videoInfo[5];
            initRunnable();
            initRecyclerView();
            mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
            initSurfaceView();
            initClick();
            getThumb();
            initSlide();
        } else {
            UiUtil.showToastResId(this, R.string.parse_error);
            FFMpegManager.getInstance().ffmpegInvoker.uninitVideoToGraph();
            finish();
        }
    }

    private void initArguments() {
        // Thumbnails are square and one sixth of the screen width, so six fill the screen: 1080 px
        // gives 180 by 180.
        mCropWidth = mCropHeight = UiUtil.getScreenWidth(this) / 6;
    }

    private void initSlide() {
        mRightSlide = new ImageView(this);
        mRightSlide.setScaleType(ImageView.ScaleType.FIT_XY);
        mBottom.addView(mRightSlide);
        mRightSlide.setImageResource(R.drawable.slide);

        // Handles are a thumbnail tall plus 4dp, and 3/13 of that wide: on a 1080 px screen at
        // density 3 that is 192 px tall and 44 px wide.
        int slideHeight = (int) (UiUtil.getScreenWidth(this) / 6 + UiUtil.dpToPx(this, 4));
        mSlideWidth = (int) (slideHeight * 3d / 13);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mSlideWidth, slideHeight);

        params.topMargin = (int) UiUtil.dpToPx(this, 5);

        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Whether need to place at the longest end of the video.
        if (mVideoLength <= mMaxDuration) {
            // The video fits, so the right slide sits where the thumbs end. Each thumb is
            // mMinDuration ms wide and mCropWidth px wide. mCropWidth equals mCropHeight, so both
            // branches use the same thumb width. With mMinDuration at 3000 ms, a 10500 ms video
            // ends 3.5 thumbs after the margin.
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            Logger.e(TAG, "INIT mVideoLength: " + mVideoLength);
            int countPart = (int) (mVideoLength / mMinDuration);

            Logger.e(TAG, "INIT THUMB COUNT: " + countPart);
            if (mVideoLength % mMinDuration == 0) {
                mInitRightSlideLeftMargin = mBottomLeftMargin + countPart * mCropHeight;
            } else {
                // Add the width of the partial last frame.
                int countPartRemain = (int) (mVideoLength % mMinDuration);
                mInitRightSlideLeftMargin = mBottomLeftMargin
                        + countPart * mCropWidth
                        + (int) (countPartRemain * 1.0 / mMinDuration * mCropWidth);
            }
            params.leftMargin = mInitRightSlideLeftMargin;
            mSlideRangeMax = params.leftMargin;
        } else {
            // Place on the longest end of the video.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The right margin puts the handle's left edge at screen width minus
            // mBottomLeftMargin, the same value as mSlideRangeMax, so it starts at its limit: 1080
            // - 46 - 44 = 990 = 1080 - 90.
            params.rightMargin = mBottomLeftMargin - mSlideWidth;
            mSlideRangeMax = UiUtil.getScreenWidth(this) - mBottomLeftMargin;
        }
        mRightSlide.setLayoutParams(params);
        mRightSlide.setOnTouchListener(this);
        mRightSlide.setTag(Right_SLIDE);

        mLeftSlide = new ImageView(this);
        mLeftSlide.setScaleType(ImageView.ScaleType.FIT_XY);
        mBottom.addView(mLeftSlide);
        mLeftSlide.setImageResource(R.drawable.slide);

        RelativeLayout.LayoutParams paramsLeft = new RelativeLayout.LayoutParams(mSlideWidth, slideHeight);

        paramsLeft.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        paramsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        paramsLeft.topMargin = (int) UiUtil.dpToPx(this, 5);
        // The left handle's right edge sits exactly at mBottomLeftMargin, where the strip's
        // selectable span begins; calculateTime measures from this edge.
        paramsLeft.leftMargin = mBottomLeftMargin - mSlideWidth;
        mLeftSlide.setLayoutParams(paramsLeft);

        mLeftSlide.setOnTouchListener(this);
        mLeftSlide.setTag(LEFT_SLIDE);

        // 初始化Slide 位置.
        mRecyclerView.post(new CutVideoViewsInitializer(this));
    }

    /**
     * Draws the two frame lines between the handles. Both topView and bottomView must be non-null
     * before a handle is dragged.
     */
    public final void changeYellowLine(int startX, int lineLength) {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(lineLength, (int) dp2px(2));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.leftMargin = startX;
        params.topMargin = (int) dp2px(5);
        topView.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(lineLength, (int) dp2px(2));
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params2.leftMargin = startX;
        // The top line covers 5dp to 7dp and this one starts at 7dp plus the thumbnail height. A
        // handle spans 5dp to 9dp plus that height, so the lines frame the handles' top and bottom
        // edges.
        params2.topMargin = (int) dp2px(5 + 2) + mCropHeight;
        bottomView.setLayoutParams(params2);

    }

    private RecyclerView mRecyclerView;

    private void initRecyclerView() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.width = UiUtil.getScreenWidth(this);
        // Half a thumbnail wide (1080 / 12 = 90), so the span between the two insets holds exactly
        // five thumbnails (900 px).
        mBottomLeftMargin = (int) ((UiUtil.getScreenWidth(this) * 1d / 12));
        params.leftMargin = 0;
        params.height = mCropHeight;
        mRecyclerView.setLayoutParams(params);
        LinearLayoutManager layoutManagerCut = new SSLinearLayoutManager(this);
        layoutManagerCut.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManagerCut);
        mRecycleViewAdapter = new CutFrameAdapter(this, mBitmaps, mCropHeight, mVideoLength);
        mRecyclerView.setAdapter(mRecycleViewAdapter);

        // Register the scroll listener on the view's listener list.
        CutVideoScrollListener scrollListener = new CutVideoScrollListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);

        RelativeLayout.LayoutParams paramsL = (RelativeLayout.LayoutParams) mTimeSelected.getLayoutParams();
        // Keeps the time label 20dp above the strip, whose height is mCropHeight.
        paramsL.bottomMargin = (int) (mCropHeight + UiUtil.dpToPx(this, 20));
        mTimeSelected.setLayoutParams(paramsL);
        // For a longer video, the five-thumbnail span stands for mMaxDuration, so each thumbnail
        // covers a fifth of it: 15000 ms gives 3000 ms per thumbnail. Otherwise each thumbnail
        // covers mMinDuration, and the strip's width follows the video length.
        if (mVideoLength > mMaxDuration) {
            mMaxCutTime = mMaxDuration;
            mSampleTime = mMaxCutTime / 5;
        } else {
            // 后面就用mMinDuration了
            mMaxCutTime = mVideoLength;
            mSampleTime = mMinDuration;
        }

        mRecycleViewAdapter.sampleTime = mSampleTime;
        // Shown in whole seconds, rounded half up: 10500 ms shows as 11.
        int duration = (int) Math.round(mMaxCutTime * 1d / 1000);
        mTimeSelected.setText(String.format(getResources().getString(R.string.time_select), duration));
    }

    private void getThumb() {
        TaskScheduler.getInstance().submit(null, new FrameThumbnailTask(this), 0);
    }

    private void initSurfaceView() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSurfaceView.getLayoutParams();
        final int h = UiUtil.getScreenHeight(this);
        final int w = UiUtil.getScreenWidth(this);
        goOriginVideoSize(params, h, w);
        // 16:9横拉到满屏.
        if (mVideoHeight * 9 >= (mVideoWidth << 4) - 10) {
            mImgFullScreen.setVisibility(View.GONE);
        }
        mImgFullScreen.setImageResource(R.drawable.ic_fullscreen);
        mImgFullScreen.bringToFront();
        mImgFullScreen.setOnClickListener(
                new FullScreenToggleClickListener(this, w, params, h));

        // These views are raised above the surface so the preview does not cover them.
        findViewById(R.id.rl_control).bringToFront();
        findViewById(R.id.tv_time).bringToFront();
        findViewById(R.id.bottom).bringToFront();
    }

    /**
     * Makes the preview 16:9 portrait at screen width, with the width scaled to the video's aspect
     * and centred by a negative x. For w 1080 and a 1920x1080 video: height 1920, width 3413, x
     * -1166, and mOriginCutX becomes 1920 * 1166 / 3413 = 655 video pixels.
     */
    public final void goFullScreen(int w, LinearLayout.LayoutParams params, int h) {
        // 竖版
        final int newLayoutHeight = (int) (w * 1d * 16 / 9);
        params.height = newLayoutHeight;
        int newLayoutWidth = (int) (newLayoutHeight * 1d * mVideoWidth / mVideoHeight);
        params.width = newLayoutWidth;
        params.topMargin = 0;
        int overAllX = -((newLayoutWidth - w) >> 1);
        mSurfaceView.setX(overAllX);
        int initX = (int) (mVideoWidth * 1d * Math.abs(overAllX) / newLayoutWidth);
        mOriginCutX = initX;
        mSurfaceView.setLayoutParams(params);
        mSurfaceView.setZOrderOnTop(false);
        mScrollView.setOnTouchListener(new CutSliderTouchListener(this, w, newLayoutWidth));
    }

    /**
     * Fits the video to screen width and centres it vertically when it is shorter than the screen:
     * a 1920x1080 video on a 1080x1920 screen is 607 px tall with a 656 px top margin.
     */
    public final void goOriginVideoSize(LinearLayout.LayoutParams params, int h, int w) {
        // 横板.
        params.height = (int) (1d * w * mVideoHeight / mVideoWidth);
        params.width = w;
        params.topMargin = params.height < h ? (h - params.height) / 2 : 0;
        mSurfaceView.setLayoutParams(params);
        mSurfaceView.setZOrderOnTop(false);
        mSurfaceView.setX(0);
        mScrollView.setOnTouchListener(new ConsumeTouchListener());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player exists only while the surface does; if it cannot be created, the activity
        // closes.
        mMediaPlayer = MediaPlayer.create(this, Uri.parse(mPath));
        if (mMediaPlayer == null) {
            finish();
            return;
        }

        mMediaPlayer.getDuration();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setDisplay(mSurfaceHolder);
        if (mCommitDialog == null) {
            mMediaPlayer.start();
            // Caps the first loop at mMaxDuration: a 40000 ms video loops its first 15000 ms when
            // the limit is 15000.
            mDuration = Math.min(mDuration, mMaxDuration);
            cutVideoSync();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseMediaPlayer();
    }

    /**
     * Stops only a playing player, then releases it and sets the field to null, so the second call
     * (surfaceDestroyed, then onDestroy) does nothing.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }

            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // mStop is raised first. The bitmaps are recycled after the player and loop are gone;
        // CutFrameAdapter was given this same list.
        mStop = true;
        super.onDestroy();
        mBottom.removeCallbacks(mPlayVideoLoop);
        releaseMediaPlayer();
        for (Bitmap bitmap : mBitmaps) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        FFMpegManager.getInstance().ffmpegInvoker.uninitVideoToGraph();
        FFMpegManager.getInstance().a(null);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_CUT_VIDEO_FINISH:
                // A finish that arrives while the activity is hidden is dropped here; onResume
                // replays it when mCutFinished is set.
                if (mActivityVisible) {
                    if (mCutStartTime > 0) {
                        long cutEndTime = System.currentTimeMillis();
                        File file = new File(mPath);
                        long size = 0;
                        if (file.exists()) {
                            size = file.length();
                        }
                        mCutStartTime = -1;
                    }
                    UiUtil.showToastResId(this, R.string.process_success);
                    mCommitDialog.dismiss();
                    mCutFinished = false;
                    ViewUtils.startActivity(this, getNextIntent());
                }
                break;
            case MSG_CUT_VIDEO_PROGRESS:
                int progress = msg.arg1;
                if (mCommitDialog != null && mCommitDialog.isShowing()) {
                    // Only values below 100 reach the dialog, and only while it is showing.
                    if (progress < 100) {
                        mCommitDialog.setProgress(progress);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Packs the cut output paths into one bundle. The target screen depends on the stored series:
     * when both id and name are non-empty it is VideoPublishEditActivity with the series extras,
     * otherwise a group selection screen. The icon is passed even if it is empty.
     */
    private Intent getNextIntent() {
        Intent intentShare = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("path", mMp4File);
        bundle.putString("dir", AutoUgcFiles.rootDir);
        bundle.putString("wav", mWavPath);
        bundle.putString("com.ss.android.ugc.live.intent.extra.VIDEO_DIR_PATH", videoDirPath);
        bundle.putInt("com.ss.android.ugc.live.intent.extra.video_type", 2);
        bundle.putString("source_type", "gallery");
        bundle.putLong("activity_id",mActivityId);
        bundle.putString("activity_name",mActName);
        intentShare.putExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO", bundle);

        String seriesId = (String) KeyValueStore.getInstance().get("series_choose_series_id");
        String seriesName = (String) KeyValueStore.getInstance().get("series_choose_series_name");
        String seriesIcon = (String) KeyValueStore.getInstance().get("series_choose_series_icon");
        if (!TextUtils.isEmpty(seriesId) && !TextUtils.isEmpty(seriesName)) {
            intentShare.setComponent(new ComponentName("com.ss.android.auto.ugc.video",
                    VideoPublishEditActivity.class.getName()));
            intentShare.putExtra("series_choose_series_id", seriesId);
            intentShare.putExtra("series_choose_series_name", seriesName);
            intentShare.putExtra("series_choose_series_icon", seriesIcon);
        } else {
            intentShare.setComponent(new ComponentName("AutoDrivers",
                    "com.ss.android.auto.drivers.GroupSelectActivity"));
            intentShare.putExtra("tab_name", "车系圈子,其他圈子");
            intentShare.putExtra("tab_index", 0);
            intentShare.putExtra("from_type", "from_upload");
            intentShare.putExtra("group_choose_from_ugc", true);
        }

        return intentShare;
    }

    //--------------------------------Slide--------------------------------
    @Override
    public void onBackPressed() {
        // Routes through onClick, so the back button and the system back key both finish the
        // activity.
        mBack.performClick();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the two handles carry a tag; any other view is passed on by returning false.
        // Returning true for the handles keeps the move and up events coming to this listener.
        String tag = (String) v.getTag();
        if (tag == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsMove = false;
                pauseMediaPlay();
                // The raw touch x and the handle's x are both recorded, so each move places the
                // handle by finger delta rather than by absolute position.
                mDownX = event.getRawX();
                if (tag.equals(LEFT_SLIDE)) {
                    mSlideNowX = mLeftSlide.getX();
                } else {
                    mSlideNowX = mRightSlide.getX();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                mIsMove = true;
                if (tag.equals(LEFT_SLIDE)) {
                    handleLeftSlide(event);
                    int startTime = getStartTime();
                    // Dragging the left handle scrubs the preview to the new start; the right
                    // handle only changes the length.
                    mMediaPlayer.seekTo(startTime);
                } else {
                    handleRightSlide(event);
                }
                calculateTime();
                break;

            case MotionEvent.ACTION_UP:
                // On release, the range is recomputed and the loop restarts from the new start.
                cutVideo();
                break;
            default:
                break;
        }
        return true;
    }

    private void calculateTime() {
        int totalDistance;
        // A longer video maps mMaxCutTime over the five-thumbnail span; a shorter one maps it over
        // the strip's own pixel width.
        if (mMaxCutTime >= mMaxDuration) {
            totalDistance = UiUtil.getScreenWidth(this) - mBottomLeftMargin * 2;
        } else {
            totalDistance = mInitRightSlideLeftMargin - mBottomLeftMargin;
        }
        Logger.e(TAG, "totalDistance: " + totalDistance);
        // Converts the pixel gap between the handles' inner edges to time: with a 900 px span,
        // mMaxCutTime 15000 and a 600 px gap, the result is 10000 ms.
        long duration = (int) (mMaxCutTime * 1d * (mRightSlide.getX() - mLeftSlide.getX() - mSlideWidth) / totalDistance);

        // Below 2500 ms, the previous mStartTime and mDuration stay as they were.
        if (duration >= 2500) {
            int startTime = getStartTime();
            // 小于最小时长.
            duration = (duration < mMinDuration) ? mMinDuration : duration;
            duration = (duration > mVideoLength) ? mVideoLength : duration;
            // Keeps the range inside the video: start 8000 with duration 10000 in a 15000 ms video
            // becomes 7000.
            if (startTime + duration > mVideoLength) {
                duration = mVideoLength - startTime;
            }
            Logger.e(TAG, "cut duration: " + duration);
            Logger.e(TAG, "startTime: " + startTime);
            mDuration = (int) duration;
            int d = (int) Math.round(duration * 1d / 1000);
            mTimeSelected.setText(String.format(getResources().getString(R.string.time_select), d));

            mStartTime = startTime;
        }
    }

    public final int getStartTime() {
        // Pixels from the strip's start to the left handle's right edge, including scroll, floored
        // at 0. With scroll 360, x 46, width 44 and inset 90, this is 360 px; at 3000 ms per 180
        // px thumbnail, that is 6000 ms.
        int totalCutPartCount = (int) (mOverallXScroll + mLeftSlide.getX() + mSlideWidth - mBottomLeftMargin);
        totalCutPartCount = totalCutPartCount < 0 ? 0 : totalCutPartCount;
        int startTime = (int) (totalCutPartCount * mSampleTime / mCropHeight);
        return startTime;
    }

    public final void cutVideo() {
        calculateTime();
        cutVideoSync();
        Logger.e(TAG, mLeftSlide.getY() + " " + mRecyclerView.getY() + " " + mLeftSlide.getHeight()
                + " " + mRecyclerView.getHeight());
    }

    private void handleRightSlide(MotionEvent event) {
        float moveX = event.getRawX() - mDownX + mSlideNowX;
        // Here frame need to align right side.
        if (moveX > mSlideRangeMax) {
            // The max clamp runs before the one-thumbnail gap check, so when the two conflict the
            // gap wins.
            moveX = mSlideRangeMax;
        }
        // Do a calculation and force to reach one frame.
        if (moveX - mLeftSlide.getX() - mSlideWidth < UiUtil.getScreenWidth(this) / 6) {
            // Keeps at least one thumbnail width between the handles: with the left handle at x 46
            // and a 44 px handle on a 1080 px screen, the right handle cannot go left of 46 + 180
            // + 44 = 270.
            moveX = mLeftSlide.getX() + UiUtil.getScreenWidth(this) / 6 + mSlideWidth;
        }
        // A zero-duration animation moves the handle at once.
        mRightSlide.animate()
                .x(moveX)
                .y(mRightSlide.getY())
                .setDuration(0)
                .start();
        changeYellowLine((int) mLeftSlide.getX(), (int) (moveX - mLeftSlide.getX() + mLeftSlide.getWidth()));
    }

    private void handleLeftSlide(MotionEvent event) {
        float mLeftSlideX = event.getRawX() - mDownX + mSlideNowX;
        // 至少一帧宽
        if (mRightSlide.getX() - mLeftSlideX - mSlideWidth < UiUtil.getScreenWidth(this) / 6) {
            mLeftSlideX = mRightSlide.getX() - mSlideWidth - UiUtil.getScreenWidth(this) / 6;
        }
        // 撞墙.
        if (mLeftSlideX < mBottomLeftMargin - mSlideWidth) {
            mLeftSlideX = mBottomLeftMargin - mSlideWidth;
        }
        mLeftSlide.animate()
                .x(mLeftSlideX)
                .y(mLeftSlide.getY())
                .setDuration(0)
                .start();
        changeYellowLine((int) mLeftSlideX, (int) (mRightSlide.getX() - mLeftSlideX + mLeftSlide.getWidth()));
    }

    private float dp2px(int dp) {
        return UiUtil.dpToPx(this, dp);
    }

    private void initClick() {
        // mBack and mNext exist only after a successful onCreate; onClick tells them apart by view
        // id.
        mBack = (ImageView) findViewById(R.id.back);
        mBack.setOnClickListener(this);
        mNext = (TextView) findViewById(R.id.next);
        mNext.setOnClickListener(this);
    }

    @Override
    public void onCutVideoProgress(int progress) {
        // Progress goes through mHandler, so the dialog is changed in handleMsg and not in this
        // callback.
        Message message = new Message();
        message.what = MSG_CUT_VIDEO_PROGRESS;
        message.arg1 = progress;

        mHandler.sendMessage(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityVisible = true;
        // Replays a finish that was dropped while the activity was hidden, now that
        // mActivityVisible is true.
        if (mCutFinished) {
            Message message = new Message();
            message.what = MSG_CUT_VIDEO_FINISH;
            mHandler.sendMessage(message);
            mCutFinished = false;
        }
        mMakeStart = System.currentTimeMillis();
        mLeftSlide.post(new CutVideoRunnable(this));
    }

    @Override
    protected void onPause() {
        // Removing the loop keeps it from firing while the activity is hidden; mActivityVisible
        // then makes handleMsg hold back a finish.
        mBottom.removeCallbacks(mPlayVideoLoop);
        super.onPause();
        mActivityVisible = false;
        DataUsageCounter.getInstance();
        DataUsageCounter.addBytes(System.currentTimeMillis() - mMakeStart);
    }
}
