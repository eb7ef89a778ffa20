/*
 * Lets the user pick a video cover frame by dragging a box along a strip of five thumbnails.
 * startActivityForResult packs the video data into extras. onCreate reads them back, sizes the
 * SurfaceView to the video's aspect ratio and registers a surface callback. Progress then arrives
 * as messages in handleMsg. MSG_INIT_ENV with status 0 starts thumbnail extraction. interface_func
 * collects bitmaps and posts MSG_SMALL_THUMB once five are in, which lays out the strip and adds
 * the drag box. Dragging turns the box offset into mStartTime and draws that frame, and
 * MSG_SAVE_COVER returns the cover path and time to the caller.
 */
package com.ss.android.mediaedit;

import FenleRen.UiUtil;
import FenleRen.WeakHandler;
import FenleRen.MessageHandler;
import FenleRen.TaskScheduler;
import FenleRen.BackClickListener;
import FenleRen.CoverCommitClickListener;
import FenleRen.CoverPositionRunnable;
import FenleRen.GetThumbnailsCallable;
import FenleRen.CoverTouchListener;
import FenleRen.CoverSurfaceCallback;
import FenleRen.DismissDialogClickListener;
import FenleRen.FinishActivityClickListener;
import FenleRen.RoundedBorderView;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediabasic.activity.LiveSSActivity;
import com.ss.android.medialib.SelectCoverManager;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoverActivity extends LiveSSActivity implements MessageHandler, View.OnTouchListener, SelectCoverManager.interface_name {

    /**
     * Height in dp of the bottom area, subtracted when sizing a portrait surface.
     */
    private static final int BOTTOM_VIEW_HEIGHT = 176;
    /**
     * Left margin in dp of the thumbnail strip. Both the drag limits and the offset in
     * caculateTime are measured from it.
     */
    private static final int BOTTOM_MARGIN = 24;
    public static final String TAG = ChooseCoverActivity.class.getSimpleName();
    /**
     * Message ids handled in handleMsg.
     */
    private static final int MSG_INIT_ENV = 273;
    private static final int MSG_SAVE_COVER = 274;
    private static final int MSG_SMALL_THUMB = 276;
    /**
     * Sent as the request code here and also used as the result code set in handleMsg.
     */
    public static final int REQUEST_CODE_SELECT_COVER = 275;

    private static final int BOTTOM_THUMB_COUNT = 5;
    public boolean mHasInited;

    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Pixel side of each square thumbnail: the screen width minus 52dp, split BOTTOM_THUMB_COUNT
     * ways.
     */
    public int mImageHeight;
    private static final int LINE_WIDTH_DIP = 2;
    public int mCoverWidth;
    public int mCoverHeight;
    public Context mContext;
    public String mCoverPath;
    public long mEffectInput;

    private RelativeLayout mBottomLayout;
    private LinearLayout mThumbGroup;
    /**
     * Filled by interface_func. When its size reaches BOTTOM_THUMB_COUNT, the strip is laid out.
     */
    private List<Bitmap> mBitmaps = new ArrayList<Bitmap>();
    private float mDownX;
    /**
     * mDownX and mSlideNowX record the raw pointer x and the box x at ACTION_DOWN, and each move
     * is applied relative to them.
     */
    private float mSlideNowX;

    public RoundedBorderView mPickCoverDragView;
    public String videoDirPath;

    /**
     * Pixel gap between thumbnails (2dp), set in initArguments.
     */
    private int itemLM = 0;

    public String mInputFile;
    public String mReverseFile;
    public String mInputWavFile;
    public int mEffect;
    public int[] mMixEffects;
    public int mVideoDuration;
    private SurfaceView mSurfaceView;
    /**
     * Chosen cover time. saveTime keeps the value passed in, so onBackPressed can tell whether the
     * choice changed.
     */
    public int mStartTime;
    public int saveTime;
    public SurfaceHolder mSurfaceHolder;
    public WeakHandler mHandler;
    public ProgressDialog mCommitDialog;
    /**
     * Pixel travel of the drag box, four thumbnail widths. The box offset divided by this gives
     * the fraction of the video.
     */
    public int mTotalMoveDistance;

	/**
	 * The extra keys written here must match the ones read in initArguments, because the two are
	 * paired only by string.
	 */
	public static void startActivityForResult(Activity context, int videoDuration, int videoWidth, int videoHeight,
			String videoFile, String reverseInputFile, String wavInputFile, String videoDirPath,
			int startTime, int effect,
			long effectInput, int[] mix){
		Intent intent = new Intent(context, ChooseCoverActivity.class);
		intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_LENGTH", videoDuration);
		intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_WIDTH", videoWidth);
		intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_HEIGHT", videoHeight);
		intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_PATH", videoFile);
        intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_REVERSE_PATH", reverseInputFile);
        intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_WAV_PATH", wavInputFile);
		intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_DIR_PATH", videoDirPath);
		intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_POSTER", startTime);
		intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_EFFECT", effect);
		intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_EFFECT_INPUT", effectInput);
		intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_MIX_EFFECT", mix);
		context.startActivityForResult(intent, REQUEST_CODE_SELECT_COVER);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_cover);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// initArguments runs before initViews because surface sizing needs the video dimensions it
		// reads.
		initArguments();
		initViews();

	}

	private void initArguments() {
		Intent intent = getIntent();
		if(null != intent) {
			mVideoDuration = intent.getIntExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_LENGTH", 0);
			// A missing width or height falls back to 540x960, a portrait frame.
			mVideoWidth = intent.getIntExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_WIDTH", 540);
			mVideoHeight = intent.getIntExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_HEIGHT", 960);
            videoDirPath = intent.getStringExtra("com.ss.android.ugc.live.intent.extra.VIDEO_DIR_PATH");
            mInputFile = intent.getStringExtra("com.ss.android.ugc.live.intent.extra.VIDEO_PATH");
            mReverseFile = intent.getStringExtra("com.ss.android.ugc.live.intent.extra.VIDEO_REVERSE_PATH");
            mInputWavFile = intent.getStringExtra("com.ss.android.ugc.live.intent.extra.VIDEO_WAV_PATH");
            mEffect = intent.getIntExtra("com.ss.android.ugc.live.intent.extra.VIDEO_EFFECT", 0);
            mEffectInput = intent.getLongExtra("com.ss.android.ugc.live.intent.extra.VIDEO_EFFECT_INPUT", 0);
            mMixEffects = intent.getIntArrayExtra("com.ss.android.ugc.live.intent.extra.VIDEO_MIX_EFFECT");
			Logger.e(TAG, "mVideoDuration: " + mVideoDuration);

			Logger.e(TAG, "mCoverPath:" + mCoverPath);

            mHandler = new WeakHandler(this);
            saveTime = getIntent().getIntExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_POSTER", 0);

            // A positive incoming poster time preselects that position. Zero leaves mStartTime at
            // 0.
            if (saveTime > 0) {
                mStartTime = saveTime;
            }
			itemLM = (int) UiUtil.dpToPx(ChooseCoverActivity.this, LINE_WIDTH_DIP);
		}
	}

	private void initViews() {
		View back = findViewById(R.id.iv_back);
		TextView finish = (TextView) findViewById(R.id.tv_select_cover_finish);
		mSurfaceView = (SurfaceView) findViewById(R.id.surface_view);
		mBottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom_view);
		mThumbGroup = (LinearLayout) findViewById(R.id.ll_cover_group);

		back.setOnClickListener(new BackClickListener(this));
		finish.setOnClickListener(new CoverCommitClickListener(this));
		// mContext is set before it is used for the thumbnail size and in initSurfaceView.
		mContext = this;
		// For example, a 1080 px screen at density 3 gives (1080 - 156) / 5 = 184 px per
		// thumbnail.
		mImageHeight = (int) ((UiUtil.getScreenWidth(mContext) - UiUtil.dpToPx(mContext, 52))/BOTTOM_THUMB_COUNT);

		initSurfaceView();
	}

	public final void initBottomView() {
		initThumbView();
	}

	private void initDragView() {
		mPickCoverDragView = new RoundedBorderView(ChooseCoverActivity.this);
		RelativeLayout.LayoutParams param= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The box is 4dp wider than a thumbnail and 40dp taller than it is wide. Its left margin
		// is 2dp past the strip margin.
		param.width = (int) (mImageHeight + UiUtil.dpToPx(mContext, 4));
		param.height = (int) (param.width + UiUtil.dpToPx(mContext, 40));
		param.topMargin = (int) UiUtil.dpToPx(mContext, 34);
		param.leftMargin = (int) UiUtil.dpToPx(mContext, BOTTOM_MARGIN + 2);
		mPickCoverDragView.setLayoutParams(param);
		mBottomLayout.addView(mPickCoverDragView);
		mPickCoverDragView.strokeWidth = (int) UiUtil.dpToPx(mContext, LINE_WIDTH_DIP);
		mPickCoverDragView.postInvalidate();
		mPickCoverDragView.setOnTouchListener(ChooseCoverActivity.this);

        // With a preset cover time, CoverPositionRunnable is posted only after the box has been
        // added to the layout.
        if (mStartTime > 0) {
            mHandler.post(new CoverPositionRunnable(this));
        }
	}

	private void initThumbView() {
		// Five thumbnails leave four steps, so the box's leftmost position maps to time 0 and its
		// rightmost to the full duration.
		mTotalMoveDistance = mImageHeight * (BOTTOM_THUMB_COUNT-1);
	 	long[] thumbTimes = new long[BOTTOM_THUMB_COUNT];
	 	Logger.e(TAG, "duration: " + mVideoDuration);
		for(int i=0; i<BOTTOM_THUMB_COUNT; i++) {
			// Thumbnail i is taken at i/4 of the duration, times 1000. For mVideoDuration 20 that
			// gives 0, 5000, 10000, 15000 and 20000. The clamps below catch rounding past either
			// end.
			thumbTimes[i] =  (long) (1.0 * (mImageHeight*i) / mTotalMoveDistance * mVideoDuration * 1000);
		 	if (thumbTimes[i] < 0) {
                thumbTimes[i] = 0;
            }
		 	
		 	if (thumbTimes[i] > mVideoDuration * 1000) {
		 	    thumbTimes[i] = mVideoDuration * 1000;
		 	}
		 	Logger.e(TAG, "thumbtime: " + thumbTimes[i]);
		}
		TaskScheduler taskScheduler = TaskScheduler.getInstance();
		GetThumbnailsCallable callabler= new GetThumbnailsCallable(thumbTimes);
		// The five times are handed to the shared TaskScheduler instance.
		taskScheduler.submit(null, callabler, 0);

		mThumbGroup.setOnTouchListener(new CoverTouchListener(this));
	}

	private void initSurfaceView() {
		int height = UiUtil.getScreenHeight(mContext);
		int width = UiUtil.getScreenWidth(mContext);
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
		// In portrait, the height is the screen minus 48+32+176 dp and the width follows the
		// aspect ratio. For example, a 1920 px screen at density 3 gives 1152, and 540x960 then
		// gives 648 wide. Otherwise the width fills the screen and the height follows.
		if(mVideoHeight > mVideoWidth) {
			mCoverHeight = (int)(height - UiUtil.dpToPx(mContext, 48) - UiUtil.dpToPx(mContext, 32) - UiUtil.dpToPx(mContext, BOTTOM_VIEW_HEIGHT));
			mCoverWidth = (int)(mCoverHeight * (mVideoWidth * 1.0f / mVideoHeight));
			param.width = mCoverWidth;
			param.height = mCoverHeight;
		} else {
			mCoverWidth = width;
			mCoverHeight = (int)(mCoverWidth * (mVideoHeight * 1.0f / mVideoWidth));
			param.width = mCoverWidth;
			param.height = mCoverHeight;
		}
		mSurfaceView.setLayoutParams(param);

        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(new CoverSurfaceCallback(this));
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void onBackPressed() {
		// Confirmation is asked only when a nonzero position differs from the one passed in.
		// Otherwise the activity closes directly.
		if (mStartTime > 0 && mStartTime != saveTime) {
			showNotSaveCoverDialog();
		} else {
			finish();
		}
	}

	private void showNotSaveCoverDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.ensure_drop_cover));

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DismissDialogClickListener());
        builder.setPositiveButton(getResources().getString(R.string.ok), new FinishActivityClickListener(this));
		builder.create().show();
	}

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true for every action keeps the gesture with this view, so MOVE events keep
        // arriving after DOWN.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = motionEvent.getRawX();
                mSlideNowX = mPickCoverDragView.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The steps run in order: move the box, compute the time from its position, then
                // draw that frame.
                moveBox(motionEvent,mContext);
                caculateTime();
                drawThumb(mStartTime);

                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return true;
    }

    public final void drawThumb(int time) {
		// The time is multiplied by 1000, on the same scale as thumbTimes. Return codes 0, -1 and
		// -2 are only logged.
		int ret = SelectCoverManager.getInstance().drawFrame(time*1000);
		switch (ret) {
            case 0:
                Logger.e(TAG, "sdk draw thumb success");
                break;
            case -1:
                Logger.e(TAG, "not inited");
                break;
            case -2:
                Logger.e(TAG, "decode specific frame failed");
                break;
        }

	}

    private void caculateTime() {
        // Pixel offset of the box from the strip start. For example, offset 368 with
        // mTotalMoveDistance 736 and duration 20 gives 10. The result is then clamped to
        // 0..mVideoDuration.
        int offset = (int) (mPickCoverDragView.getX() - UiUtil.dpToPx(mContext, BOTTOM_MARGIN));

        mStartTime = (int) ((double) (offset * mVideoDuration) / mTotalMoveDistance);
        Logger.e(TAG, "mStartTime = " + mStartTime*1000 + "   duation = " + mVideoDuration);
        if(mStartTime <0) {
            mStartTime = 0;
        }
        if(mStartTime > mVideoDuration) {
            mStartTime = mVideoDuration;
        }
    }

	private void moveBox(MotionEvent event, Context context) {
		int dragMinWidth = (int) UiUtil.dpToPx(mContext, BOTTOM_MARGIN);
		// mImageHeight<<2 is four thumbnail widths, the same as mTotalMoveDistance, so the box's
		// range matches the span mapped to time.
		int dragMaxWidth = (int) (UiUtil.dpToPx(context, BOTTOM_MARGIN) + (mImageHeight << 2));

		// The new x is the box x at touch-down plus the finger's raw displacement, clamped to the
		// range between min and max.
		float dragViewX = mSlideNowX + (event.getRawX() - mDownX);
		if(dragMinWidth > dragViewX) {
			dragViewX = dragMinWidth;
		}

		if(dragMaxWidth < dragViewX) {
			dragViewX = dragMaxWidth;
		}
		// A zero-duration animation moves the view at once.
		mPickCoverDragView.animate().x(dragViewX).setDuration(0).start();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
        }
        saveTime = 0;
    }

    @Override
    public void interface_func(int width, int height, int[] data) {
        Logger.e(TAG, "interface_func");
        // data holds width*height ARGB ints. Bitmaps are appended in arrival order, which sets
        // their order in the strip.
        Bitmap bitmap = Bitmap.createBitmap(data, width, height, Bitmap.Config.ARGB_8888);
        if (null != bitmap) {
            Logger.e(TAG, "缩略图bitmap not null");
        }
        mBitmaps.add(bitmap);
        // The check uses ==, so MSG_SMALL_THUMB is sent once, on the fifth bitmap.
        if(mBitmaps.size() == BOTTOM_THUMB_COUNT) {
            Message message = mHandler.obtainMessage();
            message.what = MSG_SMALL_THUMB;
            mHandler.sendMessage(message);
        }

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_SAVE_COVER: {
                // msg.obj must be a Boolean. On success or failure alike, mCoverPath and
                // mStartTime are returned to the caller and the activity finishes.
                boolean save = (Boolean) msg.obj;
                if (save) {
                    Logger.e(TAG,"封面保存成功 :" + mCoverPath);
                } else {
                    Logger.e(TAG,"封面保存失败");
                }

                if(null != mCommitDialog && mCommitDialog.isShowing()) {
                    mCommitDialog.dismiss();
                }
                Intent intent = new Intent();
                intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_THUMB",mCoverPath);
                intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_POSTER", mStartTime);
                setResult(REQUEST_CODE_SELECT_COVER, intent);
                finish();
            }
            break;
            case MSG_SMALL_THUMB: {
                if(mBitmaps!=null){
                    int count =  mBitmaps.size();
                    if(count > 0){
                        // Thumbnails are added left to right as mImageHeight squares, with itemLM
                        // before all but the first. The drag box is created only after them.
                        for(int i=0;i<count;i++){
                            ImageView img = new ImageView(ChooseCoverActivity.this);
                            img.setImageBitmap(mBitmaps.get(i));
                            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            if (i > 0) {
                                param.leftMargin = itemLM;
                            }
                            param.width = mImageHeight;
                            param.height = mImageHeight;
                            img.setLayoutParams(param);
                            mThumbGroup.addView(img);
                        }
                        /**
                         * 计算封面位置
                         */
                        initDragView();
                    }
                }
            }
            break;
            case MSG_INIT_ENV: {
                // msg.obj must be an Integer status. Only 0 goes on to build the thumbnails, and
                // negative codes are only logged.
                switch ((Integer) msg.obj) {
                    case 0:
                        Logger.e(TAG, "init success");
                        initBottomView();
                        break;
                    case -1:
                        Logger.e(TAG, "Create native window failed");
                        break;
                    case -2:
                        Logger.e(TAG, "Init decoder failed");
                        break;
                    case -3:
                        Logger.e(TAG, "Create new thread failed");
                        break;
                }
            }
            break;
        }
    }
}
