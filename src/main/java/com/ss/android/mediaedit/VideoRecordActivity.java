/*
 * Runs a camera screen that records a video in several fragments, with preview gestures, filters,
 * optional background music and an optional countdown, and then hands the joined result to a
 * follow-up screen. onCreate checks storage and permissions, and init then creates the audio
 * recorder, the FaceBeautyBridge presenter and the surface callback. The first previewSize call
 * triggers initMediaProcess, which builds the working directories, initialises the native pipeline
 * and tries to restore fragments saved in preferences. startRecord and stopRecord bracket each
 * fragment: stopRecord appends a ModelItem to mDurings, persists the list and adds the
 * speed-adjusted length to mTotalRecordingTime, which drives most button visibility. goNext
 * requires mMinDuration and joins the fragments on a worker thread, and concatFinished reports the
 * result and moves on; mShouldSave decides in onDestroy whether saved state survives.
 */
package com.ss.android.mediaedit;

import FenleRen.UiUtil;
import FenleRen.TaskScheduler;
import FenleRen.KeyValueStore;
import FenleRen.DisplayUtils;
import FenleRen.AudioConstants;
import FenleRen.ModelItem;
import FenleRen.MusicPrefs;
import FenleRen.LoadingDialog;
import FenleRen.CountDownView;
import FenleRen.CountDownTimerTask;
import FenleRen.RecordActivityHolder;
import FenleRen.FilterCheckHandler;
import FenleRen.RecordCameraListener;
import FenleRen.SpeedCheckedListener;
import FenleRen.GalleryRadioListener;
import FenleRen.ZoomTouchListener;
import FenleRen.SeekBarHider;
import FenleRen.BottomIconsRestorer;
import FenleRen.OpenMusicListener;
import FenleRen.ClearMusicListener;
import FenleRen.DismissMusicPopupListener;
import FenleRen.SpeedRadioListener;
import FenleRen.ProcessActivityRunnable;
import FenleRen.CountDownRadioListener;
import FenleRen.PresenterCallback;
import FenleRen.ResourceCopyTask;
import FenleRen.MorePointerPositioner;
import FenleRen.SaveAndExitListener;
import FenleRen.ExitListener;
import FenleRen.DismissClickListener;
import FenleRen.DeleteLastClickListener;
import FenleRen.ConcatVideoRunnable;
import FenleRen.PublishWaitRunnable;
import FenleRen.PermissionSettingsListener;
import FenleRen.CameraPermissionCallback;
import FenleRen.RemoveViewAnimatorListener;
import FenleRen.NativeInitCallback;
import FenleRen.FinishClickListener;
import FenleRen.CloseClickListener;
import FenleRen.SurfaceCallback;
import FenleRen.GravitySensorListener;
import FenleRen.RotationSensorListener;
import FenleRen.FirstAudioTask;
import FenleRen.CameraGestureListener;
import FenleRen.CameraScaleListener;
import FenleRen.AppStateTracker;
import FenleRen.AutoUgcFiles;
import FenleRen.CustomEventBuilder;
import FenleRen.SelectedMusic;
import FenleRen.SingletonState;
import FenleRen.DataUsageCounter;
import FenleRen.TimeoutConfig;
import FenleRen.HardCodeConfigHolder;
import FenleRen.FilterAssets;
import FenleRen.FilterClickListener;
import FenleRen.ButtonInvalidateTask;
import FenleRen.RecordCallback;
import FenleRen.CircleFadeOutTask;
import FenleRen.CircleFadeInTask;
import FenleRen.ActivityHolder2;
import FenleRen.CameraManager;
import FenleRen.PreviewSizeListener;
import FenleRen.CameraRotationListener;
import FenleRen.ConcatListener;
import FenleRen.FaceBeautyBridge;
import FenleRen.BounceInterpolator;
import FenleRen.PermissionHelper;
import FenleRen.MemoryCacheHelperHolder;
import FenleRen.ClickStatEvent;
import FenleRen.ViewUtils;
import FenleRen.AppContext;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ss.android.mediabasic.activity.CloseSameActivity;
import com.ss.android.mediabasic.widget.ProgressSegmentView;
import com.ss.android.mediaedit.live.music.model.MusicModel;
import com.ss.android.mediaedit.widget.FilterView;
import com.ss.android.mediaedit.widget.RecordButtonView;
import com.ss.android.mediaedit.widget.RecordView;
import com.ss.android.mediaedit.widget.TransparentCircleView;
import com.ss.android.mediaedit.widget.ZoomSeekBar;
import com.ss.android.medialib.FaceBeautyManager;
import com.ss.android.medialib.listener.NativeInitListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.libsdl.app.AudioRecorderInterface;
import org.libsdl.app.BufferedAudioRecorder;

/**
 * Besides being the screen, the class serves as the callback target for the filter view, the
 * record button view, the camera (preview size and rotation), the concat step and the audio
 * recorder, so most interface methods just route into the private methods below.
 */
public class VideoRecordActivity extends CloseSameActivity implements
      FilterClickListener,
      RecordCallback,
      PreviewSizeListener,
      CameraRotationListener,
      ConcatListener,
      View.OnClickListener, AudioRecorderInterface {
   /**
    * The same value is sent as a literal by handleFilter, delayed 2000 ms, when filter resources
    * have not yet been checked; mHandler receives it.
    */
   private static final int HANDLE_MSG_CHECK_FILTER_TIMEOUT = 301;
   private static final int HANDLE_MSG_CHECK_FILTER = 300;
   public static final String TAG = VideoRecordActivity.class.getSimpleName();
   /**
    * Request code passed to startActivityForResult for the music chooser and matched again in
    * onActivityResult.
    */
   private static final int REQUEST_CODE_CHOOSE_MUSIC = 1100;
   private static final int HIDE_ZOOM_SEEK_BAR_MS = 1000;
   /**
    * Shared camera singleton; zoom, focus, camera switching and touch focus all go through it.
    */
   public CameraManager mCameraManager = CameraManager.getInstance();
   /**
    * Index of the open camera; getOtherCameraIndex toggles it between 0 and 1.
    */
   private int mCameraID = 0;
   /**
    * Last rotation reported through onCameraRotationChanged; setFocus passes it to handleTouch so
    * tap coordinates match the camera orientation.
    */
   private int mCameraRotation;
   private SimpleDraweeView mMusicCover;
   private TextView mMusicInfoView;
   private RelativeLayout mMusicAlbumLayout;
   private ImageView mChooseMusic;
   private RelativeLayout mBottom;
   public ZoomSeekBar mSeekBar;
   public ImageView mNext;
   public ImageView mMore;
   private ImageView mReverse;
   public RelativeLayout mRoot;
   public ImageView mDeleteLast;
   public View mLlBottomAction;
   private View mCloseLive;
   public RadioButton mRadioOpenGallery;
   public RadioButton mRadioTake;
   private RadioGroup mRadioActionGroup;
   public SurfaceView mSurfaceView;
   public FaceBeautyBridge mMediaProcessPresenter;
   /**
    * preventRecord blocks any recording until this becomes true.
    */
   public boolean mIsNativeInited = false;
   /**
    * Set by the first previewSize call so initMediaProcess runs once, using that first preview
    * size.
    */
   public boolean mFFMpegInited = false;
   /**
    * Set when a camera switch begins; while true, reverseCamera ignores further taps.
    */
   public boolean mIsChangingCamera = false;
   /**
    * True whenever no fragment is being recorded; startRecord and stopRecord each check it, so a
    * second start or a second stop does nothing.
    */
   public boolean mHasStopped = true;
   /**
    * Mirrored into mRecordViewSet.recording each time it changes, so the record view sees the same
    * state.
    */
   private boolean mIsRecording = false;
   private boolean mHasAlreadyGoNext = false;
   public boolean mIsZoomSupported = false;
   /**
    * File name of the joined video; it is generated in onCreate if empty, and the part before its
    * first '.' names the cache subdirectory.
    */
   public String name;
   /**
    * Audio file name; getRecordBundle passes it as "wav" only when no music is chosen.
    */
   public String wavFile;
   public ImageView mMorePointer;
   public boolean mUseHardCode = false;
   /**
    * Read from the hard-encode config in onCreate; startRecord passes its negation to the native
    * recorder, and both flags are reported in events and the result bundle.
    */
   public boolean mWillHardEncode = false;
   /**
    * When false, onDestroy deletes the temporary directory and clears the saved music and fragment
    * list, so the next launch starts empty.
    */
   public boolean mShouldSave = false;
   private BufferedAudioRecorder mBufferedAudioRecorder;
   private PopupWindow mPopupWindow;
   private ProgressSegmentView mProgressSegmentView;
   /**
    * Makes checkPermissionAndInit request permissions at most once per activity instance.
    */
   private boolean mShowPermission = false;
   private String mModelDirPath;
   /**
    * Empty means no filter; setFilterType turns null into "" so it is never null after a filter is
    * chosen.
    */
   public String mFilterFile = "";
   private View popupView;
   public PopupWindow mMusicModePopWindow;
   private RadioGroup mTopSpeedRadioGroup;
   /**
    * Until this is true, handleFilter cannot apply a filter and shows a loading dialog instead.
    */
   public boolean mHasCheckFilter = false;
   /**
    * Recorded fragments in recording order, each with its raw duration and speed; the native side
    * keeps the matching fragments, which is why deleteLastFrag is called once per entry.
    */
   public LinkedList<ModelItem> mDurings = new LinkedList<>();
   /**
    * -1 means no audio has arrived yet for the current fragment; startRecord resets it and the
    * first addPCMData call stamps it.
    */
   private long mRealStartTime = -1L;
   /**
    * Total in milliseconds of recorded time after speed adjustment, that is each fragment's raw
    * duration divided by its speed.
    */
   public long mTotalRecordingTime = 0L;
   /**
    * Replaced in onCreate by the configured timeout before initView reads it.
    */
   public long mMaxDuration = AutoUgcFiles.maxRecordDuration;
   public long mMinDuration = AutoUgcFiles.minRecordDuration;
   /**
    * Recording speed; the radio groups treat exactly 0.5 as slow, exactly 1.0 as normal and any
    * other value as fast.
    */
   public double mSpeed = 1.0;
   /**
    * Start time for the usage counter; onStop adds the milliseconds elapsed since it.
    */
   private long mMakeStart = -1L;
   /**
    * Default capture size, replaced by the first preview size before the native pipeline is
    * initialised.
    */
   public int width = 1280;
   public int height = 720;
   private String mMusicText;
   private String mMusicSinger;
   private String mMusicPic;
   /**
    * Offset in milliseconds into the music track where playback starts for the first fragment.
    */
   public int mMusicStart;
   public ProgressDialog mCommitDialog;
   /**
    * After initMediaProcess this ends with a file separator, so file names are appended directly.
    */
   public String videoDirPath;
   private String videoDirPre = "video_cache_";
   /**
    * Countdown delay chosen in the popup; resetCountDown returns it to 0 after each countdown
    * starts.
    */
   public int mCountDownInMs;
   public String mMusicPath;
   public Sensor mGravitySensor;
   public SensorEventListener mGravitySensorListener;

   public Sensor mRotationSensor;
   public SensorEventListener mRotationSensorListener;
   private String mDir;
   /**
    * -1 until a filter is picked; a click on the already selected position does nothing.
    */
   public int mSelectFilterId = -1;
   public int mZoom;

   private String mActName;
   private long mActivityId = 0L;
   private FilterView mFilterView;
   private ImageView mIvFilter;
   /**
    * Runs on the main looper, so messages and posts such as FirstAudioTask execute on the UI
    * thread.
    */
   public Handler mHandler = new FilterCheckHandler(this, Looper.getMainLooper());
   public SensorManager mSensorManager;
   public LoadingDialog mCustomLoadingDialog;
   public Thread mCheckProcessThread;
   public RecordView mRecordViewSet;
   private Animation mCoverRotateAnimation;
   private LinearLayout mCountDownParent;
   public CountDownView mCountDownView;
   private View mControlLayout;
   /**
    * Listener passed to the native layer; its callback is expected to set mIsNativeInited.
    */
   public NativeInitListener mNativeInitListener = new NativeInitCallback(this);
   public Runnable seekBarHideRunnable = new SeekBarHider(this);
   public RadioButton mOutSpeedSlow;
   public RadioButton mOutSpeedNormal;
   public RadioButton mOutSpeedFast;
   public RadioGroup mOutSpeedRg;

   /**
    * Sends a recording report event with the file size, durations in whole seconds and encoder
    * flags, then reacts to the status.
    */
   public void concatFinished(int status) {
      Logger.i(TAG, "concat status=" + status);
      (new CustomEventBuilder()).setObjId("ugc_video_play_record").setPageId(this.getPageId()).putParam("record_name", this.name).putParam("record_path", this.videoDirPath + this.name).putParam("record_time", String.valueOf(this.mTotalRecordingTime / 1000L)).putParam("record_max_time", String.valueOf(this.mMaxDuration / 1000L)).putParam("record_size", String.valueOf((new File(this.videoDirPath + this.name)).length())).putParam("record_size_mb", AppContext.getFileSize(this.videoDirPath + this.name, "unit_mb")).putParam("record_will_hardcode", String.valueOf(this.mWillHardEncode)).putParam("record_use_hardcode", String.valueOf(this.mUseHardCode)).putParam("record_result", String.valueOf(status)).send();
      // Negative status means the join failed and the screen stays; zero or positive status moves
      // on.
      if (status < 0) {
         UiUtil.showToastResId(this, R.string.concat_error);
      } else {
         // Navigation is posted with runOnUiThread so it runs on the UI thread whichever thread
         // reported the status.
         this.runOnUiThread(new ProcessActivityRunnable(this));
      }

   }

   /**
    * Picks the follow-up screen from series values that handleIntent stored in KeyValueStore and
    * attaches the record bundle.
    */
   public final Intent getNextIntent() {
      Intent intent = new Intent();
      Bundle localBundle = this.getRecordBundle();
      String series_choose_series_id = (String) KeyValueStore.getInstance().get("series_choose_series_id");
      String series_choose_series_name = (String)KeyValueStore.getInstance().get("series_choose_series_name");
      String series_choose_series_icon = (String)KeyValueStore.getInstance().get("series_choose_series_icon");
      // Both id and name must be non-empty to go straight to the publish editor; the icon is
      // passed even if it is null.
      if (!TextUtils.isEmpty(series_choose_series_id) && !TextUtils.isEmpty(series_choose_series_name)) {
         intent.setComponent(new ComponentName("com.ss.android.auto.ugc.video", VideoPublishEditActivity.class.getName()));
         intent.putExtra("series_choose_series_id", series_choose_series_id);
         intent.putExtra("series_choose_series_name", series_choose_series_name);
         intent.putExtra("series_choose_series_icon", series_choose_series_icon);
      } else {
         // Without a series, the intent targets a group selection screen in another package by
         // explicit component name and opens its first tab.
         intent.setComponent(new ComponentName("AutoDrivers", "com.ss.android.auto.drivers.GroupSelectActivity"));
         intent.putExtra("tab_name", "车系圈子,其他圈子");
         intent.putExtra("tab_index", 0);
         intent.putExtra("from_type", "from_upload");
         intent.putExtra("group_choose_from_ugc", true);
      }

      // Stored under the same key as in getPublishVideoIntent, so both destinations read one
      // bundle layout.
      intent.putExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO", localBundle);
      return intent;
   }

   private Intent getPublishVideoIntent() {
      Intent localIntent = new Intent(this, VideoPublishEditActivity.class);
      localIntent.putExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO", this.getRecordBundle());
      return localIntent;
   }

   /**
    * Builds the bundle describing the recording for the next screen: the video path, the
    * directories, either the music details or the recorded wav, the filter and the encoder flags.
    */
   private Bundle getRecordBundle() {
      Bundle localBundle1 = new Bundle();
      localBundle1.putString("path", this.videoDirPath + this.name);
      localBundle1.putString("com.ss.android.ugc.live.intent.extra.VIDEO_DIR_PATH", this.videoDirPath);
      // Music and wav are exclusive: with music the next screen gets the track and offset, without
      // it the microphone recording.
      if (TextUtils.isEmpty(this.mMusicPath)) {
         localBundle1.putString("wav", this.videoDirPath + this.wavFile);
      } else {
         localBundle1.putString("musicPath", this.mMusicPath);
         localBundle1.putInt("musicStart", this.mMusicStart);
         localBundle1.putString("musicText", this.mMusicText);
         localBundle1.putString("musicPic", this.mMusicPic);
      }
      localBundle1.putString("dir", this.mDir);
      localBundle1.putBoolean("com.ss.android.ugc.live.intent.extra.RECORD_FILTER", true);
      // Face beauty and face level are always sent as 0, and the record filter flag always as
      // true.
      localBundle1.putInt("face_beauty", 0);
      localBundle1.putBoolean("isUseFilter", this.isUsingFilter());
      localBundle1.putInt("face_level", 0);
      localBundle1.putString("filter_file", this.mFilterFile);
      localBundle1.putInt("com.ss.android.ugc.live.intent.extra.video_type", 1);
      SingletonState.getInstance();
      localBundle1.putLong("com.ss.android.ugc.live.intent.extra.EXTRA_ACTION_ID", 0L);
      localBundle1.putLong("activity_id", this.mActivityId);
      localBundle1.putString("activity_name", this.mActName);
      localBundle1.putString("source_type", "camera");
      localBundle1.putBoolean("music_used", this.isUsingMusic());
      localBundle1.putBoolean("willHardEncode", this.mWillHardEncode);
      localBundle1.putBoolean("useHardEncode", this.mUseHardCode);
      return localBundle1;
   }

   /**
    * Music counts as chosen only when the path is non-null and non-empty.
    */
   private boolean isUsingMusic() {
      return !android.text.TextUtils.isEmpty(this.mMusicPath);
   }

   private boolean isUsingFilter() {
      return !android.text.TextUtils.isEmpty(this.mFilterFile);
   }

   /**
    * Starts PublishWaitRunnable with the next intent on a new thread and keeps that thread in
    * mCheckProcessThread.
    */
   public final void goProcessActivityWhenFinishing(Intent intent) {
      this.mCheckProcessThread = new Thread(new PublishWaitRunnable(this, intent));
      this.mCheckProcessThread.start();
   }

   @Override
   public void previewSize(int previewWidth, int previewHeight) {
      Logger.i("VideoRecordActivity", "previewSize bestWidth=" + previewWidth + " ,bestHeight=" + previewHeight);
      if(!this.mFFMpegInited) {
         this.mFFMpegInited = true;
         this.width = previewWidth;
         this.height = previewHeight;
         this.initMediaProcess();
      }

   }

   @Override
   public void onCameraRotationChanged(int newRotation) {
      this.mCameraRotation = newRotation;
   }

   @Override
   public void onConcatFinished(int status) {
      this.concatFinished(status);
   }

   @Override
   public int initWavFile(int sample_rate, int channel, double second) {
      Logger.i("VideoRecordActivity", "initWavFile");
      return FaceBeautyBridge.initWavFile(sample_rate, channel, second);
   }

   @Override
   public int addPCMData(byte[] pcm, int pcm_size) {
      int ret = FaceBeautyBridge.addPCMData(pcm, pcm_size);
      // Only the first buffer after startRecord triggers this, because startRecord resets
      // mRealStartTime to -1; FirstAudioTask is posted to the main-thread handler.
      if(this.mRealStartTime == -1L) {
         Logger.i("VideoRecordActivity", "第一次收到音频PCM数据");
         this.mRealStartTime = System.currentTimeMillis();
         this.mHandler.post(new FirstAudioTask(this));
      }

      return ret;
   }

   @Override
   public int closeWavFile() {
      Logger.i("VideoRecordActivity", "closeWavFile");
      return FaceBeautyBridge.closeWavFile();
   }

   @Override
   public void lackPermission() {
      this.checkPermission();
   }

   @Override
   public void onFilterItemClick(View view, int position) {
      if(this.mSelectFilterId != position) {
         this.mSelectFilterId = position;
         this.handleFilter();
      }

   }

   @Override
   public void onFilterCloseClick(View view, int position) {
      if(this.mSelectFilterId != position) {
         this.mSelectFilterId = position;
         this.handleFilter();
      }

      this.mControlLayout.setVisibility(View.VISIBLE);
   }

   @Override
   public boolean rvPreventRecord() {
      return this.preventRecord();
   }

   @Override
   public void rvStopRecord() {
      this.stopRecord();
   }

   @Override
   public void rvStartCountDownAnimation() {
      this.startCountDownAnimation(this.mCountDownInMs);
   }

   @Override
   public void rvStartCountDownClickAnimation() {
      this.startCountDownAnimation(0);
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Clears music chosen earlier and resets the usage counter; counting stays off until
      // startRecord turns it on.
      SelectedMusic.getInstance().reset();
      DataUsageCounter.getInstance();
      DataUsageCounter.totalBytes = 0L;
      DataUsageCounter.getInstance();
      DataUsageCounter.countingEnabled = false;
      this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
      // Keeps the screen on while recording.
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      this.setContentView(R.layout.activity_video_record);
      this.setFullScreen();
      this.mMaxDuration = TimeoutConfig.getInstance().getTimeout();
      this.mWillHardEncode = HardCodeConfigHolder.getConfig().useHardCode;
      this.handleIntent();
      this.initView();
      // If the shared root directory was never set up, it is initialised once here; if it is still
      // empty, storage is treated as unavailable.
      String rootDir = AutoUgcFiles.rootDir;
      if(TextUtils.isEmpty(rootDir)) {
         AutoUgcFiles.initDirs(this);
         rootDir = AutoUgcFiles.rootDir;
      }

      if(TextUtils.isEmpty(rootDir)) {
         AlertDialog.Builder builder = ViewUtils.createAlertDialogBuilder(this);
         builder.setCancelable(false);
         builder.setMessage(this.getResources().getString(R.string.no_file_permission));
         builder.setPositiveButton(this.getResources().getString(R.string.haode), new CloseClickListener(this)).setNegativeButton(this.getResources().getString(R.string.cancel), new FinishClickListener(this));
         builder.show();
      } else if(AppContext.getAvailableSpace() < AutoUgcFiles.maxCacheSize) {
         UiUtil.showToastResId(this, R.string.disk_full);
         this.finish();
      } else {
         // Existing names are kept and new ones are generated only when empty.
         if(TextUtils.isEmpty(this.name)) {
            this.name = AutoUgcFiles.newVideoName();
         }

         if(TextUtils.isEmpty(this.wavFile)) {
            this.wavFile = AutoUgcFiles.newAudioName();
         }

         // init runs at once only when camera, audio and storage permissions are all held;
         // otherwise the request path calls it later.
         if(!PermissionHelper.getInstance().hasPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            this.checkPermissionAndInit();
         } else {
            this.init();
         }

         // These run whether or not permissions are held yet; restoreDataFromSp fills mDurings,
         // which initMediaProcess reads to attempt a native restore.
         this.initPopupWindow();
         this.initSpeedRadioGroupListener();
         this.initBottomRadioGroupListener();
         this.initCameraGestureListener();
         this.restoreDataFromSp();
         this.checkFilterFile();
      }

   }

   /**
    * On API 21 and above the layout also hides the navigation bar, which is made transparent.
    */
   private void setFullScreen() {
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      if(Build.VERSION.SDK_INT >= 21) {
         this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
               | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
         this.getWindow().setNavigationBarColor(0);
      }

   }

   /**
    * The null check on the recorder makes a second call do nothing, so it is safe whether it comes
    * from onCreate or from the permission callback.
    */
   public final void init() {
      if(this.mBufferedAudioRecorder == null) {
         this.mCameraManager.controller.init(this.getApplicationContext());
         this.mBufferedAudioRecorder = new BufferedAudioRecorder(this);
         this.mBufferedAudioRecorder.init(5);
         this.mMediaProcessPresenter = new FaceBeautyBridge(this);
         // The surface callback added here drives camera start once the preview surface exists.
         this.mSurfaceView.getHolder().addCallback(new SurfaceCallback(this));
         this.mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
      }

   }

   public final void registerRotationSensor() {
      // The SensorManager is fetched lazily and shared with registerGravitySensor.
      if(this.mSensorManager == null) {
         this.mSensorManager = (SensorManager)this.getSystemService(Context.SENSOR_SERVICE);
      }

      if(this.mSensorManager != null) {
         // Nothing is registered if the device has no such sensor.
         this.mRotationSensor = this.mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
         if(this.mRotationSensor != null) {
            this.mRotationSensorListener = new GravitySensorListener(this);
            this.mSensorManager.registerListener(this.mRotationSensorListener, this.mRotationSensor, SensorManager.SENSOR_DELAY_NORMAL);
         }
      }

   }

   public final void registerGravitySensor() {
      // Same lazy SensorManager as in registerRotationSensor.
      if(this.mSensorManager == null) {
         this.mSensorManager = (SensorManager)this.getSystemService(Context.SENSOR_SERVICE);
      }

      if(this.mSensorManager != null) {
         // Nothing is registered if the device has no such sensor.
         this.mGravitySensor = this.mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
         if(this.mGravitySensor != null) {
            this.mGravitySensorListener = new RotationSensorListener(this);
            this.mSensorManager.registerListener(this.mGravitySensorListener, this.mGravitySensor, SensorManager.SENSOR_DELAY_NORMAL);
         }
      }

   }

   public final void initCamera() {
      // Starts focusing on the current camera; RecordCameraListener receives the result.
      this.mCameraManager.startFocus(this.mCameraID, new RecordCameraListener(this));
   }

   private void initView() {
      // Binds every view and routes the clickable ones to onClick; the filter and record views
      // report back through this activity.
      this.mMore = (ImageView)this.findViewById(R.id.more);
      this.mReverse = (ImageView)this.findViewById(R.id.reverse);
      this.mChooseMusic = (ImageView)this.findViewById(R.id.iv_no_music);
      this.mBottom = (RelativeLayout)this.findViewById(R.id.rl_bottom);
      this.mRoot = (RelativeLayout)this.findViewById(R.id.root);
      this.mMusicAlbumLayout = (RelativeLayout)this.findViewById(R.id.rl_music_album);
      this.mOutSpeedRg = (RadioGroup)this.findViewById(R.id.rg_speed);
      this.mOutSpeedSlow = (RadioButton)this.findViewById(R.id.speed_slow);
      this.mOutSpeedNormal = (RadioButton)this.findViewById(R.id.speed_normal);
      this.mOutSpeedFast = (RadioButton)this.findViewById(R.id.speed_fast);
      this.mMusicCover = (SimpleDraweeView)this.findViewById(R.id.music_cover);
      this.mMusicInfoView = (TextView)this.findViewById(R.id.tv_music_info);
      this.mSeekBar = (ZoomSeekBar)this.findViewById(R.id.seekBar);
      this.mSurfaceView = (SurfaceView)this.findViewById(R.id.surfaceView);
      this.mProgressSegmentView = (ProgressSegmentView)this.findViewById(R.id.progress_segment_view);
      // Relies on onCreate having set mMaxDuration first, so the segments scale against the
      // configured maximum.
      this.mProgressSegmentView.totalDuration = this.mMaxDuration;
      this.mRadioOpenGallery = (RadioButton)this.findViewById(R.id.radio_go_gallery);
      this.mRadioTake = (RadioButton)this.findViewById(R.id.radio_take);
      this.mLlBottomAction = this.findViewById(R.id.ll_bottom_action);
      this.mRadioActionGroup = (RadioGroup)this.findViewById(R.id.radio_action_group);
      this.mNext = (ImageView)this.findViewById(R.id.iv_next);
      this.mCountDownParent = (LinearLayout)this.findViewById(R.id.countDownParent);
      this.mDeleteLast = (ImageView)this.findViewById(R.id.iv_deleteLast);
      this.mCloseLive = this.findViewById(R.id.closelive);
      this.mFilterView = (FilterView)this.findViewById(R.id.filter_view);
      this.mIvFilter = (ImageView)this.findViewById(R.id.iv_filter);
      this.mRecordViewSet = (RecordView)this.findViewById(R.id.record_view);
      this.mControlLayout = this.findViewById(R.id.controlLayout);
      this.mIvFilter.setOnClickListener(this);
      this.mReverse.setOnClickListener(this);
      this.mMusicAlbumLayout.setOnClickListener(this);
      this.mNext.setOnClickListener(this);
      this.mDeleteLast.setOnClickListener(this);
      this.mCloseLive.setOnClickListener(this);
      this.mChooseMusic.setOnClickListener(this);
      this.mMore.setOnClickListener(this);
      this.mFilterView.filterListener = this;
      this.mRecordViewSet.listener = this;
   }

   private void initSpeedRadioGroupListener() {
      // Speed changes from the outer radio group go to SpeedCheckedListener.
      this.mOutSpeedRg.setOnCheckedChangeListener(new SpeedCheckedListener(this));
   }

   private void initBottomRadioGroupListener() {
      // Switching the bottom radio group to the gallery option is handled by GalleryRadioListener.
      this.mRadioActionGroup.setOnCheckedChangeListener(new GalleryRadioListener(this));
   }

   public final void resetRatioButtonStatus() {
      // Resets all three speed labels to white.
      this.mOutSpeedFast.setTextColor(this.getResources().getColor(R.color.white));
      this.mOutSpeedSlow.setTextColor(this.getResources().getColor(R.color.white));
      this.mOutSpeedNormal.setTextColor(this.getResources().getColor(R.color.white));
   }

   private void handleIntent() {
      // Defaults to 0; a missing or non-numeric extra makes Long.parseLong throw, and the catch
      // keeps 0.
      this.mActivityId = 0L;

      try {
         String activityIdExtra = this.getIntent().getStringExtra("com.ss.android.ugc.live.intent.extra.VIDEO_UPLOAD_ACTIVITY_ID");
         this.mActivityId = Long.parseLong(activityIdExtra);
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.mActName = this.getIntent().getStringExtra("com.ss.android.ugc.live.intent.extra.VIDEO_UPLOAD_ACTIVITY_NAME");
      // Each extra is copied into a shared store, or its key is removed when the extra is empty,
      // so values from an earlier launch do not remain.
      String seriesName = this.getIntent().getStringExtra("series_choose_series_name");
      if(TextUtils.isEmpty(seriesName)) {
         KeyValueStore.getInstance().remove("series_choose_series_name");
      } else {
         KeyValueStore.getInstance().put("series_choose_series_name", seriesName);
      }

      String extra = this.getIntent().getStringExtra("series_choose_series_id");
      if(TextUtils.isEmpty(extra)) {
         KeyValueStore.getInstance().remove("series_choose_series_id");
      } else {
         KeyValueStore.getInstance().put("series_choose_series_id", extra);
      }

      extra = this.getIntent().getStringExtra("series_choose_series_icon");
      if(TextUtils.isEmpty(extra)) {
         KeyValueStore.getInstance().remove("series_choose_series_icon");
      } else {
         KeyValueStore.getInstance().put("series_choose_series_icon", extra);
      }

      extra = this.getIntent().getStringExtra("enter_from");
      if(TextUtils.isEmpty(extra)) {
         KeyValueStore.getInstance().remove("enter_from");
      } else {
         KeyValueStore.getInstance().put("enter_from", extra);
      }

      // Page id and sub tab go to the memory cache under shorter keys, not to KeyValueStore.
      extra = this.getIntent().getStringExtra("com.ss.android.ugc.live.intent.extra.page_id");
      if(TextUtils.isEmpty(extra)) {
         MemoryCacheHelperHolder.getInstance().remove("public_page_id");
      } else {
         MemoryCacheHelperHolder.getInstance().put("public_page_id", extra);
      }

      extra = this.getIntent().getStringExtra("com.ss.android.ugc.live.intent.extra.sub_tab");
      if(TextUtils.isEmpty(extra)) {
         MemoryCacheHelperHolder.getInstance().remove("public_sub_tab");
      } else {
         MemoryCacheHelperHolder.getInstance().put("public_sub_tab", extra);
      }

      extra = this.getIntent().getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_CAR_ID");
      if(TextUtils.isEmpty(extra)) {
         KeyValueStore.getInstance().remove("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_CAR_ID");
      } else {
         KeyValueStore.getInstance().put("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_CAR_ID", extra);
      }

      extra = this.getIntent().getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TAG_ID");
      if(TextUtils.isEmpty(extra)) {
         KeyValueStore.getInstance().remove("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TAG_ID");
      } else {
         KeyValueStore.getInstance().put("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TAG_ID", extra);
      }

      extra = this.getIntent().getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TAG_NAME");
      if(TextUtils.isEmpty(extra)) {
         KeyValueStore.getInstance().remove("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TAG_NAME");
      } else {
         KeyValueStore.getInstance().put("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TAG_NAME", extra);
      }

      extra = this.getIntent().getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TITLE");
      if(TextUtils.isEmpty(extra)) {
         KeyValueStore.getInstance().remove("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TITLE");
      } else {
         KeyValueStore.getInstance().put("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TITLE", extra);
      }

      extra = this.getIntent().getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_CAR_NAME");
      if(TextUtils.isEmpty(extra)) {
         KeyValueStore.getInstance().remove("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_CAR_NAME");
      } else {
         KeyValueStore.getInstance().put("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_CAR_NAME", extra);
      }

      extra = this.getIntent().getStringExtra("series_choose_series_motor_id");
      if(TextUtils.isEmpty(extra)) {
         KeyValueStore.getInstance().remove("series_choose_series_motor_id");
      } else {
         KeyValueStore.getInstance().put("series_choose_series_motor_id", extra);
      }

      extra = this.getIntent().getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_DESCRIPTION");
      if(TextUtils.isEmpty(extra)) {
         KeyValueStore.getInstance().remove("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_DESCRIPTION");
      } else {
         KeyValueStore.getInstance().put("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_DESCRIPTION", extra);
      }

      // The flag defaults to true; only false is stored, as the string "false", and true removes
      // the key.
      if(this.getIntent().getBooleanExtra("series_choose_series_show_brand", true)) {
         KeyValueStore.getInstance().remove("series_choose_series_show_brand");
      } else {
         KeyValueStore.getInstance().put("series_choose_series_show_brand", "false");
      }

   }

   private void restoreDataFromSp() {
      // Loads fragments saved by stopRecord or an earlier session, but music details are restored
      // only when at least one fragment exists.
      LinkedList<ModelItem> fragments = (LinkedList)MusicPrefs.getFragmentModels(this);
      AutoUgcFiles.isAvailable();
      if(fragments.size() > 0) {
         this.mDurings = fragments;
         this.mTotalRecordingTime = ModelItem.sumDurations(this.mDurings);
         // Totals up to 100 ms over the maximum are tolerated; with a maximum of 15000 ms, 15080
         // is kept and 15150 clears all fragments.
         if(this.mTotalRecordingTime > this.mMaxDuration + 100L) {
            this.mTotalRecordingTime = 0L;
            this.mDurings.clear();
            this.mDeleteLast.setVisibility(View.GONE);
         } else if(this.mTotalRecordingTime > 0L) {
            this.mDeleteLast.setVisibility(View.VISIBLE);
            this.mLlBottomAction.setVisibility(View.GONE);
         }

         this.updateProgressSegment(this.mDurings, -1L);
         // The saved music path is read only here, inside the branch for saved fragments.
         this.mMusicPath = MusicPrefs.getMusicPath(this);
         if(!TextUtils.isEmpty(this.mMusicPath)) {
            this.mMusicText = MusicPrefs.getMusicText(this);
            this.mMusicPic = MusicPrefs.getMusicPic(this);
            this.mMusicStart = (int)MusicPrefs.getMusicStart(this);
            this.mMusicSinger = MusicPrefs.getMusicSinger(this);
            this.setMusicInfo();
         }
      }

   }

   private void initCameraGestureListener() {
      // Tap and pinch detectors share one touch listener on the surface container.
      GestureDetector localGestureDetector = new GestureDetector(this, new CameraGestureListener(this, (byte)0));
      ScaleGestureDetector localScaleGestureDetector = new ScaleGestureDetector(this, new CameraScaleListener(this, (byte)0));
      View localView = this.findViewById(R.id.surfaceContainer);
      localView.setOnTouchListener(new ZoomTouchListener(localScaleGestureDetector, localGestureDetector));
   }

   public final int getScaleZoom(int currentZoom, float startSpan, float currentSpan, int maxSpan) {
      // The pinch change is taken as a fraction of maxSpan, multiplied by 1.15 and by the
      // manager's getMaxZoom() value, and then added to currentZoom. For example, a change of 200
      // over maxSpan 1000 with a value of 30 gives (int)(1.15 * 0.2 * 30) = 6. A shrinking pinch
      // gives a negative step.
      int zoom = (int)(1.15D * (double)(currentSpan - startSpan) / (double)maxSpan * (double)this.mCameraManager.getMaxZoom());
      StringBuilder sb = new StringBuilder();
      sb.append("ScaleZoom change ");
      sb.append(zoom);
      Log.i("VideoRecordActivity", sb.toString());
      // The step is added to the current zoom, and callers receive this sum directly.
      zoom += currentZoom;
      return zoom;
   }

   private void initFaceBeauty() {
      // Releases any earlier native state before initialising with the preview size, the tmp
      // directory under mDir, the audio format, the model directory and the music flag.
      FaceBeautyBridge.release();
      FaceBeautyBridge.initFaceBeauty(this.width, this.height, this.mDir + "tmp/", AudioConstants.sampleRate, AudioConstants.channels, this.mModelDirPath, this.isUsingMusic() ? 1 : 0);
   }

   private void initMediaProcess() {
      // Builds root, per-video cache and model directories; each path gets a trailing separator
      // only after its directory is created.
      this.mDir = AutoUgcFiles.rootDir;
      this.createDir(this.mDir);
      String subDir = "";
      // Expects name to contain a '.'; for "abc.mp4" the cache directory becomes
      // "video_cache_abc".
      if(this.name != null) {
         subDir = this.videoDirPre + this.name.substring(0, this.name.indexOf(46));
      }

      this.videoDirPath = this.mDir + subDir;
      this.createDir(this.videoDirPath);
      this.videoDirPath = this.videoDirPath + File.separator;
      this.mModelDirPath = this.mDir + "models";
      this.createDir(this.mModelDirPath);
      this.mModelDirPath = this.mModelDirPath + File.separator;
      // Fragment files are cleared before the native pipeline is initialised and before any
      // restore.
      FaceBeautyBridge.clearFragFile();
      this.initFaceBeauty();
      AutoUgcFiles.isAvailable();
      // With fragments restored from preferences, the native side is asked to rebuild that many
      // fragments from the tmp directory.
      if(this.mDurings != null && this.mDurings.size() > 0) {
         Logger.e("VideoRecordActivity", "尝试恢复现场");
         int ret = FaceBeautyBridge.tryRestore(this.mDurings.size(), this.mDir + "tmp/");
         // Any nonzero result drops all fragments, resets music and views, and reports an event
         // with the result code.
         if(ret != 0) {
            Logger.e("VideoRecordActivity", "恢复错误！ret = " + ret);
            this.mDurings.clear();
            this.mTotalRecordingTime = 0L;
            this.updateProgressSegment(this.mDurings, -1L);
            this.resetAllPlayStatus();
            (new CustomEventBuilder()).setObjId("ugc_video_restore_record").setPageId(this.getPageId()).putParam("record_name", this.name).putParam("record_path", this.videoDirPath + this.name).putParam("record_max_time", String.valueOf(this.mMaxDuration / 1000L)).putParam("record_will_hardcode", String.valueOf(this.mWillHardEncode)).putParam("record_use_hardcode", String.valueOf(this.mUseHardCode)).putParam("restore_result", String.valueOf(ret)).send();
         } else {
            // On success the music controls reflect the restored total and a toast confirms the
            // restore.
            Logger.e("VideoRecordActivity", "恢复成功");
            this.setMusicViewStatus(true);
            UiUtil.showToastResId(this, R.string.restore);
         }
      }

   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if(!this.mShouldSave) {
         if(!TextUtils.isEmpty(AutoUgcFiles.tmpDir)) {
            AppContext.deleteFile(new File(AutoUgcFiles.tmpDir));
         }

         MusicPrefs.setMusicPath(this, "");
         MusicPrefs.setMusicStart(this, 0L);
         MusicPrefs.setFragmentModels(this, (List)null);
         MusicPrefs.setMusicText(this, "");
         MusicPrefs.setMusicPic(this, "");
      }

      // Stops the cover animation and closes a loading dialog that handleFilter may have left
      // open.
      if(this.mCoverRotateAnimation != null) {
         this.mCoverRotateAnimation.cancel();
      }

      if(this.mCustomLoadingDialog != null) {
         this.mCustomLoadingDialog.dismiss();
         this.mCustomLoadingDialog = null;
      }

   }

   private void initPopupWindow() {
      // Builds two focusable popups filling the screen width with content height: the settings
      // popup and the music mode popup.
      this.popupView = this.getLayoutInflater().inflate(R.layout.popup_view, null);
      this.mPopupWindow = new PopupWindow(this.popupView, -1, -2, true);
      this.mPopupWindow.setTouchable(true);
      this.mPopupWindow.setOutsideTouchable(true);
      // The empty BitmapDrawable background lets outside touches dismiss the window on older
      // platform versions.
      this.mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
      this.mMorePointer = (ImageView)this.popupView.findViewById(R.id.iv_more_pointer);
      View musicModeView = this.getLayoutInflater().inflate(R.layout.pop_window_music_mode, null);
      this.mMusicModePopWindow = new PopupWindow(musicModeView, -1, -2, true);
      this.mMusicModePopWindow.setTouchable(true);
      this.mMusicModePopWindow.setOutsideTouchable(true);
      this.mMusicModePopWindow.setBackgroundDrawable(new BitmapDrawable());
      this.mMusicModePopWindow.setAnimationStyle(R.style.BottomFade);
      View changeMusicView = musicModeView.findViewById(R.id.tv_change_music);
      View quitMusicView = musicModeView.findViewById(R.id.tv_quit_music);
      View cancelView = musicModeView.findViewById(R.id.tv_cancel);
      // Dismissing the music popup in any way brings back the icons that hideBottomIcons hid.
      this.mMusicModePopWindow.setOnDismissListener(new BottomIconsRestorer(this));
      changeMusicView.setOnClickListener(new OpenMusicListener(this));
      quitMusicView.setOnClickListener(new ClearMusicListener(this));
      cancelView.setOnClickListener(new DismissMusicPopupListener(this));
      // These groups live inside popupView, so they can only be bound after it is inflated.
      this.initTopSpeedRadioGroup();
      this.initTopCountDownRadioGroup();
   }

   private void initTopSpeedRadioGroup() {
      // Speed chosen in the popup is handled by SpeedRadioListener.
      this.mTopSpeedRadioGroup = (RadioGroup)this.popupView.findViewById(R.id.speed_radiogroup);
      this.mTopSpeedRadioGroup.setOnCheckedChangeListener(new SpeedRadioListener(this));
   }

   private void initTopCountDownRadioGroup() {
      ((RadioGroup)this.popupView.findViewById(R.id.count_down_radiogroup)).setOnCheckedChangeListener(new CountDownRadioListener(this));
   }

   public void initCameraZoom() {
      // The seek bar starts hidden; when zoom is supported its range is set to the camera's
      // maximum zoom, and the listener is attached either way.
      this.mSeekBar.setVisibility(View.GONE);
      if(this.mCameraManager != null) {
         this.mIsZoomSupported = this.mCameraManager.isZoomSupported();
         ZoomSeekBar seekBar;
         if(this.mIsZoomSupported) {
            seekBar = this.mSeekBar;
            int maxZoom = this.mCameraManager.getMaxZoom();
            seekBar.seekBar.setMax(maxZoom);
            StringBuilder sb = new StringBuilder();
            sb.append("Max zoom: ");
            sb.append(this.mCameraManager.getMaxZoom());
            Logger.i("VideoRecordActivity", sb.toString());
         }
      }

      this.mSeekBar.listener = new ActivityHolder2(this);
   }

   public final void goGallery() {
      // Opens the media chooser with the upload activity id and name, marks the app as left, and
      // switches usage counting off.
      Intent intent = MediaChooserActivity.getStartMediaChooserIntent(this, 7, 0, 1, (String[])null);
      intent.putExtra("activity_id", this.mActivityId);
      intent.putExtra("activity_name", this.mActName);
      AppStateTracker.markLeavingApp(this.getApplicationContext());
      this.startActivity(intent);
      DataUsageCounter.getInstance();
      DataUsageCounter.countingEnabled = false;
   }

   public final void reverseCamera() {
      // Camera switches are ignored during recording and while a switch is in progress.
      if(!this.mIsRecording && !this.mIsChangingCamera) {
         this.changeCamera();
      }

   }

   private int getOtherCameraIndex() {
      return this.mCameraID == 0?1:0;
   }

   public void changeCamera() {
      // Marks the switch as in progress, flips between camera 0 and 1, and reopens;
      // PresenterCallback handles the result.
      this.mIsChangingCamera = true;
      this.mCameraID = this.getOtherCameraIndex();
      this.mCameraManager.openCamera(this, this.mCameraID, new PresenterCallback(this));
   }

   private void checkFilterFile() {
      // Runs ResourceCopyTask through the scheduler with the main-thread handler.
      TaskScheduler.getInstance().submit(this.mHandler, new ResourceCopyTask(this), 300);
   }

   public final void handleFilter() {
      // Once resources are checked, the selected id maps to a filter file; otherwise a check is
      // scheduled after 2000 ms and a loading dialog is shown meanwhile.
      if(this.mHasCheckFilter) {
         FilterAssets.getInstance();
         this.setFilterType(FilterAssets.getFilterPath(this.mSelectFilterId));
      } else {
         this.mHandler.sendEmptyMessageDelayed(301, 2000L);
         this.mCustomLoadingDialog = LoadingDialog.show(this, this.getString(R.string.process));
      }

   }

   public final void setFilterType(String filterPath) {
      // Null or empty paths become "", which isUsingFilter and the result bundle both read as no
      // filter.
      this.mFilterFile = filterPath;
      if(TextUtils.isEmpty(this.mFilterFile)) {
         this.mFilterFile = "";
      }

      FaceBeautyBridge.setFilter(this.mFilterFile);
   }

   @Override
   public void onClick(View view) {
      // Each branch handles one view id and some send a click event; the music chooser opens only
      // when no music is set yet.
      if(view.getId() == R.id.reverse) {
         this.reverseCamera();
         (new ClickStatEvent()).setPageId(this.getPageId()).setObjId("ugc_video_play_func_btn").setObjText("切换摄像头").setDemandId("100701").send();
      } else if(view.getId() == R.id.iv_filter) {
         // The control layout stays hidden until onFilterCloseClick shows it again.
         this.mControlLayout.setVisibility(View.INVISIBLE);
         this.mFilterView.setVisibility(View.VISIBLE);
         this.mFilterView.bringToFront();
         (new ClickStatEvent()).setPageId(this.getPageId()).setObjId("ugc_video_play_func_btn").setObjText("滤镜").setDemandId("100701").send();
      } else if(view.getId() == R.id.iv_next) {
         this.goNext();
      } else if(view.getId() == R.id.iv_deleteLast) {
         this.deleteLast();
      } else if(view.getId() == R.id.closelive) {
         this.closeLive();
      } else if(view.getId() == R.id.iv_no_music) {
         if(TextUtils.isEmpty(this.mMusicPath)) {
            this.startActivityForResult(new Intent(this, ChooseOnlineMusicActivity.class), REQUEST_CODE_CHOOSE_MUSIC);
            (new ClickStatEvent()).setPageId(this.getPageId()).setObjId("ugc_video_play_func_btn").setObjText("音乐选择").setDemandId("100701").send();
         }
      } else if(view.getId() == R.id.more) {
         // Before showing, the popup's speed group is synced to mSpeed; only exact 0.5 and 1.0
         // match, any other speed checks fast.
         if(!this.mPopupWindow.isShowing()) {
            if(this.mSpeed == 0.5D) {
               this.mTopSpeedRadioGroup.check(R.id.speed_rd_slow);
            } else if(this.mSpeed == 1.0D) {
               this.mTopSpeedRadioGroup.check(R.id.speed_rd_normal);
            } else {
               this.mTopSpeedRadioGroup.check(R.id.speed_rd_fast);
            }

            this.mPopupWindow.showAsDropDown(view);
            // The pointer is placed in a posted runnable so it runs after the popup has been laid
            // out.
            this.mMorePointer.post(new MorePointerPositioner(this));
         }
      } else if(view.getId() == R.id.rl_music_album && this.mMusicModePopWindow != null && !this.mMusicModePopWindow.isShowing()) {
         // The music popup is shown at the bottom of the root, with the bottom icons hidden while
         // it is open.
         this.hideBottomIcons();
         this.mMusicModePopWindow.showAtLocation(this.mRoot, 80, 0, 0);
      }

   }

   /**
    * Drops the music and every fragment and returns the screen to its empty state.
    */
   private void resetAllPlayStatus() {
      this.mMusicPath = null;

      // One native delete per fragment; this must run before mDurings.clear, since the loop bound
      // is the list size.
      for(int i = 0; i < this.mDurings.size(); ++i) {
         FaceBeautyBridge.deleteLastFrag();
      }

      this.mTotalRecordingTime = 0L;
      this.mDurings.clear();
      MusicPrefs.setFragmentModels(this, (List)null);
      MusicPrefs.setMusicPath(this, "");
      this.mProgressSegmentView.setSegments(new ArrayList<>(), 0L);
      this.mDeleteLast.setVisibility(View.GONE);
      this.mLlBottomAction.setVisibility(View.VISIBLE);
      this.mNext.setVisibility(View.GONE);
      this.mReverse.setVisibility(View.VISIBLE);
      this.mIvFilter.setVisibility(View.VISIBLE);
      this.mMore.setVisibility(View.VISIBLE);
      this.mCloseLive.setVisibility(View.VISIBLE);
      this.mRecordViewSet.setNormalState();
      this.mFilterView.setVisibility(View.GONE);
      this.setMusicViewStatus(true);
      SelectedMusic.getInstance().selected = false;
   }

   private void closeLive() {
      // Recording is stopped first so an active fragment is added to mDurings before deciding
      // whether to ask.
      this.forceStopRecord();
      AutoUgcFiles.isAvailable();
      // With fragments present the user chooses between discarding and saving before leaving;
      // otherwise the screen just closes.
      if(this.mDurings != null && this.mDurings.size() > 0) {
         AlertDialog.Builder builder = ViewUtils.createAlertDialogBuilder(this);
         builder.setTitle(this.getResources().getString(R.string.record_save));
         builder.setMessage(this.getResources().getString(R.string.continue_record));
         builder.setPositiveButton(this.getResources().getString(R.string.discard), new ExitListener(this)).setNeutralButton(this.getResources().getString(R.string.save), new SaveAndExitListener(this));
         builder.create().show();
      } else {
         this.finish();
      }

   }

   private void deleteLast() {
      // Ignored while a countdown view exists.
      if(this.mCountDownView == null) {
         // A toast reports nothing to delete only when not recording and no fragment is stored.
         if(!this.mIsRecording && (this.mDurings == null || this.mDurings.size() <= 0)) {
            UiUtil.showToast(this, this.getResources().getString(R.string.empty));
         } else {
            // An active fragment is stopped and stored first, so the dialog's delete acts on it.
            if(!this.mHasStopped) {
               this.stopRecord();
            }

            AlertDialog.Builder builder = ViewUtils.createAlertDialogBuilder(this);
            builder.setTitle(this.getResources().getString(R.string.tip));
            builder.setMessage(this.getResources().getString(R.string.delete_last_info));
            builder.setCancelable(false);
            builder.setPositiveButton(this.getResources().getString(R.string.ok), new DeleteLastClickListener(this)).setNegativeButton(this.getResources().getString(R.string.cancel), new DismissClickListener());
            builder.create().show();
         }
      }
   }

   /**
    * Returns false when it cancelled a pending countdown and true otherwise, whether or not a
    * recording was stopped.
    */
   private boolean forceStopRecord() {
      boolean ret = false;
      if(this.mCountDownView != null) {
         // The holder is detached and the timer cancelled before the view is removed, then the
         // recording flags and controls are reset.
         this.mCountDownView.recordHolder = null;
         CountDownView countDownView = this.mCountDownView;
         if(countDownView.timer != null) {
            countDownView.timer.cancel();
            countDownView.timer = null;
         }

         this.mCountDownParent.removeView(this.mCountDownView);
         this.mCountDownView = null;
         this.mIsRecording = false;
         this.mRecordViewSet.recording = this.mIsRecording;
         this.showUIAfterStopRecord();
      } else {
         if(!this.mHasStopped) {
            this.stopRecord();
         }

         ret = true;
      }

      return ret;
   }

   private void goNext() {
      // Any recording or countdown is ended first so the total includes the last fragment.
      this.forceStopRecord();
      // Totals under the minimum only show a toast; otherwise a loading dialog opens and the
      // fragments are joined on a new thread.
      if(this.mTotalRecordingTime < this.mMinDuration) {
         UiUtil.showToastResId(this, R.string.record_video_less_than_3);
      } else {
         this.mCommitDialog = LoadingDialog.show(this, this.getString(R.string.process));
         (new Thread(new ConcatVideoRunnable(this))).start();
      }

   }

   public final void checkPermission() {
      // The dialog leads to system settings and is skipped if the activity is already finishing.
      AlertDialog.Builder builder = (new AlertDialog.Builder(this)).setTitle(R.string.camera_title).setMessage(R.string.camera_message).setPositiveButton(R.string.go_setting, new PermissionSettingsListener(this));
      if(!this.isFinishing()) {
         builder.create().show();
      }

   }

   private void startCountDownAnimation(int delayMillis) {
      // Controls are hidden in both branches, so the record button stops taking touches until
      // recording ends.
      this.hideUIBeforeStartRecord();
      // A positive delay adds a 100 dp centred countdown circle whose timer runs the delay plus
      // 600 ms, so 3000 ms gives 3600 ms; zero starts at once.
      if(delayMillis > 0) {
         this.mCountDownView = new CountDownView(this);
         int size = (int) UiUtil.dpToPx(this, 100.0F);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
         params.gravity = 17;
         this.mCountDownView.setBackgroundResource(R.drawable.bg_circle_s1_50);
         this.mCountDownView.setLayoutParams(params);
         this.mCountDownView.setVisibility(View.VISIBLE);
         this.mCountDownParent.addView(this.mCountDownView);
         this.mCountDownView.recordHolder = new RecordActivityHolder(this);
         CountDownView countDownView = this.mCountDownView;
         countDownView.countDownMillis = delayMillis;
         countDownView.timer = new CountDownTimerTask(countDownView, countDownView.countDownMillis + 600);
         countDownView.timer.start();
         // Each countdown is used once: the delay returns to 0 and the popup shows the zero
         // option.
         this.resetCountDown();
      } else {
         this.mCountDownView = null;
         this.mRecordViewSet.reattachTouchListener();
         this.startRecord();
      }

   }

   private void resetCountDown() {
      this.mCountDownInMs = 0;
      if(this.popupView != null) {
         ((RadioButton)this.popupView.findViewById(R.id.count_down_rd_0)).setChecked(true);
      }

   }

   private boolean preventRecord() {
      // Returns true to block a start: native not ready, a fragment still open, already recording,
      // total over the maximum, or the activity finishing.
      boolean ret = false;
      // The full toast fires only above the maximum, so a total exactly equal to it can still
      // start a fragment.
      if(!this.mIsRecording && this.mTotalRecordingTime > this.mMaxDuration) {
         UiUtil.showToast(this, this.getString(R.string.full, new Object[]{Long.valueOf(this.mMaxDuration / 1000L)}));
      }

      if(!this.mIsNativeInited || !this.mHasStopped || this.mIsRecording || this.mTotalRecordingTime > this.mMaxDuration || this.isFinishing()) {
         ret = true;
      }

      return ret;
   }

   public final void startRecord() {
      // Does nothing unless the previous fragment was stopped.
      if(this.mHasStopped) {
         this.mIsRecording = true;
         this.mRecordViewSet.recording = this.mIsRecording;
         this.mRealStartTime = -1L;
         // The circle fades out only for a tap start at full radius; a long press is left alone.
         if(!this.mRecordViewSet.longPressTriggered) {
            TransparentCircleView circleView = this.mRecordViewSet.circleView;
            if(circleView.radius == circleView.currentRadius) {
               TaskScheduler.getInstance().submit((Handler)null, new CircleFadeOutTask(circleView), 0);
            }
         }

         this.mBottom.setBackgroundColor(this.getResources().getColor(R.color.transparent));
         this.mCloseLive.setVisibility(View.GONE);
         FaceBeautyBridge.stopVibePreview();
         // The native recorder and the audio recorder get the same speed; hardware encoding is
         // requested by passing false for the software flag.
         FaceBeautyBridge.startRecord(this.mSpeed, !this.mWillHardEncode);
         this.mBufferedAudioRecorder.startRecording(this.mSpeed);
         // Music resumes where the recording left off: with 4000 ms recorded and a start of 10000
         // ms it begins at 14000 ms, and speed 0.5 passes 2.0 as the rate.
         if(this.isUsingMusic()) {
            long musicPosition = this.mTotalRecordingTime + (long)this.mMusicStart;
            this.mMediaProcessPresenter.audioPlayer.setEnableVibe(true);
            FaceBeautyManager.getInstance().engine.startVibe(0, "");
            this.mMediaProcessPresenter.audioPlayer.playAudio(this.mMusicPath, 1.0D / this.mSpeed, musicPosition, (long)this.mMusicStart, new float[0], false);
         }

         // Cleared only after every recorder has started; usage counting begins and the usage
         // timer restarts.
         this.mHasStopped = false;
         DataUsageCounter.getInstance();
         DataUsageCounter.countingEnabled = true;
         this.mMakeStart = System.currentTimeMillis();
      }

   }

   public final void stopRecord() {
      // Does nothing unless a fragment is open.
      if(!this.mHasStopped) {
         this.mIsRecording = false;
         this.mRecordViewSet.recording = this.mIsRecording;
         // The fragment length is read from the native side, divided by 1000, before the native
         // recorder is stopped.
         long fragDuration = FaceBeautyBridge.getEndFrameTime() / 1000L;
         this.mMediaProcessPresenter.audioPlayer.stopAudioImmediately();
         this.mBufferedAudioRecorder.stopRecording();
         FaceBeautyBridge.stopRecord();
         if(this.isUsingMusic()) {
            this.mMediaProcessPresenter.audioPlayer.stopAudio();
            this.mMediaProcessPresenter.audioPlayer.setEnableVibe(false);
            FaceBeautyManager.getInstance().engine.stopVibe();
         }

         // A zero or negative length adds nothing and deletes nothing.
         if(fragDuration > 0L) {
            // fragments of 10 ms or less are discarded
            if(fragDuration <= 10L) {
               FaceBeautyBridge.deleteLastFrag();
            } else {
               // The fragment stores its raw length while the total grows by length / speed, so
               // 3000 ms at 0.5 adds 6000 ms; the list is saved to prefs after each fragment.
               this.mDurings.add(new ModelItem((int)fragDuration, this.mSpeed));
               MusicPrefs.setFragmentModels(this, this.mDurings);
               this.mTotalRecordingTime += (long)((double)fragDuration * 1.0D / this.mSpeed);
            }
         }

         this.updateProgressSegment(this.mDurings, -1L);
         this.showUIAfterStopRecord();
         this.mHasStopped = true;
         // Going over the maximum moves on by itself through goNext.
         if(this.mTotalRecordingTime > this.mMaxDuration) {
            Logger.i("VideoRecordActivity", "exceed 15 second, jump to next activity");
            this.goNext();
         } else {
            Logger.i("VideoRecordActivity", "record total " + this.mDurings + "ms, total: " + this.mTotalRecordingTime + " ms");
         }
      }

   }

   private void showUIAfterStopRecord() {
      // Ends the pulse, redraws the button, fades the circle back in if it shrank, and sets
      // control visibility from the total.
      RecordView recordView = this.mRecordViewSet;
      recordView.countDownStarted = false;
      if(recordView.pulseAnimator != null) {
         recordView.pulseAnimator.end();
         recordView.pulseAnimator = null;
      }

      RecordButtonView recordButton = recordView.recordButton;
      TaskScheduler.getInstance().submit((Handler)null, new ButtonInvalidateTask(recordButton), 0);
      TransparentCircleView circleView = this.mRecordViewSet.circleView;
      if(circleView.radius == circleView.minRadius) {
         TaskScheduler.getInstance().submit((Handler)null, new CircleFadeInTask(circleView), 0);
      }

      this.mRecordViewSet.setNormalState();
      this.mRecordViewSet.reattachTouchListener();
      this.mCloseLive.setVisibility(View.VISIBLE);
      this.mReverse.setVisibility(View.VISIBLE);
      this.mIvFilter.setVisibility(View.VISIBLE);
      this.mMore.setVisibility(View.VISIBLE);
      View view = this.mDeleteLast;
      int visibility;
      // Delete-last shows only with recorded time, the action row only without any, and next only
      // at or above the minimum.
      if(this.mTotalRecordingTime == 0L) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      view.setVisibility(visibility);
      view = this.mLlBottomAction;
      if(this.mTotalRecordingTime == 0L) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      view.setVisibility(visibility);
      this.setMusicViewStatus(true);
      view = this.mNext;
      if(this.mTotalRecordingTime < this.mMinDuration) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      view.setVisibility(visibility);
   }

   private void hideUIBeforeStartRecord() {
      // Removing the button's touch listener prevents a second start; it is reattached in
      // showUIAfterStopRecord or by an immediate start.
      this.mRecordViewSet.recordButton.setOnTouchListener(null);
      this.mDeleteLast.setVisibility(View.GONE);
      this.mLlBottomAction.setVisibility(View.GONE);
      this.mReverse.setVisibility(View.GONE);
      this.mIvFilter.setVisibility(View.GONE);
      this.mMore.setVisibility(View.GONE);
      this.setMusicViewStatus(false);
   }

   public final void updateProgressSegment(LinkedList<ModelItem> durations, long lastFrag) {
      // Works on a clone so an in-progress fragment can be drawn without entering mDurings; -1
      // means there is none.
      LinkedList segments = (LinkedList) durations.clone();
      long total = this.mTotalRecordingTime;
      // An open fragment counts the same way as a stored one: 1000 ms at 0.5 adds 2000 ms to the
      // shown total.
      if(lastFrag > 0L) {
         segments.add(new ModelItem((int)lastFrag, this.mSpeed));
         total += (long)((double)lastFrag * 1.0D / this.mSpeed);
      }
      ImageView next = this.mNext;
      int visibility;
      if(total < this.mMinDuration) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      next.setVisibility(visibility);
      if(this.mProgressSegmentView.getVisibility() != View.VISIBLE) {
         this.mProgressSegmentView.setVisibility(View.VISIBLE);
      }

      this.mProgressSegmentView.setSegments(segments, total);
   }

   @Override
   public void onBackPressed() {
      if(!this.mIsRecording && !this.dismissSetting()) {
         this.closeLive();
      }

   }

   @Override
   protected void onResume() {
      Logger.e("VideoRecordActivity", "onResume");
      super.onResume();
      this.mHasAlreadyGoNext = false;
      // Reselects the take option each time the screen resumes.
      this.mRadioTake.setChecked(true);
   }

   @Override
   protected void onStart() {
      // The preview surface is shown in onStart and hidden in onStop, and the usage timer restarts
      // here.
      super.onStart();
      if(this.mSurfaceView != null && this.mSurfaceView.getVisibility() != View.VISIBLE) {
         this.mSurfaceView.setVisibility(View.VISIBLE);
      }

      this.mMakeStart = System.currentTimeMillis();
   }

   @Override
   protected void onPause() {
      super.onPause();
      // Leaving the foreground ends any recording or countdown, so a fragment is stored before
      // pause completes.
      this.forceStopRecord();
   }

   @Override
   protected void onStop() {
      super.onStop();
      if(this.mSurfaceView != null && this.mSurfaceView.getVisibility() == View.VISIBLE) {
         this.mSurfaceView.setVisibility(View.GONE);
      }

      DataUsageCounter.getInstance();
      // Adds the milliseconds since mMakeStart to the usage counter.
      DataUsageCounter.addBytes(System.currentTimeMillis() - this.mMakeStart);
   }

   private void createDir(String path) {
      // File.mkdir creates only the last path element and its result is ignored, so an existing
      // directory is accepted.
      File dir = new File(path);
      dir.mkdir();
   }

   private void checkPermissionAndInit() {
      // Requests only on API 23 and above and only once; CameraPermissionCallback handles the
      // result.
      if(Build.VERSION.SDK_INT >= 23 && !this.mShowPermission) {
         this.mShowPermission = true;
         String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
         PermissionHelper.getInstance().requestPermissions(this, permissions, new CameraPermissionCallback(this));
      }

   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Forwards only when bits 8 to 15 of the request code are zero, so code 5 is forwarded and
      // 257 is not.
      if(((requestCode >> 8) & 255) == 0) {
         PermissionHelper.getInstance().onRequestPermissionsResult(permissions, grantResults);
      }

   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Logger.e("VideoRecordActivity", "onActivityResult");
      // A missing music path extra leaves the current music unchanged.
      if(requestCode == REQUEST_CODE_CHOOSE_MUSIC && resultCode == RESULT_OK && data != null && data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PATH") != null) {
         // An empty path is stored as is, which isUsingMusic treats as no music, and prefs and
         // views are left unchanged.
         this.mMusicPath = data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PATH");
         if(!TextUtils.isEmpty(this.mMusicPath)) {
            this.mMusicText = data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_TEXT");
            this.mMusicStart = data.getIntExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_CUT_START_TIME", 0);
            this.mMusicSinger = data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_AUTHOR");
            this.mMusicPic = data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PIC");
            // Saved to prefs so restoreDataFromSp can bring the music back; the native side is
            // then told, and the views are updated.
            MusicPrefs.setMusicPath(this, this.mMusicPath);
            MusicPrefs.setMusicText(this, this.mMusicText);
            MusicPrefs.setMusicStart(this, this.mMusicStart);
            MusicPrefs.setMusicSinger(this, this.mMusicSinger);
            MusicPrefs.setMusicPic(this, this.mMusicPic);
            this.onMusicPathChanged();
            this.setMusicInfo();
         }
      }

   }

   public final void onMusicPathChanged() {
      // Nothing is sent before init has created the presenter.
      if(this.mMediaProcessPresenter != null) {
         FaceBeautyBridge.setUseMusic(this.isUsingMusic() ? 1 : 0);
      }

   }

   public final void setMusicViewStatus(boolean show) {
      // Music controls are active only before the first fragment: with recorded time they fade to
      // 0.65 alpha and stop taking clicks, so music cannot change mid-recording.
      if(show) {
         boolean rc = this.mTotalRecordingTime == 0L;
         if(this.isUsingMusic()) {
            this.mMusicAlbumLayout.setVisibility(View.VISIBLE);
            RelativeLayout albumLayout = this.mMusicAlbumLayout;
            float albumAlpha;
            if(rc) {
               albumAlpha = 1.0F;
            } else {
               albumAlpha = 0.65F;
            }

            albumLayout.setAlpha(albumAlpha);
            this.mMusicAlbumLayout.setClickable(rc);
            this.mChooseMusic.setVisibility(View.GONE);
            // The outer speed group is shown only while music is set.
            this.mOutSpeedRg.setVisibility(View.VISIBLE);
         } else {
            this.mChooseMusic.setVisibility(View.VISIBLE);
            ImageView chooseMusic = this.mChooseMusic;
            float chooseAlpha;
            if(rc) {
               chooseAlpha = 1.0F;
            } else {
               chooseAlpha = 0.65F;
            }

            chooseMusic.setAlpha(chooseAlpha);
            this.mChooseMusic.setClickable(rc);
            this.mMusicAlbumLayout.setVisibility(View.GONE);
            this.mOutSpeedRg.setVisibility(View.GONE);
         }
      } else {
         // Hiding removes every music control and the speed group.
         this.mChooseMusic.setVisibility(View.GONE);
         this.mMusicAlbumLayout.setVisibility(View.GONE);
         this.mOutSpeedRg.setVisibility(View.GONE);
      }

   }

   private void setMusicInfo() {
      String text;
      // When either title or singer is set the label reads "title-singer"; a null part is appended
      // by StringBuilder as the text null.
      if(TextUtils.isEmpty(this.mMusicText) && TextUtils.isEmpty(this.mMusicSinger)) {
         this.mMusicInfoView.setText(R.string.music);
      } else {
         TextView infoView = this.mMusicInfoView;
         StringBuilder sb = new StringBuilder();
         sb.append(this.mMusicText);
         sb.append("-");
         sb.append(this.mMusicSinger);
         text = sb.toString();
         infoView.setText(text);
      }

      // The cover loads only with a picture URI and positive sizes; both resize sides come from
      // getDefaultHeight, so the request is square.
      if(!StringUtils.isEmpty(this.mMusicPic)) {
         SimpleDraweeView cover = this.mMusicCover;
         text = this.mMusicPic;
         int resizeWidth = DisplayUtils.getDefaultHeight();
         int resizeHeight = DisplayUtils.getDefaultHeight();
         if(cover != null && !StringUtils.isEmpty(text) && resizeWidth > 0 && resizeHeight > 0) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(text)).setResizeOptions(new ResizeOptions(resizeWidth, resizeHeight)).build();
            cover.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(cover.getController()).build());
         }
      }

      // Publishes the chosen music to a shared holder; an unknown source name makes valueOf throw
      // and falls back to LOCAL.
      SelectedMusic.getInstance().musicId = MusicPrefs.getMusicId(this);
      SelectedMusic.getInstance().album = this.mMusicPic;
      SelectedMusic.getInstance().artist = this.mMusicSinger;

      try {
         SelectedMusic.getInstance().musicType = MusicModel.MusicType.valueOf(MusicPrefs.getMusicSource(this));
      } catch (Exception e) {
         e.printStackTrace();
         SelectedMusic.getInstance().musicType = MusicModel.MusicType.LOCAL;
      }

      SelectedMusic.getInstance().title = this.mMusicText;
      SelectedMusic.getInstance().selected = true;
      this.changeToMusicMode();
   }

   private void changeToMusicMode() {
      // Syncs the outer speed group to mSpeed and starts the cover rotation, loading the 2500 ms
      // animation only once.
      this.setMusicViewStatus(true);
      if(this.mSpeed == 1.0D) {
         this.mOutSpeedRg.check(R.id.speed_normal);
      } else if(this.mSpeed == 0.5D) {
         this.mOutSpeedRg.check(R.id.speed_slow);
      } else {
         this.mOutSpeedRg.check(R.id.speed_fast);
      }

      if(this.mCoverRotateAnimation == null) {
         this.mCoverRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_animation);
         this.mCoverRotateAnimation.setDuration(2500L);
      }

      this.mMusicCover.startAnimation(this.mCoverRotateAnimation);
   }

   public final void setFocus(float x, float y) {
      // A root tag of 1 marks a focus indicator on screen; new taps are ignored until the tag
      // changes.
      int tag;
      if(this.mRoot.getTag() == null) {
         tag = 0;
      } else {
         tag = ((Integer)this.mRoot.getTag()).intValue();
      }

      if(tag != 1) {
         if(this.mCameraManager != null) {
            this.mCameraManager.handleTouch(this.mSurfaceView, new float[]{x, y}, this.mCameraRotation);
            ImageView focusView = new ImageView(this);
            focusView.setImageResource(R.drawable.focusing_button);
            focusView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = (int)UiUtil.dpToPx(this, 65.0F);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            // The indicator is 65 dp but is centred with a 60 dp half-offset, so at density 3 a
            // tap at x 500 gives margin 500 - 90 = 410; it is then clamped inside the screen.
            params.leftMargin = (int)((float)((int)x) - UiUtil.dpToPx(this, 60.0F) / 2.0F);
            params.topMargin = (int)y - (int)UiUtil.dpToPx(this, 60.0F) / 2;
            if(params.leftMargin > UiUtil.getScreenWidth(this) - size) {
               params.leftMargin = UiUtil.getScreenWidth(this) - size;
            }

            if(params.leftMargin < 0) {
               params.leftMargin = 0;
            }

            if(params.topMargin > UiUtil.getScreenHeight(this) - size) {
               params.topMargin = UiUtil.getScreenHeight(this) - size;
            }

            if(params.topMargin < 0) {
               params.topMargin = 0;
            }

            focusView.setLayoutParams(params);
            this.mRoot.addView(focusView);
            // The tag is set before the 1500 ms bounce runs, and RemoveViewAnimatorListener gets
            // the indicator view.
            this.mRoot.setTag(Integer.valueOf(1));
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(focusView, "scaleX", new float[]{1.0F, 1.1F, 0.95F});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(focusView, "scaleY", new float[]{1.0F, 1.1F, 0.95F});
            scaleX.addListener(new RemoveViewAnimatorListener(this, focusView));
            scaleX.setInterpolator(new BounceInterpolator());
            scaleY.setInterpolator(new BounceInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(1500L).start();
         }
      }

   }

   /**
    * Uses INVISIBLE, not GONE, so the bottom layout keeps its size while the popup is open.
    */
   private void hideBottomIcons() {
      this.mRecordViewSet.setVisibility(View.INVISIBLE);
      this.mDeleteLast.setVisibility(View.INVISIBLE);
      this.mNext.setVisibility(View.INVISIBLE);
      this.mLlBottomAction.setVisibility(View.INVISIBLE);
   }

   public final void showBottomIcons() {
      // Uses INVISIBLE instead of GONE, matching hideBottomIcons, and sets visibility from the
      // total the same way showUIAfterStopRecord does.
      this.mRecordViewSet.setVisibility(View.VISIBLE);
      this.mDeleteLast.setVisibility(this.mTotalRecordingTime == 0L?4:0);
      this.mLlBottomAction.setVisibility(this.mTotalRecordingTime == 0L?0:4);
      this.mNext.setVisibility(this.mTotalRecordingTime < this.mMinDuration?4:0);
   }

   public final boolean dismissSetting() {
      // Closes an open filter view by clicking its next button and returns true so back press is
      // consumed.
      boolean ret;
      if(this.mFilterView != null && this.mFilterView.getVisibility() == View.VISIBLE) {
         this.mFilterView.nextButton.performClick();
         ret = true;
      } else {
         ret = false;
      }

      return ret;
   }
}
