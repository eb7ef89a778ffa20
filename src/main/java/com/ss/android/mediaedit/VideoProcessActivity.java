/*
 * Edits a recorded video before it is published. The video is probed through the native media
 * engine and shown on a texture view, and the user can pick a filter, replace or trim background
 * music, and set the music and video volumes. The static accessors give the separate listener,
 * task and callback classes reach into this activity's private state. Background work reports back
 * as messages to handleMsg through a WeakHandler. startSynthesis runs an AudioMixTask on a worker
 * thread; buildSynthModel snapshots the current edit into a SynthModel, and runSynthesis hands
 * such a model to the hardware encoder, whose outcome arrives as msg_synthetise. A pending step-12
 * restart waits until coverSaved is set by the cover-save result.
 */
package com.ss.android.mediaedit;

import FenleRen.AppContext;
import FenleRen.AudioMixTask;
import FenleRen.AutoUgcFiles;
import FenleRen.BackKeyClick;
import FenleRen.BroadcastRegistry;
import FenleRen.ChooseMusicClick;
import FenleRen.CustomEventBuilder;
import FenleRen.DataUsageCounter;
import FenleRen.DismissDialogListener;
import FenleRen.DismissPopupClick;
import FenleRen.DragHandleSetupTask;
import de.greenrobot.event.EventBus;
import FenleRen.FinishActivityListener;
import FenleRen.FinishReceiver;
import FenleRen.GiveUpMusicDialogClick;
import FenleRen.HardCodeConfigHolder;
import FenleRen.HardwareEncoderBridge;
import FenleRen.KeyValueStore;
import FenleRen.LoadingDialog;
import FenleRen.MessageHandler;
import FenleRen.MixPathCallable;
import FenleRen.ModelResources;
import FenleRen.OnlineMusicClick;
import FenleRen.OpenOnlineMusicClick;
import FenleRen.PopupDismissListener;
import FenleRen.PreviewClick;
import FenleRen.PreviewLoaderRunnable;
import FenleRen.ProcessVideoClick;
import FenleRen.ResetEditClick;
import FenleRen.ResetMusicClick;
import FenleRen.ScrollToBottomRunnable;
import FenleRen.SelectedMusic;
import FenleRen.SingletonState;
import FenleRen.StartAudioPlaybackClick;
import FenleRen.SynthesisCallback;
import FenleRen.TaskScheduler;
import FenleRen.ToastUtils;
import FenleRen.ToggleOffClick;
import FenleRen.ToggleOnClick;
import FenleRen.TouchConsumer;
import FenleRen.UiUtil;
import FenleRen.ValueRegistry;
import FenleRen.VoiceSeekBarListener;
import FenleRen.VolumeSeekBarListener;
import FenleRen.ViewUtils;
import FenleRen.WeakHandler;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.event.DemandIdMapping;
import com.ss.android.event.IStatisticBehavior;
import com.ss.android.event.PageMapping;
import com.ss.android.mediaedit.live.shortvideo.model.SynthModel;
import com.ss.android.mediaedit.live.shortvideo.widget.FilterLayout;
import com.ss.android.mediaedit.live.shortvideo.widget.KTVView;
import com.ss.android.medialib.FFMpegManager;
import com.ss.android.medialib.StickerInvoker;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.libsdl.app.AudioPlayerFS;
import org.libsdl.app.SDLActivity;

/**
 * Acts as its own message sink, as the click listener for the filter tiles and as the touch
 * listener for the music drag thumb; the other views get dedicated listener objects.
 */
public class VideoProcessActivity extends SDLActivity
    implements MessageHandler, View.OnClickListener, View.OnTouchListener, IStatisticBehavior {

  private static final String TAG = "VideoProcessActivity";

  /**
   * Re-posted every 50 ms while coverSaved is false; once it is set, a pending step 12 turns into
   * msg_restart_synth.
   */
  private static final int msg_check_cover_saved = 274;
  /**
   * Delivered by TaskScheduler when the cover save submitted from OnFrameForDefaultCover ends;
   * handleMsg reads msg.obj as a Boolean success flag.
   */
  private static final int msg_save_cover_finished = 273;
  /**
   * Carries a synthesis outcome: arg1 1 with the SynthModel in obj means success, and any other
   * arg1 shows a failure toast.
   */
  private static final int msg_synthetise = 276;
  /**
   * Starts a PreviewLoaderRunnable on a fresh thread after raising selectedFilter to at least
   * filterId.
   */
  private static final int msg_restart_synth = 275;
  /**
   * Request code of the music chooser; onActivityResult takes any result that carries a music
   * path, whatever its code.
   */
  public static int chooseMusicRequestCode = 110;
  public static int bottomBarHeight = 110;
  public RelativeLayout bottomView;
  public ImageView cutMusicIcon;
  /**
   * onDestroy joins this thread, so tearing down the activity blocks until the latest mix task has
   * returned.
   */
  public Thread workerThread = null;
  public ScrollView scrollView;
  private String outputDir;
  private String wavPath;
  private String videoDirPath;
  private String musicPath;
  /**
   * Offset in ms into the music where playback of the mix begins; the drag thumb keeps it between
   * 0 and musicDuration minus videoDuration.
   */
  private int musicStartTime = 0;
  /**
   * Length in ms of the music at musicPath, read from its file when the music is set; the
   * waveform drag scales by it.
   */
  private int musicDuration;
  /**
   * Percent from 0 to 100, and 100 means unchanged; buildSynthModel passes 0 instead when
   * SelectedMusic has nothing selected.
   */
  private int musicVolume = 100;
  /**
   * Percent from 0 to 100; a value below 100 counts as an edit worth confirming on exit unless
   * musicUsed is set.
   */
  private int videoVolume = 100;
  private String outputPath;
  private String coverPath;
  private RelativeLayout rootView;
  private LinearLayout settingContainer;
  private LinearLayout newFilterLayout;
  private RelativeLayout actionBar;
  private View musicPopupView;
  private TextView changeMusicView;
  private TextView cancelMusicView;
  private PopupWindow musicPopup;
  private ImageView filterIcon;
  private ImageView changeVolumeIcon;
  private SeekBar startSeekBar;
  private ImageView dragThumb;
  private RelativeLayout surfaceContainer;
  private TextView nextStepView;
  private TextView endTimeView;
  private TextView startTimeView;
  private KTVView waveformView;
  private SimpleDraweeView coverView;
  private float touchDownX;
  private float touchDownThumbX;
  private int[] coverPixels;
  private ImageView deleteMusicIcon;
  /**
   * When true, onCreate hides the cut-music and music-effect panels, and shouldConfirmExit ignores
   * music and volume changes.
   */
  private boolean musicUsed;
  private TextView quitMusicView;
  /**
   * Set only when the music picker returns a path; it makes exit ask for confirmation while
   * musicUsed is false.
   */
  private boolean mMusicPicked;
  private LinearLayout cutMusicLayout;
  private LinearLayout musicEffectLayout;
  private ImageView cutMusicNextIcon;
  private ImageView changeVolumeNextIcon;
  private SeekBar volumeSeekBar;
  private String filterFile;
  /**
   * True when the intent's isUseFilter extra is false or absent; only then does the new filter row
   * stay in the layout and a non-default filter count as an edit.
   */
  private boolean hideFilterButton;
  /**
   * A fresh random name for every instance; onCreate deletes any file already sitting at this
   * path.
   */
  private String tempCoverPath = AutoUgcFiles.rootDir + UUID.randomUUID() + ".png";
  /**
   * Becomes true when the cover-save result arrives, whether or not the save worked, and releases
   * the step-12 wait.
   */
  private boolean coverSaved;
  private int videoType;
  private Bitmap coverBitmap;
  private boolean mExiting = false;
  /**
   * Replaced in onCreate by a newly named file under the root directory.
   */
  private String reverseVideoPath = AutoUgcFiles.tmpDir + "reverse.mp4";
  private LinearLayout settingLayout;
  private View backView;
  /**
   * Cleared first thing in onDestroy, so a native init failure that reports late neither toasts
   * nor finishes anything.
   */
  private boolean mActive = true;
  private boolean hardcodeEnabled;

  /**
   * Removes the recorded input video and, when one was passed in, the wav file; the exit paths
   * call it once they decide to finish.
   */
  private void deleteTempFiles() {
    Logger.e(TAG, "删除中间临时文件, " + videoPath + ", " + wavPath);
    AppContext.deleteFile(videoPath);
    if (wavPath != null) {
      AppContext.deleteFile(wavPath);
    }
  }

  private int faceBeautyLevel;
  private int videoDuration;
  private int videoWidth;
  private int videoHeight;
  private String videoPath;
  private int stickerId;
  private int filterId;

  /** cover */
  private ProgressDialog progressDialog;

  private int mode = 0;
  private LoadingDialog processingDialog;

  /**
   * Delivers to handleMsg through a weak reference; onDestroy removes all of its pending messages,
   * which also ends the cover poll loop.
   */
  private WeakHandler handler = new WeakHandler(this);
  /**
   * Only the value 12 has an effect, in the cover wait and in the msg_check_cover_saved case.
   */
  private int pendingStep;

  /**
   * Sized for 16 tiles to match filterViewIds, so the new_filter_name resource array must not have
   * more than 16 entries or setupFilterViews indexes past the end.
   */
  private FilterLayout[] filterLayouts = new FilterLayout[16];
  private int[] filterViewIds = {
    R.id.filter0, R.id.filter1, R.id.filter2, R.id.filter3, R.id.filter4, R.id.filter5,
    R.id.filter6, R.id.filter7, R.id.filter8, R.id.filter9, R.id.filter10, R.id.filter11,
    R.id.filter12, R.id.filter13, R.id.filter14, R.id.filter15
  };
  private String[] filterNames;
  private int selectedFilter = 0;
  private boolean fromRecordFilter;
  private int faceLevel;
  private String currentFilterPath;
  private boolean playOnResume;
  private long resumeTime;
  private AudioPlayerFS audioPlayer;
  private boolean synthFinished;
  private boolean resumed;
  /**
   * One minute in ms; the end-time label shows it through formatDuration as 01:00.
   */
  private int maxDuration = 1 * 60 * 1000;
  private RelativeLayout chooseRangeLayout;
  private String sourceType = "";
  /**
   * Every slot is set to a third of the video length in onCreate, for example 3000 for a 9000 ms
   * video; buildSynthModel passes slot 0 as the first frame time.
   */
  private int[] frameTimestamps = new int[4];
  private String stickerPath;
  /**
   * -1 means none pending; OnSynthetiseFinished resets it to -1 while the activity is resumed.
   */
  private long pendingSynthTime = -1;

  private Thread synthThread = null;

  /**
   * Registered at the end of onCreate and unregistered and cleared in onDestroy.
   */
  private BroadcastReceiver closeReceiver;

  static {
    String[] colors = {"#FFB0B0B0", "#FFFFC0A5", "#FFB3CBE8", "#FFEF4C4C", "#FF7D93D8", "#FFFFB9D2",
        "#FFE05086", "#FFE29994", "#FFEF8401", "#FF8BBF9F", "#FF2BBACF", "#FFFFB9D2", "#FF58DEE0",
        "#FF52CCBF", "#FF2A84C8", "#FF881212"};
  }

  public static void deleteTempFilesFor(VideoProcessActivity activity) {
    activity.deleteTempFiles();
  }

  public static ImageView getDragThumb(VideoProcessActivity activity) {
    return activity.dragThumb;
  }

  public static KTVView getWaveformView(VideoProcessActivity activity) {
    return activity.waveformView;
  }

  public static RelativeLayout getChooseRangeLayout(VideoProcessActivity activity) {
    return activity.chooseRangeLayout;
  }

  /**
   * Snapshots the activity's current edit into a new SynthModel; later changes to the activity do
   * not alter an existing model.
   */
  public static SynthModel buildSynthModel(VideoProcessActivity activity) {
    String currentFilterPath = activity.currentFilterPath;
    SelectedMusic music = SelectedMusic.getInstance();
    String outputDir = activity.outputDir;
    String videoPath = activity.videoPath;
    String reverseVideoPath = activity.reverseVideoPath;
    String outputPath = activity.outputPath;
    // hasMusic follows musicPath, while the music id, volume and text fields below follow
    // SelectedMusic.selected, so the two come from separate sources.
    int hasMusic = TextUtils.isEmpty(activity.musicPath) ? 0 : 1;
    String videoFilePath = AutoUgcFiles.buildPath(activity.videoDirPath, AutoUgcFiles.videoSuffix);
    long firstFrameTime = activity.frameTimestamps[0];
    int selectedFilter = activity.selectedFilter;
    int faceBeautyLevel = activity.faceBeautyLevel;
    // Both this and secondModelPath are built from entry 6 of ModelResources.modelNames under
    // outputDir.
    String modelPath = activity.outputDir + ModelResources.modelNames[6] + ModelResources.yuvSuffix;
    int videoWidth = activity.videoWidth;
    int videoHeight = activity.videoHeight;
    String coverPath = activity.coverPath;
    SingletonState.getInstance();
    int mode = activity.mode;
    String secondModelPath =
        activity.outputDir + ModelResources.modelNames[6] + ModelResources.yuvSuffix;
    String stickerPath = activity.stickerPath;
    // An unset filter is passed as an empty string rather than null.
    String filterPath =
        TextUtils.isEmpty(activity.currentFilterPath) ? "" : activity.currentFilterPath;
    int faceLevel = activity.faceLevel;
    String defaultFilterPath = AutoUgcFiles.rootDir + ModelResources.filterNames[0];
    int filterIndex = activity.selectedFilter;
    int stickerId = activity.stickerId;
    // With no selected music, the id and the three text fields are empty strings and the music
    // volume is 0.
    String selectedMusicPath = music.selected ? music.musicId : "";
    int musicVolume = music.selected ? activity.musicVolume : 0;
    int videoVolume = activity.videoVolume;
    String extraFirst = music.selected ? music.title : "";
    String extraSecond = music.selected ? music.artist : "";
    String extraThird = music.selected ? music.album : "";
    int videoDuration = activity.videoDuration;
    return new SynthModel(outputDir, videoPath, reverseVideoPath, outputPath, hasMusic,
        videoFilePath, 0, firstFrameTime, selectedFilter, currentFilterPath, faceBeautyLevel,
        modelPath, videoWidth, videoHeight, coverPath, 0L, mode, secondModelPath, stickerPath,
        filterPath, faceLevel, defaultFilterPath, 0, filterIndex, stickerId, selectedMusicPath, 0,
        musicVolume, videoVolume, false, extraFirst, extraSecond, extraThird, 0, videoDuration);
  }

  public static String getCoverPath(VideoProcessActivity activity) {
    return activity.coverPath;
  }

  public static Bitmap getCoverBitmap(VideoProcessActivity activity) {
    return activity.coverBitmap;
  }

  /**
   * Each setter in this group returns the value it stores so a caller can use the assignment
   * inside an expression.
   */
  public static ProgressDialog setProgressDialog(VideoProcessActivity activity,
      ProgressDialog progressDialog) {
    activity.progressDialog = progressDialog;
    return progressDialog;
  }

  public static ImageView setDragThumb(VideoProcessActivity activity, ImageView dragThumb) {
    activity.dragThumb = dragThumb;
    return dragThumb;
  }

  public static String setOutputPath(VideoProcessActivity activity, String outputPath) {
    activity.outputPath = outputPath;
    return outputPath;
  }

  public static Thread setSynthThread(VideoProcessActivity activity, Thread synthThread) {
    activity.synthThread = synthThread;
    return synthThread;
  }

  public static AudioPlayerFS setAudioPlayer(VideoProcessActivity activity,
      AudioPlayerFS audioPlayer) {
    activity.audioPlayer = audioPlayer;
    return audioPlayer;
  }

  public static void doNothing() {}

  public static void exitWithConfirmFor(VideoProcessActivity activity) {
    activity.exitWithConfirm();
  }

  public static void startSynthesisFor(VideoProcessActivity activity, int step) {
    activity.startSynthesis(step);
  }

  public static boolean setPlayOnResume(VideoProcessActivity activity, boolean playOnResume) {
    activity.playOnResume = playOnResume;
    return playOnResume;
  }

  public static int setMusicVolume(VideoProcessActivity activity, int musicVolume) {
    activity.musicVolume = musicVolume;
    return musicVolume;
  }

  public static PopupWindow getMusicPopup(VideoProcessActivity activity) {
    return activity.musicPopup;
  }

  public static void setBottomBarVisibleFor(VideoProcessActivity activity, boolean visible) {
    activity.setBottomBarVisible(visible);
  }

  public static int setVideoVolume(VideoProcessActivity activity, int videoVolume) {
    activity.videoVolume = videoVolume;
    return videoVolume;
  }

  /**
   * Returns null to mirror the setter style; the music path is cleared, not replaced.
   */
  public static String clearMusicPath(VideoProcessActivity activity) {
    activity.musicPath = null;
    return null;
  }

  public static void setFilterLayoutVisibleFor(VideoProcessActivity activity, boolean visible) {
    activity.setFilterLayoutVisible(visible);
  }

  public static int resetMusicStartTime(VideoProcessActivity activity) {
    activity.musicStartTime = 0;
    return 0;
  }

  public static void setVolumeLayoutVisibleFor(VideoProcessActivity activity, boolean visible) {
    activity.setVolumeLayoutVisible(visible);
  }

  public static boolean clearMusicUsed(VideoProcessActivity activity) {
    activity.musicUsed = false;
    return false;
  }

  public static boolean setHardcodeEnabled(VideoProcessActivity activity, boolean enabled) {
    activity.hardcodeEnabled = enabled;
    return enabled;
  }

  public static void hideDragLayoutFor(VideoProcessActivity activity) {
    activity.hideDragLayout();
  }

  public static int getVideoVolume(VideoProcessActivity activity) {
    return activity.videoVolume;
  }

  public static AudioPlayerFS getAudioPlayer(VideoProcessActivity activity) {
    return activity.audioPlayer;
  }

  public static int getMusicVolume(VideoProcessActivity activity) {
    return activity.musicVolume;
  }

  public static Thread getSynthThread(VideoProcessActivity activity) {
    return activity.synthThread;
  }

  public static void releaseAudioPlayerFor(VideoProcessActivity activity) {
    activity.releaseAudioPlayer();
  }

  public static String getWavPath(VideoProcessActivity activity) {
    return activity.wavPath;
  }

  public static String getMusicPath(VideoProcessActivity activity) {
    return activity.musicPath;
  }

  public static int getMusicStartTime(VideoProcessActivity activity) {
    return activity.musicStartTime;
  }

  public static SeekBar getStartSeekBar(VideoProcessActivity activity) {
    return activity.startSeekBar;
  }

  public static SeekBar getVolumeSeekBar(VideoProcessActivity activity) {
    return activity.volumeSeekBar;
  }

  public static boolean isMusicUsed(VideoProcessActivity activity) {
    return activity.musicUsed;
  }

  public static RelativeLayout getRootView(VideoProcessActivity activity) {
    return activity.rootView;
  }

  public static void restartSynthesis(VideoProcessActivity activity) {
    // Goes through startSynthesisStep, so the drag panel closes and the bottom bar shows before
    // the loading dialog starts step 18.
    activity.startSynthesisStep(18);
  }

  /**
   * Step 12 is consumed by waitForCoverThenSynth and the msg_check_cover_saved loop, which then
   * post msg_restart_synth.
   */
  public static void setPendingStep(VideoProcessActivity activity) {
    activity.pendingStep = 12;
  }

  /**
   * Waits for the cover to be saved before running the pending step.
   */
  public static void waitForCoverThenSynth(VideoProcessActivity activity) {
    // progressDialog must already have been set through setProgressDialog, or show throws;
    // handleMsg dismisses and clears it when a synthesis result arrives.
    if (!activity.coverSaved) {
      activity.progressDialog.show();
      // Hands the rest of the wait to the handler loop in handleMsg, which keeps polling on its
      // own until coverSaved is set.
      activity.handler.sendEmptyMessageDelayed(msg_check_cover_saved, 50L);
    } else {
      // Once the cover is saved, only step 12 triggers anything; any other pending step is ignored
      // here.
      switch (activity.pendingStep) {
        case 12:
          activity.handler.sendEmptyMessage(msg_restart_synth);
          break;
        default:
          break;
      }
    }
  }

  public static String getOutputPath(VideoProcessActivity activity) {
    return activity.outputPath;
  }

  public static String getVideoDirPath(VideoProcessActivity activity) {
    return activity.videoDirPath;
  }

  public static String getOutputDir(VideoProcessActivity activity) {
    return activity.outputDir;
  }

  public static WeakHandler getHandler(VideoProcessActivity activity) {
    return activity.handler;
  }

  public static LoadingDialog getProcessingDialog(VideoProcessActivity activity) {
    return activity.processingDialog;
  }

  public static LoadingDialog clearProcessingDialog(VideoProcessActivity activity) {
    activity.processingDialog = null;
    return null;
  }

  /**
   * Stops output at once, then stops and uninitializes the player; nulling the field makes a
   * second call a no-op, which matters because onDestroy and the volume panel both call it.
   */
  private void releaseAudioPlayer() {
    if (audioPlayer != null) {
      audioPlayer.stopAudioImmediately();
      audioPlayer.stopAudio();
      audioPlayer.uninitAudioPlayerFS();
      audioPlayer = null;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Passing 0 and 0 turns off the enter animation for this screen.
    overridePendingTransition(0, 0);
    super.onCreate(savedInstanceState);
    UiUtil.getScreenWidth(this);
    UiUtil.getScreenHeight(this);
    // Clears any stale file at the cover scratch path before the screen builds.
    String tempCoverPath = this.tempCoverPath;
    if (!TextUtils.isEmpty(tempCoverPath)) {
      File file = new File(tempCoverPath);
      if (file.exists() && file.isFile()) {
        file.delete();
      }
    }
    setContentView(R.layout.activity_video_process);
    settingLayout = (LinearLayout) findViewById(R.id.ll_setting);
    cutMusicIcon = (ImageView) findViewById(R.id.iv_cut_music);
    cutMusicLayout = (LinearLayout) findViewById(R.id.ll_cut_music);
    musicEffectLayout = (LinearLayout) findViewById(R.id.ll_music_effect);
    changeVolumeIcon = (ImageView) findViewById(R.id.iv_change_volume);
    filterIcon = (ImageView) findViewById(R.id.iv_filter);
    coverView = (SimpleDraweeView) findViewById(R.id.sd_cover);
    findViewById(R.id.tv_music_name);
    cutMusicNextIcon = (ImageView) findViewById(R.id.iv_cut_music_next);
    changeVolumeNextIcon = (ImageView) findViewById(R.id.iv_change_volume_next);
    nextStepView = (TextView) findViewById(R.id.tv_next_step);
    bottomView = (RelativeLayout) findViewById(R.id.rl_bottom_view);
    actionBar = (RelativeLayout) findViewById(R.id.actionBar);
    scrollView = (ScrollView) findViewById(R.id.scrollView1);
    deleteMusicIcon = (ImageView) findViewById(R.id.iv_delete_music);
    mActive = true;
    getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // setStatusBarColor exists only from API 21, so older devices keep their default status bar.
    if (Build.VERSION.SDK_INT >= 21) {
      getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
    }

    reverseVideoPath = AutoUgcFiles.rootDir + AutoUgcFiles.newVideoName();
    videoPath = getIntent().getStringExtra("path");
    outputDir = getIntent().getStringExtra("dir");
    wavPath = getIntent().getStringExtra("wav");
    faceBeautyLevel = getIntent().getIntExtra("face_beauty", 0);
    stickerPath = getIntent().getStringExtra("com.ss.android.ugc.live.intent.extra.STICKER_PATH");
    videoType = getIntent().getIntExtra("com.ss.android.ugc.live.intent.extra.video_type", 1);
    stickerId = getIntent().getIntExtra("sticker_id", 0);
    filterId = getIntent().getIntExtra("filter_id", 0);
    videoDirPath = getIntent().getStringExtra("com.ss.android.ugc.live.intent.extra.VIDEO_DIR_PATH");
    // Music extras are read only when no wav path came in, so with a wav the activity starts
    // without music and musicPath stays null.
    if (StringUtils.isEmpty(wavPath)) {
      musicPath = getIntent().getStringExtra("musicPath");
      musicStartTime = getIntent().getIntExtra("musicStart", 0);
      // readDuration gives 0 for a missing or unreadable path, so the drag math then has a zero
      // music length.
      musicDuration = readDuration(musicPath);
      getIntent().getStringExtra("musicText");
      getIntent().getStringExtra("musicPic");
    }
    hideFilterButton = (!getIntent().getBooleanExtra("isUseFilter", false));
    fromRecordFilter =
        getIntent().getBooleanExtra("com.ss.android.ugc.live.intent.extra.RECORD_FILTER", false);
    faceLevel = getIntent().getIntExtra("face_level", 0);
    filterFile = getIntent().getStringExtra("filter_file");
    currentFilterPath = "";

    sourceType = getIntent().getStringExtra("source_type");
    if (TextUtils.equals(sourceType, "camera")) {
      new HashMap<String, String>().put("enter_from", "gallery");
    }

    musicUsed = getIntent().getBooleanExtra("music_used", false);

    AutoUgcFiles.isTestMode();
    // The mode is fixed at 1 here whatever the intent carries, and the filter restarts at the
    // first tile.
    mode = 1;
    selectedFilter = 0;

    // The probe result is read as status, duration in ms, width and height in slots 0 to 3; only
    // status 0 with a positive duration lets the screen go on.
    int[] args = FFMpegManager.getInstance().ffmpegInvoker.initVideoToGraph(this.videoPath, -1, -1);
    // On failure the graph is released, mExiting stops onPause from touching panels, and the early
    // return leaves most view fields null, which is why onDestroy checks surfaceContainer for
    // null.
    if (!(args[0] == 0) || !(args[1] > 0)) {
      Toast.makeText(this, this.getResources().getString(R.string.parse_error), Toast.LENGTH_LONG)
          .show();
      FFMpegManager.getInstance().ffmpegInvoker.uninitVideoToGraph();
      mExiting = true;
      finish();
      return;
    }

    backView = findViewById(R.id.iv_back);
    rootView = (RelativeLayout) findViewById(R.id.root_view);
    chooseRangeLayout = (RelativeLayout) findViewById(R.id.rl_choose);
    startTimeView = (TextView) findViewById(R.id.tv_start);
    endTimeView = (TextView) findViewById(R.id.tv_end);
    surfaceContainer = (RelativeLayout) findViewById(R.id.surfaceview_container);
    settingContainer = (LinearLayout) findViewById(R.id.ll_setting);
    newFilterLayout = (LinearLayout) findViewById(R.id.ll_new_filter);
    // The new filter row stays only when hideFilterButton is true; otherwise it is removed from
    // the settings container.
    if (!hideFilterButton) {
      settingContainer.removeView(newFilterLayout);
    }
    deleteMusicIcon.setVisibility(View.GONE);
    // Music that was already applied while recording cannot be trimmed or re-effected here.
    cutMusicLayout.setVisibility(musicUsed ? View.GONE : View.VISIBLE);
    musicEffectLayout.setVisibility(musicUsed ? View.GONE : View.VISIBLE);
    backView.setOnClickListener(new BackKeyClick(this));
    videoDuration = args[1];
    videoWidth = args[2];
    videoHeight = args[3];

    // Fills the frame timestamps from the probed duration, for example 3000 each for a 9000 ms
    // clip.
    for (int i = 0; i < frameTimestamps.length; i++) {
      frameTimestamps[i] = videoDuration / 3;
    }

    // Every overlay panel starts hidden so the bottom bar is the only control strip shown.
    setFilterLayoutVisible(false);
    hideDragLayout();
    setVolumeLayoutVisible(false);
    setupFilterViews();

    // The graph from initVideoToGraph stays open only until the video view has been added, then it
    // is released.
    addVideoView();
    FFMpegManager.getInstance().ffmpegInvoker.uninitVideoToGraph();

    waveformView = (KTVView) findViewById(R.id.ktvView);
    endTimeView.setText(formatDuration(maxDuration));
    startTimeView.setText("00:00");
    // Posting defers the drag-handle setup until after the current layout pass, when the waveform
    // view has been measured.
    waveformView.post(new DragHandleSetupTask(this));

    startSeekBar = (SeekBar) findViewById(R.id.seekBar1);
    volumeSeekBar = (SeekBar) findViewById(R.id.seekBar2);

    volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
    startSeekBar.setOnSeekBarChangeListener(new VoiceSeekBarListener(this));
    Uri uri = Uri.parse("http://duihui.qiumibao.com/zuqiu/kaimushi.png");
    coverView.setImageURI(uri);
    coverView.setOnClickListener(new ChooseMusicClick(this));

    musicPopupView = getLayoutInflater().inflate(R.layout.pop_window_music_mode, null);
    // The focusable popup, together with the non-null background set below, lets a touch outside
    // it dismiss it.
    musicPopup =
        new PopupWindow(
            musicPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    musicPopup.setTouchable(true);
    musicPopup.setOutsideTouchable(true);
    musicPopup.setBackgroundDrawable(new BitmapDrawable());
    musicPopup.setAnimationStyle(R.style.BottomFade);
    changeMusicView = (TextView) musicPopupView.findViewById(R.id.tv_change_music);
    quitMusicView = (TextView) musicPopupView.findViewById(R.id.tv_quit_music);
    quitMusicView.setText(R.string.shut_up_music);
    cancelMusicView = (TextView) musicPopupView.findViewById(R.id.tv_cancel);
    musicPopup.setOnDismissListener(new PopupDismissListener(this));
    changeMusicView.setOnClickListener(new OpenOnlineMusicClick(this));

    quitMusicView.setOnClickListener(new ResetMusicClick(this));
    cancelMusicView.setOnClickListener(new DismissPopupClick(this));
    settingLayout.setVisibility(View.VISIBLE);
    settingLayout.bringToFront();
    actionBar.setVisibility(View.VISIBLE);
    actionBar.bringToFront();
    // Lets another screen close this one by sending the closeActivity broadcast; onDestroy
    // unregisters it.
    closeReceiver = new FinishReceiver(this);
    BroadcastRegistry.registerReceiver(
        BroadcastRegistry.getInstance(this),
        closeReceiver,
        new IntentFilter("com.ss.android.auto.ugc.video.closeActivity"));
  }

  @Override
  protected void setSurfaceView(TextureView textureView) {
    super.setSurfaceView(textureView);
    int deviceHeight = UiUtil.getScreenHeight(this);
    // For example, a 1080 px wide screen and a 720x1280 video give a height of 1080 * 1280 / 720 =
    // 1920.
    int viewHeight = (int) (1.0D * UiUtil.getScreenWidth(this) * videoHeight / videoWidth);
    Logger.e(TAG,
        "mVideoWidth=" + this.videoWidth + ", mVideoHeight " + this.videoHeight + " last height "
            + viewHeight);
    int marginTop = 0;
    // With a 2340 px screen and 74 dp of 222 px, 1920 is below 2118, so the top margin is (2340 -
    // 1920) / 2 = 210; a taller view keeps a margin of 0.
    if (viewHeight < deviceHeight - UiUtil.dpToPx(this, 74f)) {
      marginTop = (deviceHeight - viewHeight) / 2;
    }
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
    params.topMargin = marginTop;
    textureView.setLayoutParams(params);
    surfaceContainer.addView(textureView);
    ((ScrollView) this.findViewById(R.id.scrollView1)).setOnTouchListener(new TouchConsumer());
    scrollView.post(new ScrollToBottomRunnable(this));

    ((ViewGroup) findViewById(R.id.ll_filter)).bringToFront();
    ((ViewGroup) findViewById(R.id.ll_drag)).bringToFront();
  }

  /**
   * INVISIBLE keeps the panel's space in the layout, and bringToFront keeps it above the video
   * view added later.
   */
  private void setFilterLayoutVisible(boolean visible) {
    findViewById(R.id.ll_filter).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    findViewById(R.id.ll_filter).bringToFront();
  }

  private void setVolumeLayoutVisible(boolean visible) {
    findViewById(R.id.ll_change_volume).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    findViewById(R.id.ll_change_volume).bringToFront();
  }

  /**
   * Closes the first open panel it finds, checking drag, then volume, then filter, and returns
   * true; it returns false when no panel is open so the back key can move on to exiting.
   */
  private boolean handleOverlayBack() {
    if ((findViewById(R.id.ll_drag)).getVisibility() == View.VISIBLE) {
      this.hideDragLayout();
      this.setVolumeLayoutVisible(false);
      this.setFilterLayoutVisible(false);
      this.setBottomBarVisible(true);
      // Closing the drag panel clicks its next icon, so whatever that icon's listener does also
      // runs on back or pause.
      cutMusicNextIcon.performClick();
    } else if (findViewById(R.id.ll_change_volume).getVisibility() == View.VISIBLE) {
      this.hideDragLayout();
      this.setVolumeLayoutVisible(false);
      this.setFilterLayoutVisible(false);
      this.setBottomBarVisible(true);
      // The preview player is released before the volume panel's next icon is clicked, so no audio
      // keeps playing once the panel is gone.
      releaseAudioPlayer();
      changeVolumeNextIcon.performClick();
    } else if ((findViewById(R.id.ll_filter)).getVisibility() == View.VISIBLE) {
      this.hideDragLayout();
      this.setVolumeLayoutVisible(false);
      this.setFilterLayoutVisible(false);
      this.setBottomBarVisible(true);
    } else {
      return false;
    }

    return true;
  }

  /**
   * Binds one tile per filter name with its icon and this activity as click listener, and wires
   * the panel open and close icons to their listener objects.
   */
  private void setupFilterViews() {
    filterNames = getResources().getStringArray(R.array.new_filter_name);
    TypedArray mFilterImages = getResources().obtainTypedArray(R.array.new_filter_image);

    for (int i = 0; i < filterNames.length; i++) {
      filterLayouts[i] = (FilterLayout) findViewById(filterViewIds[i]);
    }

    // An out-of-range index falls back to 0; the loop below marks tile 0 selected either way.
    if (selectedFilter >= filterNames.length) {
      selectedFilter = 0;
    }

    int margin = getResources().getDimensionPixelSize(R.dimen.filter_margin);

    for (int i = 0; i < filterNames.length; i++) {
      filterLayouts[i].setOnClickListener(this);
      filterLayouts[i].setName(filterNames[i]);
      filterLayouts[i].setVisibility(View.VISIBLE);
      filterLayouts[i].setIconResource(mFilterImages.getResourceId(i, 0));
      ((ViewGroup.MarginLayoutParams) filterLayouts[i].getLayoutParams()).leftMargin = margin;
      ((ViewGroup.MarginLayoutParams) filterLayouts[i].getLayoutParams()).topMargin = margin;
      ((ViewGroup.MarginLayoutParams) filterLayouts[i].getLayoutParams()).bottomMargin = margin;

      if (i == filterNames.length - 1) {
        ((ViewGroup.MarginLayoutParams) filterLayouts[i].getLayoutParams()).rightMargin = margin;
      }

      filterLayouts[i].setSelected(i == 0);
    }

    // The TypedArray must be recycled once the icon ids have been read.
    mFilterImages.recycle();

    findViewById(R.id.iv_filter_next).setOnClickListener(new ToggleOffClick(this));
    filterIcon.setOnClickListener(new ToggleOnClick(this));
    changeVolumeIcon.setOnClickListener(new StartAudioPlaybackClick(this));
    changeVolumeNextIcon.setOnClickListener(new ResetEditClick(this));

    cutMusicIcon.setOnClickListener(new OnlineMusicClick(this));
    cutMusicNextIcon.setOnClickListener(new PreviewClick(this));

    deleteMusicIcon.setOnClickListener(new GiveUpMusicDialogClick(this));

    nextStepView.setVisibility(View.VISIBLE);
    nextStepView.bringToFront();

    nextStepView.setOnClickListener(new ProcessVideoClick(this));

  }

  /**
   * Shows the loading dialog, then runs AudioMixTask for the given step on a new thread; a second
   * call replaces workerThread, so onDestroy joins only the newest thread.
   */
  private void startSynthesis(final int step) {
    processingDialog =
        LoadingDialog.show(VideoProcessActivity.this, getString(R.string.process_video));
    workerThread = new Thread(new AudioMixTask(this, step));
    workerThread.start();
  }

  /**
   * Cancel only closes the dialog; OK goes through FinishActivityListener.
   */
  private void showGiveUpDialog() {
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    dialog.setMessage(getString(R.string.giveup_draft));
    dialog.setNegativeButton(getString(R.string.cancel), new DismissDialogListener());
    dialog.setPositiveButton(getString(R.string.ok), new FinishActivityListener(this));
    dialog.create().show();
  }

  /**
   * Tells whether leaving would throw away edits. For example, with musicUsed false and
   * musicVolume at 80, it returns true and the give-up dialog appears.
   */
  private boolean shouldConfirmExit() {
    boolean musicChanged = (!musicUsed) && (mMusicPicked);
    boolean volumeChanged =
        ((!musicUsed) && musicVolume < 100)
            ||
            ((!musicUsed) && videoVolume < 100);
    boolean mark = false;
    // A non-default filter counts only while the new filter row is shown, meaning hideFilterButton
    // is true.
    if (hideFilterButton && selectedFilter != 0) {
      mark = true;
    }
    return musicChanged || volumeChanged || mark;
  }



  @Override
  protected void onDestroy() {
    // Clearing mActive first makes a late native init failure do nothing.
    mActive = false;
    if (workerThread != null) {
      try {
        // Blocks the UI thread until the mix task ends, so its work is not cut off by teardown.
        workerThread.join();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (processingDialog != null) {
      processingDialog.dismiss();
      processingDialog = null;
    }


    // Player, dialog and video views are released before super.onDestroy; the bus, handler,
    // receiver and synthesis listener are cleared after it.
    releaseAudioPlayer();

    if (surfaceContainer != null) {
      surfaceContainer.removeAllViews();
    }

    super.onDestroy();

    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    // Dropping every pending message also stops the 50 ms cover poll, which would otherwise keep
    // re-posting itself.
    handler.removeCallbacksAndMessages(null);
    if (closeReceiver != null) {
      BroadcastRegistry.unregisterReceiver(
          BroadcastRegistry.getInstance(this),
          closeReceiver
      );
      closeReceiver = null;
    }

    // Clears the static synthesis listener set in runSynthesis so it no longer refers to this
    // activity.
    StickerInvoker.setSynthetiseListener(null);

  }

  /**
   * Only filter tiles are handled: a click on another view, or on the tile already selected,
   * leaves everything unchanged.
   */
  @Override
  public void onClick(View v) {
    int indexOfView = -1;

    for (int i = 0; i < filterNames.length; i++) {
      if (filterLayouts[i] == v) {
        indexOfView = i;
        break;
      }
    }

    if (indexOfView != -1 && indexOfView != selectedFilter) {
      filterLayouts[selectedFilter].setSelected(false);
      filterLayouts[indexOfView].setSelected(true);
      selectedFilter = indexOfView;

      if (selectedFilter >= 0 && selectedFilter <= filterNames.length - 1) {
        // The path pairs outputDir with the same index in ModelResources.filterNames, so that list
        // needs at least as many entries as the tile names; setFilter gets the same path twice.
        currentFilterPath = outputDir + ModelResources.filterNames[selectedFilter];
        setFilter(this.currentFilterPath, this.currentFilterPath);
      }
    }
  }

  /**
   * module callback
   */
  @Override
  public void handleMsg(Message msg) {
    // Runs on the UI thread for each message posted to the WeakHandler.
    switch (msg.what) {
      case msg_save_cover_finished:
        // The save is not retried, so a failure also ends the wait and synthesis goes ahead.
        coverSaved = true;
        if ((Boolean) msg.obj) {
          Logger.e(TAG, "save cover success");
        } else {
          Logger.e(TAG, "save cover failed");
        }
        break;
      // coverSaved becomes true once the save result arrives, whether or not it succeeded. This
      // loop keeps re-posting itself every 50 ms until then, or until onDestroy clears the handler.
      case msg_check_cover_saved:
        if (!coverSaved) {
          handler.sendEmptyMessageDelayed(msg_check_cover_saved, 50);
        } else {
          switch (pendingStep) {
            case 12:
              handler.sendEmptyMessage(msg_restart_synth);
              break;
          }
        }
        break;
      case msg_restart_synth:
        // Raises the tile index to at least the filter that came in from recording; for example 0
        // and a filterId of 3 give 3.
        selectedFilter = Math.max(selectedFilter, filterId);
        new Thread(new PreviewLoaderRunnable(this)).start();
        break;
      case msg_synthetise:
        // The progress dialog from the cover wait is closed whatever the outcome.
        if (progressDialog != null && progressDialog.isShowing()) {
          progressDialog.dismiss();
          progressDialog = null;
        }
        // On success the SynthModel and the video details go into one bundle, which travels under
        // a single extra to the next screen.
        if (msg.arg1 == 1) {
          Intent intent1 = new Intent();
          Bundle bundle = new Bundle();
          bundle.putParcelable("com.ss.android.ugc.live.intent.extra.EXTRA_MODEL", (SynthModel) msg.obj);
          bundle.putString("com.ss.android.ugc.live.intent.extra.VIDEO_PATH", videoPath);
          bundle.putString("com.ss.android.ugc.live.intent.extra.VIDEO_DIR_PATH", videoDirPath);
          bundle.putInt("com.ss.android.ugc.live.intent.extra.video_type", videoType);
          bundle.putInt("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_WIDTH", videoWidth);
          bundle.putInt("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_HEIGHT", videoHeight);
          bundle.putInt("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_SOURCE",
              fromRecordFilter ? 1 : 0);
          SingletonState.getInstance();
          bundle.putLong("com.ss.android.ugc.live.intent.extra.EXTRA_ACTION_ID", 0L);
          // 增加活动入口数据
          bundle.putLong(
              "com.ss.android.ugc.live.intent.extra.VIDEO_UPLOAD_ACTIVITY_ID",
              getIntent().getLongExtra("activity_id", 0L));
          bundle.putString("com.ss.android.ugc.live.intent.extra.VIDEO_UPLOAD_ACTIVITY_NAME",
              getIntent().getStringExtra("activity_name"));
          bundle.putBoolean("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_IS_FROM_DRAFT", false);
          String seriesId = (String) KeyValueStore.getInstance().get("series_choose_series_id");
          String seriesName = (String) KeyValueStore.getInstance().get("series_choose_series_name");
          String seriesIcon = (String) KeyValueStore.getInstance().get("series_choose_series_icon");
          // With both a series id and name in the store, the result goes to the publish screen
          // with the series extras; otherwise it goes to the group-select screen with its tab
          // extras.
          if (!TextUtils.isEmpty(seriesId) && !TextUtils.isEmpty(seriesName)) {
            intent1.setComponent(
                new ComponentName(
                    "com.ss.android.auto.ugc.video",
                    "com.ss.android.auto.ugc.video.PublishVideoActivity"));
            intent1.putExtra("series_choose_series_id", seriesId);
            intent1.putExtra("series_choose_series_name", seriesName);
            intent1.putExtra("series_choose_series_icon", seriesIcon);
          } else {
            intent1.setComponent(new ComponentName("AutoDrivers",
                "com.ss.android.auto.drivers.GroupSelectActivity"));
            intent1.putExtra("tab_name", "车系圈子,其他圈子");
            intent1.putExtra("tab_index", 0);
            intent1.putExtra("from_type", "from_upload");
            intent1.putExtra("group_choose_from_ugc", true);
          }
          intent1.putExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO", bundle);
          ViewUtils.startActivity((Context) this, intent1);

          // 埋点
          new CustomEventBuilder()
              .setObjId("ugc_video_edit_synthesis")
              .setPageId("page_ugc_video_edit")
              .putParam("ugc_video_edit_name", videoPath)
              .putParam("ugc_video_edit_time", "0")
              .putParam("ugc_video_edit_size", String.valueOf((new File(videoPath)).length()))
              .putParam("ugc_video_edit_hardcode_list",
                  String.valueOf(HardCodeConfigHolder.getConfig().json))
              .putParam("ugc_video_edit_use_hardcode", String.valueOf(hardcodeEnabled))
              .send();
        } else {
          // Any arg1 other than 1, including the 0 that runSynthesis sends when the renderer
          // cannot start, shows this toast.
          ToastUtils.showToast(this, "视频合成失败");
        }
        break;
      default:
        break;
    }
  }

  /**
   * native sync callbacks
   */
  @Override
  public void OnPlayMovieVideo() {
    // Model paths cover every entry of modelNames except the last, and filter paths cover every
    // licenseFiles entry except the last, each built with its own suffix.
    final String[] modelPaths = new String[ModelResources.modelNames.length - 1];
    for (int i = 0; i < ModelResources.modelNames.length - 1; i++) {
      modelPaths[i] = outputDir + ModelResources.modelNames[i] + ModelResources.yuvSuffix;
    }

    // ModelResources.init runs before licenseFiles is read for the arrays below.
    ModelResources.init();
    final String[] filterPaths = new String[ModelResources.licenseFiles.length - 1];
    for (int i = 0; i < ModelResources.licenseFiles.length - 1; i++) {
      filterPaths[i] = AutoUgcFiles.rootDir + ModelResources.licenseFiles[i] + ModelResources.modelSuffix;
    }

    // Creates the root directory when it is missing, or when a non-directory sits at its path.
    final File rootDir = new File(AutoUgcFiles.rootDir);
    if (!rootDir.exists() || !rootDir.isDirectory()) {
      rootDir.mkdirs();
    }

    final String licensePath = outputDir + ModelResources.licenseFiles[0];

    // A missing output path defaults to the audio-suffixed path under videoDirPath; an existing
    // value is kept.
    if (TextUtils.isEmpty(outputPath)) {
      outputPath = AutoUgcFiles.buildPath(videoDirPath, AutoUgcFiles.audioSuffix);
    }
    AutoUgcFiles.buildPath(videoDirPath, AutoUgcFiles.videoSuffix);
    AutoUgcFiles.packKey(faceBeautyLevel, mode, selectedFilter);

    final String randomFilterPath =
        AutoUgcFiles.rootDir + ModelResources.filterNames[0];

    if (wavPath != null) {
      Logger.e(TAG, "mOriginFilterFile: " + filterFile);
      Logger.e(TAG, "isShowFilterBtn: " + hideFilterButton);
    }
  }

  @Override
  public void onNativeInitCallback(int result) {
    // Only a negative result while the activity is still live shows the toast and finishes the
    // shared SDL activity instance.
    if (result < 0 && mActive) {
      UiUtil.showToastResId(this, R.string.native_init_failed);
      if (mSingleton != null) {
        mSingleton.finish();
      }
    }
  }

  @Override
  public void OnSynthetiseFinished(boolean record) {
    super.OnSynthetiseFinished(record);
    synthFinished = true;

    if (resumed) {
      if (pendingSynthTime != -1) {
        long duration = System.currentTimeMillis();
        pendingSynthTime = -1;
      }
      synthFinished = false;
    }
  }

  @Override
  public void OnGotSelectedCover(int[] pixels) {
    super.OnGotSelectedCover(pixels);
    Logger.e(TAG, "得到cover " + pixels.length);
    coverPixels = pixels;
    handler.sendEmptyMessage(2);
  }

  @Override
  public void OnFrameForDefaultCover(int index, int[] pixels) {
    super.OnFrameForDefaultCover(index, pixels);
    Logger.e("Draft", "获取到第一帧未选滤镜的封面");
    this.coverPixels = pixels;
    this.coverBitmap =
        Bitmap.createBitmap(this.coverPixels, this.videoWidth, this.videoHeight,
            Bitmap.Config.ARGB_8888);
    // coverPath has to be set before the save task is submitted, because the task and
    // buildSynthModel both read it.
    this.coverPath = AutoUgcFiles.buildPath(this.videoDirPath, AutoUgcFiles.imageSuffix);
    // TaskScheduler runs MixPathCallable off the UI thread and posts its result as
    // msg_save_cover_finished, which sets coverSaved.
    TaskScheduler.getInstance().submit(this.handler, new MixPathCallable(this), msg_save_cover_finished);
  }

  @Override
  public void OnSelectCoverFinished() {
    super.OnSelectCoverFinished();
  }

  /**
   * lifecycles
   */
  @Override
  public void onBackPressed() {
    // Back first closes an open panel, and only with none open does it go through the exit check.
    if (!handleOverlayBack()) {
      exitWithConfirm();
    }
  }

  /**
   * Sets mExiting so the following onPause does not click through panels. When edits would be lost
   * it shows the give-up dialog and returns; otherwise it finishes and deletes the input video and
   * wav.
   */
  private void exitWithConfirm() {
    if (fromRecordFilter) {
      mExiting = true;
      if (this.shouldConfirmExit()) {
        showGiveUpDialog();
        return;

      } else {
        finish();
      }
      deleteTempFiles();
    } else {
      mExiting = true;
      if (this.shouldConfirmExit()) {
        showGiveUpDialog();
        return;
      } else {
        finish();
      }
      deleteTempFiles();
    }
  }

  @Override
  protected void onPause() {
    // Unless the screen is exiting, pausing closes any open panel the same way back would.
    if (!mExiting) {
      handleOverlayBack();
      Logger.e(TAG, "dismissSetting");
    }
    super.onPause();
    resumed = false;
    DataUsageCounter.getInstance();
    // Passes the time in ms spent resumed since onResume.
    DataUsageCounter.addBytes(System.currentTimeMillis() - resumeTime);
  }

  @Override
  protected void onResume() {
    super.onResume();
    Logger.e(TAG, "onResume");
    // Resetting mExiting makes later pauses close open panels again.
    resumed = true;
    mExiting = false;
    if (synthFinished) {
      synthFinished = false;
    }
    resumeTime = System.currentTimeMillis();
  }

  @Override
  public void OnResumeCallback() {
    super.OnResumeCallback();
    Logger.e(TAG, "OnResumeCallback()");
    // playOnResume toggles playback once the native side resumes; onActivityResult clears it, so
    // returning from the music picker does not toggle.
    if (playOnResume) {
      playPause();
    }
  }

  /**
   * drag bar animation
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Moves the thumb with the finger along the waveform. The thumb's centre marks the music
    // start, and the window of video length to its right must stay inside the waveform.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touchDownX = event.getRawX();
        touchDownThumbX = dragThumb.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        // The new x is where the thumb was at touch-down plus how far the finger has moved since.
        float touchMoveX = event.getRawX() - touchDownX + touchDownThumbX;
        // The left bound puts the thumb's centre on the waveform's left edge.
        if (touchMoveX < (waveformView.getX() - dragThumb.getWidth() / 2)) {
          touchMoveX = waveformView.getX() - dragThumb.getWidth() / 2;
        }
        // The right bound keeps thumb centre plus the video's share of the waveform within its
        // width. With waveform x 40, width 1000, thumb width 40, video 15000 ms and music 60000
        // ms, the share is 250 and the bound is 40 - 20 + 1000 - 250 = 770.
        if (touchMoveX - waveformView.getX() + dragThumb.getWidth() / 2 >= (waveformView.getWidth()
            - computeMusicWidth())) {
          touchMoveX = waveformView.getX()
              - dragThumb.getWidth() / 2
              + waveformView.getWidth()
              - computeMusicWidth();
        }
        if (touchMoveX < 0) {
          touchMoveX = 0;
        }
        dragThumb.animate()
            .x(touchMoveX)
            .y(dragThumb.getY())
            .setDuration(0)
            .start();
        // offsetX is the thumb centre measured from the waveform's left edge, and startX the
        // highlighted width, so the waveform can redraw the chosen window.
        waveformView.offsetX =
            (int) (dragThumb.getX() + dragThumb.getWidth() / 2 - waveformView.getX());
        waveformView.startX = computeMusicWidth();
        waveformView.postInvalidate();
        Logger.e(TAG, "getMusicStartTime:" + computeMusicStartTime());
        startTimeView.setText(formatDuration(computeMusicStartTime()));
        break;
      case MotionEvent.ACTION_UP:
        float thumbX = dragThumb.getX();
        float frameStartX = waveformView.getX();
        float spaceWidth = dragThumb.getWidth();
        float frameWidth = waveformView.getWidth();
        // Letting go keeps the start under the thumb; the drag panel's next icon remixes with it.
        musicStartTime = computeMusicStartTime();
        break;
      default:
        break;
    }
    return true;
  }

  /**
   * drag ui control
   */
  private void hideDragLayout() {
    // Hides the trim panel and its delete-music icon together.
    findViewById(R.id.ll_drag).setVisibility(View.INVISIBLE);
    findViewById(R.id.ll_drag).bringToFront();
    deleteMusicIcon.setVisibility(View.INVISIBLE);
  }

  /**
   * Shows or hides the settings strip, back button and next button together; when hidden the next
   * button is GONE while the other two only turn INVISIBLE.
   */
  private void setBottomBarVisible(boolean visible) {
    settingLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    settingLayout.bringToFront();
    backView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    backView.bringToFront();
    nextStepView.setVisibility(visible ? View.VISIBLE : View.GONE);
    nextStepView.bringToFront();
  }

  /**
   * The waveform stands for the whole music, so the video's length covers this share of its width.
   */
  private int computeMusicWidth() {
    // For example, a 1000 px waveform with a 15000 ms video and 60000 ms of music gives 250 px.
    return (int) (1.0 * waveformView.getWidth() * videoDuration / musicDuration);
  }

  private int computeMusicStartTime() {
    // The thumb centre's share of the waveform width picks the start. A thumb x of 270 with
    // waveform x 40, width 1000 and thumb width 40 gives (270 - 40 + 20) / 1000 = 0.25, which is
    // 15000 ms of 60000.
    double percent =
        (1.0 * dragThumb.getX() - waveformView.getX() + dragThumb.getWidth()
            / 2)
            / waveformView.getWidth();
    // At the right bound of 770 the share is 0.75, or 45000 ms, which equals the cap below, so the
    // drag limit and the clamp agree.
    int startTime = (int) (percent * musicDuration);
    // The music has to last the whole video from its start, so the latest start is the music
    // length less the video length; music shorter than the video starts at 0.
    if (startTime > musicDuration - videoDuration) {
      startTime = musicDuration - videoDuration;
    }
    if (startTime < 0) {
      startTime = 0;
    }
    return startTime;
  }

  /**
   * The length in ms of a media file, or 0 when there is none or it can't be read.
   */
  private static int readDuration(String path) {
    // A null or unreadable path makes setDataSource throw, and that lands in the catch and returns
    // 0.
    try {
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      try {
        retriever.setDataSource(path);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return duration == null ? 0 : Integer.parseInt(duration);
      } finally {
        // The retriever is released in finally, so a parse failure still frees it.
        retriever.release();
      }
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Turns ms into mm:ss, or hh:mm:ss from one hour up. For example, 60000 gives 01:00, and 3725000
   * gives 62 minutes, so hours 1 and the result 01:02:05.
   */
  public static String formatDuration(int duration) {
    int seconds = duration / 1000 % 60;
    int minutes = duration / 1000 / 60;
    int hours = minutes / 60;
    minutes = minutes % 60;
    if (hours == 0) {
      // A fixed locale keeps the digits and separators the same on every device.
      return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
    return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
  }

  /**
   * music picking
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cleared on any return, so coming back from the picker does not toggle playback.
    playOnResume = false;

    if (resultCode == RESULT_OK && data != null) {

      // The request code is not checked; any OK result carrying a music path is treated as a new
      // music choice.
      if (data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PATH") != null) {
        Logger.e(TAG, "onActivityResult");
        mMusicPicked = true;
        musicPath = data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PATH");
        data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_TEXT");
        data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PIC");

        musicStartTime =
            data.getIntExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_CUT_START_TIME", 0);
        // The new music's length is read from its file, so the drag limits follow the new track.
        musicDuration = readDuration(musicPath);
        musicVolume = 100;
        // The volume resets to full and the seek bar is moved to match, then the mix for step 17
        // starts right away.
        volumeSeekBar.setProgress(musicVolume);
        startSynthesisStep(17);
      }

    }
  }

  /**
   * Closes the trim panel and brings back the bottom bar before the loading dialog appears.
   */
  private void startSynthesisStep(int step) {
    hideDragLayout();
    setBottomBarVisible(true);
    startSynthesis(step);
  }

  @Override
  public String getPageId() {
    // Page and demand ids are looked up by this class's canonical name.
    return PageMapping.getPageId(getClass().getCanonicalName());
  }

  @Override
  public String getSubTab() {
    return null;
  }

  @Override
  public HashMap<String, String> generateExtraParams() {
    return null;
  }

  @Override
  public String getDemandId() {
    return DemandIdMapping.getDemandId(getClass().getCanonicalName());
  }

  /**
   * A null model does nothing. The output file is recorded in ValueRegistry under key 1092 in
   * every non-null case, even when the file already exists and nothing is rendered.
   */
  public static void runSynthesis(VideoProcessActivity instance, SynthModel model) {
    if (model != null) {
      ValueRegistry.getInstance().put(1092, model.getOutputFile());
      // Listener setup, the bitrate adjustment, the temp cleanup and the synthesis happen only when
      // the output file does not exist yet.
      if (!AppContext.fileExists(model.mOutputFile)) {
        String path = AutoUgcFiles.rootDir + ModelResources.licenseFiles[0];
        // The listener must be in place before rendering starts so the result can reach this
        // activity; onDestroy clears it.
        StickerInvoker.setSynthetiseListener(new SynthesisCallback(instance, model));
        HardwareEncoderBridge.getInstance();
        HardwareEncoderBridge.adjustBitrate();
        Logger.e("VideoProcessActivity", "overallFilterFile:" + model.mOveralFilterFile);
        Logger.e("VideoProcessActivity", "faceProfile:" + model.mFaceProfile);
        Logger.e("VideoProcessActivity", "hotsoonFilterFile:" + model.mHotSoonFilterFile);
        Logger.e("VideoProcessActivity", "isHotsoonFilter:" + model.mIsHotSoonFilter);
        // A failure to delete the leftover .tmp file is ignored, and synthesis still goes ahead.
        try {
          AppContext.deleteFile(model.mOutputFile + ".tmp");
        } catch (Exception e) {
        }
        // The engine renders the model's files into its output; SynthesisCallback.onStart brings
        // the result back as msg_synthetise. A model the engine can't open fails at once.
        if (HardwareEncoderBridge.initRender(model.mDir, model.mInputFile, model.mReverseFile,
            model.mInputAudioFile, model.mIsMusic, model.mOutputFile, model.mEffect,
            model.mEffectInput, model.mWidth, model.mHeifght, "", "", "", "", "", null) != 0) {
          instance.handler.obtainMessage(msg_synthetise, 0, 0).sendToTarget();
        } else {
          // Runs with the inverse of the config's useSyntheticHardCode flag.
          HardwareEncoderBridge.fastSynthetise(
              !HardCodeConfigHolder.getConfig().useSyntheticHardCode);
        }
      }
    }
  }
}
