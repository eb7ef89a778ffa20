/*
 * Drives a screen that previews a recorded clip and lets the user edit it before publishing. It
 * reads the clip's settings from the launch bundle and a shared key-value store, and probes the
 * file through the native FFmpeg info call. It then starts a reverse-video thread and plays the
 * clip through the SDL base class. Music, volume and effect panels change the audio, which is
 * mixed on a background thread and fed back into playback by onComplete. Publishing checks the
 * network, submits a title check with a message code to the handler, then ensureLoggedIn and
 * dispatchUploadInfo pass a VideoUploadInfo to a destination picked by enterFrom. The many static
 * accessors let the helper classes read and write this activity's private fields, so flags such as
 * pausePending, mixing and the play times are shared state between them.
 */
package com.ss.android.mediaedit;

import FenleRen.AccountManager;
import FenleRen.ActionCallback;
import FenleRen.ActivityHolder;
import FenleRen.AdsAppLauncher;
import FenleRen.Animations;
import FenleRen.AppContext;
import FenleRen.AppManagerHelper;
import FenleRen.AppUtils;
import FenleRen.AudioMixTask2;
import FenleRen.AutoUgcFiles;
import FenleRen.BroadcastRegistry;
import FenleRen.ClickStatEvent;
import FenleRen.ClickThrottle;
import FenleRen.CreateBitmapRunnable;
import FenleRen.CustomProgressDialog;
import FenleRen.DisplayUtils;
import FenleRen.EffectAdapter;
import FenleRen.EffectEditHelper;
import FenleRen.EffectMixListener;
import FenleRen.EffectSeekForwarder;
import FenleRen.EnterKeyListener;
import FenleRen.EventBusHelperHolder;
import FenleRen.FetchActUrlCallable2;
import FenleRen.FaceBeautyBridge;
import FenleRen.FinishActivityReceiver;
import FenleRen.FirstSeekBarListener;
import FenleRen.GenerateReverseVideoRunnable;
import FenleRen.HardwareEncoderBridge;
import FenleRen.HideEditLayoutRunnable;
import FenleRen.InitEditLayoutRunnable;
import FenleRen.InitSynthesisCallable;
import FenleRen.KeyValueStore;
import FenleRen.KeyboardLayoutListener2;
import FenleRen.LoadingDialog;
import FenleRen.MemoryCacheHelperHolder;
import FenleRen.PlaybackSeekListener;
import FenleRen.PublishEditHandler;
import FenleRen.RefreshRunnable;
import FenleRen.ResetStateCallable;
import FenleRen.SchemeIntentParser;
import FenleRen.SecondSeekBarListener;
import FenleRen.SeekRequestListener;
import FenleRen.SelectionReporter;
import FenleRen.ShowEditLayoutRunnable;
import FenleRen.ShowKeyboardRunnable2;
import FenleRen.SpaceItemDecoration;
import FenleRen.SubmitTitleCallable2;
import FenleRen.SynthesisListener;
import FenleRen.SynthesisFailRunnable;
import FenleRen.TaskScheduler;
import FenleRen.TextCounterWatcher;
import FenleRen.ToastUtils;
import FenleRen.UiUtil;
import FenleRen.ViewUtils;
import FenleRen.UndoEffectClickListener;
import FenleRen.UrlBuilder;
import FenleRen.VolumeController;
import FenleRen.VolumePanel;
import FenleRen.VolumePanelClickListener;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.ss.android.auto.repluginprovidedjar.constant.UrlHostConstant;
import com.ss.android.auto.repluginprovidedjar.globalbean.mediamaker.VideoUploadInfo;
import com.ss.android.event.DemandIdMapping;
import com.ss.android.event.IStatisticBehavior;
import com.ss.android.event.PageMapping;
import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;
import com.ss.android.mediaedit.live.shortvideo.widget.EffectSeekBar;
import com.ss.android.mediaedit.live.shortvideo.widget.EffectSeekLayout;
import com.ss.android.medialib.FFMpegManager;
import com.ss.android.medialib.MusicProcess;
import com.ss.android.medialib.StickerInvoker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.libsdl.app.AudioPlayerFS;
import org.libsdl.app.SDLActivity;

public class VideoPublishEditActivity extends SDLActivity implements ActionCallback, View.OnClickListener, IStatisticBehavior {
    /**
     * Static, so it is shared by every instance; onCreate sets it true and onDestroy sets it false
     * only after super.onDestroy has run.
     */
    public static boolean isActive;
    private static final String logTag = VideoPublishEditActivity.class.getSimpleName();
    private String videoPath;
    private String videoDir;
    private boolean useHardEncode = false;
    private boolean willHardEncode = false;
    private RelativeLayout container;
    private TextureView textureView;
    private View blurView;
    private TextView textCountHint;
    private String outputPath;
    private String mixOutputPath;
    /**
     * Built in onCreate from the cache folder plus a fresh video name; if that file already exists
     * the effect panel is marked finished, otherwise a reverse thread writes it.
     */
    private String reversePath;
    private String videoDirPath;
    /**
     * Set by startMixing; onDestroy joins it before stopping audio, and clearMixThread drops the
     * reference without stopping the thread.
     */
    private Thread mixThread = null;
    private Thread reverseThread = null;
    private String musicPath;
    private int musicStartTime;
    /**
     * Written by helpers through setMixInputPath and read by onComplete as the source handed to
     * updateAudio.
     */
    private String mixInputPath;
    /**
     * When the bundle carries a wav path, the music extras are not read, and OnPlayMovieVideo
     * starts playback in mode 0 from this file instead of mode 1 from musicPath.
     */
    private String wavPath;

    private EffectEditHelper effectPanel;
    private VolumePanel volumePanel;
    private MusicProcess musicProcess;

    private int videoWidth;
    private int videoHeight;

    /**
     * Read from slot 5 of the native info array; dispatchUploadInfo divides it by 1000 and rounds,
     * so 15400 becomes a duration of 15.
     */
    private int videoLength;
    private boolean mixing;

    /**
     * Created only when the volume panel opens; every create, volume change and release happens
     * inside synchronized(this) so a release cannot run in the middle of a call.
     */
    private AudioPlayerFS audioPlayer;

    /**
     * Set before playback is paused for synthesis, volume or music changes so that
     * OnResumeCallback pauses again if the player resumes on its own; onComplete clears it after
     * mixing.
     */
    private AtomicBoolean pausePending;
    private long progressTime;
    private long playTimeStart;
    private long playTimeEnd;

    // 视频surface的宽高
    private int surfaceWidth;
    /**
     * Both are filled by layoutSurface and passed to the texture animations when a panel opens or
     * playback restarts.
     */
    private int surfaceHeight;

    private int videoType;
    private String coverPath;
    /**
     * Fetched lazily from HardwareEncoderBridge the first time startSynthesis runs.
     */
    private HardwareEncoderBridge uploadManager;
    private boolean activityAlive;
    /**
     * Set when the login screen is launched for publishing; onResume checks it once, then clears
     * it and makes the publish button clickable again.
     */
    private boolean pendingUpload;
    private LoadingDialog loadingDialog;
    private CustomProgressDialog synthesizeDialog;
    /**
     * Start from the cover dimension resources and shrink to 85% on screens 320dp wide or less;
     * applyCoverBitmap sizes the preview from them.
     */
    private int coverWidth;
    private int coverHeight;

    private View rootView;
    private View settingLayout;
    private View changeMusicView;
    private View changeVolumeView;
    private View changeEffectView;
    private View selectCoverLayout;

    private ImageView coverImageView;

    private Bitmap coverBitmap;

    private View actionBar;
    private View backButton;
    private View publishLayout;
    private TextView publishButton;
    private EditText descriptionEdit;

    private RelativeLayout editLayout;

    private SynthesisListener synthesizeListener;

    private BroadcastReceiver closeReceiver;

    private LinearLayout actContainer;
    private TextView labelText;
    private View actDivider;
    private ImageView actDeleteButton;

    private String actLabel;
    private String activityId;

    /**
     * Defaults to true, is flipped by the store-to-gallery row, and decides in cleanAndSaveVideo
     * whether the save task runs before message 304.
     */
    private boolean saveToGallery = true;
    private View saveIconView;
    private View saveToGalleryView;

    private int defaultCoverTime;
    private int mixProgress;
    private boolean keyboardVisible;

    private View actDivider_drivers;
    private LinearLayout driversContainer;
    private ImageView actDeleteButton_drivers;
    private TextView driversText;
    private View driversPrefix;
    private String activityName;
    private String motorId;

    /**
     * Sent as the act_is_new parameter of the label link; it starts as "false" and falls back to
     * "false" when a result carries no is_new value.
     */
    private String description2 = "false";
    private boolean showBrand = true;

    /**
     * Gates the publish button so that a second tap inside the throttle interval does nothing.
     */
    private ClickThrottle publishGuard = new ClickThrottle();
    /**
     * Stays -1 until a cover is picked, is passed to the cover picker, and is divided by 1000.0
     * for the upload, so 2500 becomes a poster time of 2.5.
     */
    private int posterTime = -1;

    /**
     * Read from the key-value store; it picks the route in dispatchUploadInfo and hides the circle
     * and act rows for the car-series and operation-page entries.
     */
    private String enterFrom;

    /**
     * Filled from the launch intent and replaced by the group picker result for request 1001; the
     * delete button on the circle row sets it to an empty string.
     */
    private String chosenSeriesId;
    private String chosenSeriesName;
    /**
     * Kept so that onDestroy can remove the pending keyboard runnable from the description field's
     * queue.
     */
    private Runnable editRunnable;
    private Runnable hideRunnable;
    private Runnable showRunnable;

    // 车系圈子id
    private String carSeriesId;

    //选车tagId, tag名字
    private String tagId;
    private String tagName;
    private String carId;
    private String description; //视频描述

    /**
     * Set to 50 in onCreate before the length filter and the counter text are built; the text
     * watcher reads it through getMaxDescLength.
     */
    private int maxDescLength;

    /**
     * Runs on the main looper, so results posted by TaskScheduler with codes such as 300, 304 and
     * 41 are handled on the UI thread; onDestroy clears its queue.
     */
    private Handler uiHandler = new PublishEditHandler(this, Looper.getMainLooper());

    // Accessors used by the helper classes of this screen.

    public static void doStopAudio(VideoPublishEditActivity activity) {
        activity.stopAudio();
    }

    public static void doStartMixing(VideoPublishEditActivity activity) {
        activity.startMixing();
    }

    public static String getMixInputPath(VideoPublishEditActivity activity) {
        return activity.mixInputPath;
    }

    public static String getMusicPath(VideoPublishEditActivity activity) {
        return activity.musicPath;
    }

    public static int getMusicStartTime(VideoPublishEditActivity activity) {
        return activity.musicStartTime;
    }

    public static String getWavPath(VideoPublishEditActivity activity) {
        return activity.wavPath;
    }

    public static int getVideoLength(VideoPublishEditActivity activity) {
        return activity.videoLength;
    }

    public static MusicProcess getMusicProcess(VideoPublishEditActivity activity) {
        return activity.musicProcess;
    }

    /**
     * Always returns null; it only forgets the thread reference so that onDestroy has nothing to
     * join after the mix task has finished.
     */
    public static Thread clearMixThread(VideoPublishEditActivity activity) {
        activity.mixThread = null;
        return null;
    }

    public static int getMaxDescLength(VideoPublishEditActivity activity) {
        return activity.maxDescLength;
    }

    public static TextView getTextCountHint(VideoPublishEditActivity activity) {
        return activity.textCountHint;
    }

    public static EditText getDescriptionEdit(VideoPublishEditActivity activity) {
        return activity.descriptionEdit;
    }

    public static boolean isKeyboardVisible(VideoPublishEditActivity activity) {
        return activity.keyboardVisible;
    }

    public static void showEditLayout(VideoPublishEditActivity activity) {
        // The runnable is posted to editLayout rather than run at once, so the layout change
        // happens later on the UI thread's queue.
        activity.showRunnable = new ShowEditLayoutRunnable(activity);
        activity.editLayout.post(activity.showRunnable);
        // While the keyboard is up the controls and the circle row hide and the blur shows.
        activity.setEditControlsVisible(false);
        activity.driversContainer.setVisibility(View.INVISIBLE);
    }

    public static void hideEditLayout(VideoPublishEditActivity activity) {
        activity.hideRunnable = new HideEditLayoutRunnable(activity);
        activity.editLayout.post(activity.hideRunnable);
        // Restoring the controls must come before updateDriversUi because making the circle row
        // visible here could override a GONE state that updateDriversUi sets for car-series
        // entries or for a hidden brand.
        activity.setEditControlsVisible(true);
        activity.driversContainer.setVisibility(View.VISIBLE);
        activity.updateDriversUi();
    }

    public static String getDescription(VideoPublishEditActivity activity) {
        return activity.description;
    }

    public static String getVideoDir(VideoPublishEditActivity activity) {
        return activity.videoDir;
    }

    public static String getMixOutputPath(VideoPublishEditActivity activity) {
        return activity.mixOutputPath;
    }

    public static boolean hasMusic(VideoPublishEditActivity activity) {
        // An empty string counts as no music, the same as null.
        return !TextUtils.isEmpty(activity.musicPath);
    }

    public static String getOutputPath(VideoPublishEditActivity activity) {
        return activity.outputPath;
    }

    public static HardwareEncoderBridge getUploadManager(VideoPublishEditActivity activity) {
        return activity.uploadManager;
    }

    public static void runSynthesisUiUpdate(VideoPublishEditActivity activity) {
        // Goes through runOnUiThread, so a synthesis worker thread can call it and the failure UI
        // still changes on the main thread.
        activity.runOnUiThread(new SynthesisFailRunnable(activity));
    }

    public static long getPlayTimeEnd(VideoPublishEditActivity activity) {
        return activity.playTimeEnd;
    }

    public static long getPlayTimeStart(VideoPublishEditActivity activity) {
        return activity.playTimeStart;
    }

    public static boolean isMixing(VideoPublishEditActivity activity) {
        return activity.mixing;
    }

    public static long getProgressTime(VideoPublishEditActivity activity) {
        return activity.progressTime;
    }

    /**
     * Like the other setters here, it returns the value it stored so that callers can use the
     * assignment as an expression.
     */
    public static int setMixProgress(VideoPublishEditActivity activity, int mixProgress) {
        activity.mixProgress = mixProgress;
        return mixProgress;
    }

    public static long setProgressTime(VideoPublishEditActivity activity, long progressTime) {
        activity.progressTime = progressTime;
        return progressTime;
    }

    public static Bitmap setCoverBitmap(VideoPublishEditActivity activity, Bitmap coverBitmap) {
        activity.coverBitmap = coverBitmap;
        return coverBitmap;
    }

    public static String setActLabel(VideoPublishEditActivity activity, String actLabel) {
        activity.actLabel = actLabel;
        return actLabel;
    }

    public static void doRefreshActVisibility(VideoPublishEditActivity activity) {
        activity.refreshActVisibility();
    }

    public static void setAudioMusicVolume(VideoPublishEditActivity activity, double audioVolume, double musicVolume) {
        // Takes the same lock as stopAudio; when no player is open, because the volume panel has
        // not started one, the call is ignored.
        synchronized (activity) {
            if (activity.audioPlayer != null) {
                activity.audioPlayer.setAudioMusicVolume(audioVolume, musicVolume);
            }
        }
    }

    public static void doLayoutSurface(VideoPublishEditActivity activity, TextureView textureView) {
        activity.layoutSurface(textureView);
    }

    public static boolean setKeyboardVisible(VideoPublishEditActivity activity, boolean keyboardVisible) {
        activity.keyboardVisible = keyboardVisible;
        return keyboardVisible;
    }

    public static boolean isUseHardEncode(VideoPublishEditActivity activity) {
        return activity.useHardEncode;
    }

    public static boolean isWillHardEncode(VideoPublishEditActivity activity) {
        return activity.willHardEncode;
    }

    public static int getVideoType(VideoPublishEditActivity activity) {
        return activity.videoType;
    }

    public static CustomProgressDialog getSynthesizeDialog(VideoPublishEditActivity activity) {
        return activity.synthesizeDialog;
    }

    public static AtomicBoolean getPausePending(VideoPublishEditActivity activity) {
        return activity.pausePending;
    }

    public static void saveVideoToGallery(VideoPublishEditActivity activity) {
        String markedPath;
        // All derived names sit next to the output file: for /a/v.mp4 they are /a/mark_v.mp4,
        // /a/out_v.mp4 and /a/mark.png. An empty outputPath leaves all three empty.
        if (!TextUtils.isEmpty(activity.outputPath)) {
            File file = new File(activity.outputPath);
            markedPath = file.getParent() + File.separator + "mark_" + file.getName();
        } else {
            markedPath = "";
        }
        String markedOutputPath;
        if (!TextUtils.isEmpty(activity.outputPath)) {
            File file = new File(activity.outputPath);
            markedOutputPath = file.getParent() + File.separator + "out_" + file.getName();
        } else {
            markedOutputPath = "";
        }
        String sourcePath = activity.outputPath;
        String fileName = activity.buildGalleryFileName();
        // The gallery copy goes to the DCIM/Camera folder on external storage, under the name from
        // buildGalleryFileName.
        String galleryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM
                + "/Camera/" + fileName;
        String markImagePath;
        if (!TextUtils.isEmpty(activity.outputPath)) {
            markImagePath = new File(activity.outputPath).getParent() + File.separator + "mark.png";
        } else {
            markImagePath = "";
        }
        InputStream stream;
        try {
            // If the asset cannot be opened the stream stays null and the code falls through to
            // the plain copy below.
            stream = activity.getAssets().open("video_mark.png");
        } catch (IOException e) {
            e.printStackTrace();
            stream = null;
        }
        // Add the watermark when the mark image is available, otherwise copy the video as it is
        if (stream != null && AppContext.copyStreamToFile(stream, markImagePath) && AppContext.copyFile(sourcePath, markedPath)) {
            // The watermark job receives the marked copy, its output path, the source, the gallery
            // target and the mark image; the toast and the scanner broadcast are sent only on the
            // plain-copy branch.
            MarkVideoService.startMarking(activity.getApplicationContext(), markedPath, markedOutputPath, sourcePath, galleryPath, markImagePath);
        } else if (AppContext.copyFile(sourcePath, galleryPath)) {
            // The media scanner broadcast makes the gallery index the new file; it is sent only
            // when the copy succeeded.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(galleryPath)));
            activity.sendBroadcast(intent);
            ToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.save_to_gallery));
        }
    }

    public static int setDefaultCoverTime(VideoPublishEditActivity activity, int defaultCoverTime) {
        activity.defaultCoverTime = defaultCoverTime;
        return defaultCoverTime;
    }

    public static long setPlayTimeEnd(VideoPublishEditActivity activity, long playTimeEnd) {
        activity.playTimeEnd = playTimeEnd;
        return playTimeEnd;
    }

    public static LinearLayout getActContainer(VideoPublishEditActivity activity) {
        return activity.actContainer;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static String setCoverPath(VideoPublishEditActivity activity, String coverPath) {
        activity.coverPath = coverPath;
        return coverPath;
    }

    public static void doApplyCoverBitmap(VideoPublishEditActivity activity, Bitmap bitmap) {
        activity.applyCoverBitmap(bitmap);
    }

    public static boolean setMixing(VideoPublishEditActivity activity, boolean mixing) {
        activity.mixing = mixing;
        return mixing;
    }

    public static long setPlayTimeStart(VideoPublishEditActivity activity, long playTimeStart) {
        activity.playTimeStart = playTimeStart;
        return playTimeStart;
    }

    public static String setMixInputPath(VideoPublishEditActivity activity, String mixInputPath) {
        activity.mixInputPath = mixInputPath;
        return mixInputPath;
    }

    public static void doReleaseDialogs(VideoPublishEditActivity activity) {
        activity.releaseDialogs();
    }

    public static boolean isSupported() {
        // Always reports support; no device check is made.
        return true;
    }

    public static void startSynthesis(VideoPublishEditActivity activity) {
        // The progress dialog is stored so that releaseDialogs can dismiss it once synthesis ends.
        activity.synthesizeDialog = CustomProgressDialog.show(activity, activity.getResources().getString(R.string.video_synthesize));
        // pausePending is set before playPause so that a native resume arriving during synthesis
        // is paused again by OnResumeCallback.
        activity.pausePending.set(true);
        activity.playPause();
        if (activity.uploadManager == null) {
            activity.uploadManager = HardwareEncoderBridge.getInstance();
        }
        // The listener is built once and registered with StickerInvoker before the init task is
        // submitted, so synthesis callbacks have a target when they arrive; onDestroy unregisters
        // it.
        if (activity.synthesizeListener == null) {
            activity.synthesizeListener = new SynthesisListener(activity, (byte) 0);
        }
        StickerInvoker.setSynthetiseListener(activity.synthesizeListener);
        // -1 is the message code passed with the task result to the UI handler.
        TaskScheduler.getInstance().submit(activity.uiHandler, new InitSynthesisCallable(activity), -1);
    }

    public static void cleanAndSaveVideo(VideoPublishEditActivity activity) {
        if (!TextUtils.isEmpty(activity.outputPath)) {
            File file = new File(activity.outputPath);
            if (file.exists()) {
                String parent = file.getParent();
                // Keep only the output video and the cover in its folder
                Set<String> keepFiles = new HashSet<>();
                keepFiles.add(activity.outputPath);
                if (!StringUtils.isEmpty(activity.coverPath)) {
                    keepFiles.add(activity.coverPath);
                }
                AppContext.deleteFilesExcept(parent, keepFiles);
            }
        }
        // Without gallery saving, message 304 is sent at once; otherwise a loading dialog shows
        // while ResetStateCallable runs, and its result reaches the handler under the same code
        // 304.
        if (!activity.saveToGallery) {
            activity.uiHandler.sendEmptyMessage(304);
        } else {
            activity.loadingDialog = LoadingDialog.show(activity, activity.getResources().getString(R.string.video_save_to_gallery));
            TaskScheduler.getInstance().submit(activity.uiHandler, new ResetStateCallable(activity), 304);
        }
    }

    public static RelativeLayout getEditLayout(VideoPublishEditActivity activity) {
        return activity.editLayout;
    }

    public static int getDefaultCoverTime(VideoPublishEditActivity activity) {
        return activity.defaultCoverTime;
    }

    public static int getMixProgress(VideoPublishEditActivity activity) {
        return activity.mixProgress;
    }

    public static String getVideoPath(VideoPublishEditActivity activity) {
        return activity.videoPath;
    }

    public static String getReversePath(VideoPublishEditActivity activity) {
        return activity.reversePath;
    }

    public static Thread clearReverseThread(VideoPublishEditActivity activity) {
        activity.reverseThread = null;
        return null;
    }

    public static boolean isActivityAlive(VideoPublishEditActivity activity) {
        return activity.activityAlive;
    }

    public static EffectEditHelper getEffectPanel(VideoPublishEditActivity activity) {
        return activity.effectPanel;
    }

    public static int getVideoWidth(VideoPublishEditActivity activity) {
        return activity.videoWidth;
    }

    public static int getVideoHeight(VideoPublishEditActivity activity) {
        return activity.videoHeight;
    }

    public static Bitmap getCoverBitmap(VideoPublishEditActivity activity) {
        return activity.coverBitmap;
    }

    public static Handler getUiHandler(VideoPublishEditActivity activity) {
        return activity.uiHandler;
    }

    public static int resetPosterTime(VideoPublishEditActivity activity) {
        // Sets the poster time to 0, which replaces the -1 "not chosen" value.
        activity.posterTime = 0;
        return 0;
    }

    public static String getVideoDirPath(VideoPublishEditActivity activity) {
        return activity.videoDirPath;
    }

    public static String getCoverPath(VideoPublishEditActivity activity) {
        return activity.coverPath;
    }

    public static void restartPlayback(VideoPublishEditActivity activity) {
        // The texture animation runs even when no view exists yet; the seek, resume and refresh
        // only happen once the texture view is attached.
        Animations.animateTextureView(false, activity.textureView, activity.surfaceWidth, activity.surfaceHeight);
        if (activity.textureView != null) {
            activity.setControlsVisible(true);
            SDLActivity.nativeSeekPlay(0);
            // Playback restarts from time 0, and the RefreshRunnable runs 400 ms later on the
            // handler.
            SDLActivity.nativePauseResume(false, true);
            activity.uiHandler.postDelayed(new RefreshRunnable(activity), 400L);
        }
    }

    public static TextureView getTextureView(VideoPublishEditActivity activity) {
        return activity.textureView;
    }

    public static VolumePanel getVolumePanel(VideoPublishEditActivity activity) {
        return activity.volumePanel;
    }

    public static void showControls(VideoPublishEditActivity activity) {
        activity.setControlsVisible(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isActive = true;
        // The screen is kept on and fullscreen for the whole edit session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_publish_edit);

        Intent intent = getIntent();
        Bundle videoParams = intent.getBundleExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO");
        // Without the bundle or a video path the activity finishes early, before any views are
        // bound or listeners registered.
        if (videoParams == null) {
            finish();
            return;
        } else {
            videoPath = videoParams.getString("path");
            if (TextUtils.isEmpty(videoPath)) {
                finish();
                return;
            } else {
                videoDir = videoParams.getString("dir");
                wavPath = videoParams.getString("wav");
                useHardEncode = videoParams.getBoolean("useHardEncode");
                willHardEncode = videoParams.getBoolean("willHardEncode");
                videoParams.getInt("face_beauty", 0);
                videoParams.getString("com.ss.android.ugc.live.intent.extra.STICKER_PATH");
                videoParams.getInt("sticker_id", 0);
                videoParams.getInt("filter_id", 0);
                videoDirPath = videoParams.getString("com.ss.android.ugc.live.intent.extra.VIDEO_DIR_PATH");
                videoParams.getString("filter_file");
                // The reverse clip gets a new name under the shared cache folder; the existence
                // check further down decides whether it must be generated.
                reversePath = new StringBuilder().append(AutoUgcFiles.cacheDir).append(AutoUgcFiles.newVideoName()).toString();
                // Music extras are read only when there is no wav track, so with a wav path
                // musicPath stays null.
                if (StringUtils.isEmpty(wavPath)) {
                    musicPath = videoParams.getString("musicPath");
                    musicStartTime = videoParams.getInt("musicStart", 0);
                    videoParams.getString("musicText");
                    videoParams.getString("musicPic");
                }
                videoParams.getInt("face_level", 0);
                videoParams.getBoolean("music_used", false);
                videoType = videoParams.getInt("com.ss.android.ugc.live.intent.extra.video_type", 1);
                chosenSeriesId = getIntent().getStringExtra("series_choose_series_id");
                chosenSeriesName = getIntent().getStringExtra("series_choose_series_name");
                getIntent().getStringExtra("series_choose_series_icon");
                motorId = getIntent().getStringExtra("series_choose_series_motor_id");

                // These values come from the shared key-value store rather than the intent, so
                // they reflect whatever the earlier screens put there.
                enterFrom = (String) KeyValueStore.getInstance().get("enter_from");
                carSeriesId = (String) KeyValueStore.getInstance().get("series_choose_series_id");
                tagId = (String) KeyValueStore.getInstance().get("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TAG_ID");
                tagName = (String) KeyValueStore.getInstance().get("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TAG_NAME");
                carId = (String) KeyValueStore.getInstance().get("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_CAR_ID");
                KeyValueStore.getInstance().get("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TITLE");
                KeyValueStore.getInstance().get("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_CAR_NAME");

                // The motor id from the intent wins; the stored one is only a fallback when the
                // intent has none.
                if (TextUtils.isEmpty(motorId)) {
                    motorId = (String) KeyValueStore.getInstance().get("series_choose_series_motor_id");
                }
                long topicId = videoParams.getLong("activity_id", 0L);
                // A missing or zero activity id becomes an empty string, so 123 becomes "123" and
                // 0 becomes "".
                activityId = topicId == 0L ? "" : String.valueOf(topicId);
                activityName = videoParams.getString("activity_name");

                description = (String) KeyValueStore.getInstance().get("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_DESCRIPTION");
                String value = (String) KeyValueStore.getInstance().get("series_choose_series_show_brand");
                // Only the exact text "false" hides the brand; null, empty or any other value
                // leaves showBrand true.
                if (!TextUtils.isEmpty(value) && "false".equals(value)) {
                    showBrand = false;
                } else {
                    showBrand = true;
                }
            }
        }


        rootView = findViewById(R.id.rl_root);
        settingLayout = findViewById(R.id.ll_setting);
        changeMusicView = findViewById(R.id.tv_change_music);
        changeVolumeView = findViewById(R.id.tv_change_volume);
        changeEffectView = findViewById(R.id.tv_change_effect);

        selectCoverLayout = findViewById(R.id.select_cover_layout);
        coverImageView = (ImageView) findViewById(R.id.img_select_cover);

        actionBar = findViewById(R.id.actionBar);
        backButton = findViewById(R.id.iv_back);
        publishLayout = findViewById(R.id.publish_video_layout);
        publishButton = (TextView) findViewById(R.id.tv_publish_video);
        descriptionEdit = (EditText) findViewById(R.id.et_description);
        descriptionEdit.setLineSpacing(DisplayUtils.dpToPx(2.0f), 1.0f);

        actContainer = (LinearLayout) findViewById(R.id.ll_act);
        actDivider = findViewById(R.id.act_divider);
        actDeleteButton = (ImageView) findViewById(R.id.act_delete);
        labelText = (TextView) findViewById(R.id.tv_label);

        driversContainer = (LinearLayout) findViewById(R.id.ll_drivers);
        actDeleteButton_drivers = (ImageView) findViewById(R.id.act_delete_drivers);
        actDivider_drivers = findViewById(R.id.act_divider_drivers);
        driversText = (TextView) findViewById(R.id.tv_drivers);
        driversPrefix = findViewById(R.id.tv_drivers_pre);

        saveToGalleryView = findViewById(R.id.rl_store_to_gallery);
        saveIconView = findViewById(R.id.view_store_to_gallery_icon);
        saveIconView.setVisibility(saveToGallery ? View.VISIBLE : View.GONE);

        editLayout = (RelativeLayout) findViewById(R.id.rl_edit_layout);
        container = (RelativeLayout) findViewById(R.id.ll_container);
        blurView = findViewById(R.id.view_blur);
        textCountHint = (TextView) findViewById(R.id.tv_text_count_hint);

        coverWidth = getResources().getDimensionPixelSize(R.dimen.cover_layout_width);
        coverHeight = getResources().getDimensionPixelSize(R.dimen.cover_layout_height);
        // On screens 320dp wide or less, both cover sizes shrink to 85% and the layout params are
        // updated: 200px becomes 170px.
        if (DisplayUtils.pxToDp(DisplayUtils.getScreenWidth()) <= 320) {
            coverWidth = (int) (((double) coverWidth) * 0.85d);
            coverHeight = (int) (((double) coverHeight) * 0.85d);
            selectCoverLayout.getLayoutParams().width = coverWidth;
            selectCoverLayout.getLayoutParams().height = coverHeight;
        }


        // Posted so that InitEditLayoutRunnable runs after the first layout pass of the edit
        // layout.
        editLayout.post(new InitEditLayoutRunnable(this));

        descriptionEdit.setLineSpacing(DisplayUtils.dpToPx(2.0f), 1.0f);
        // A stored description is restored with the cursor placed at its end.
        if (!TextUtils.isEmpty(description)) {
            descriptionEdit.setText(description);
            descriptionEdit.setSelection(description.length());
        }

        changeMusicView.setOnClickListener(this);
        changeVolumeView.setOnClickListener(this);
        changeEffectView.setOnClickListener(this);
        selectCoverLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        labelText.setOnClickListener(this);
        saveToGalleryView.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        actDeleteButton.setOnClickListener(this);
        blurView.setOnClickListener(this);
        driversText.setOnClickListener(this);
        actDeleteButton_drivers.setOnClickListener(this);
        // Applied once here so the circle row matches enterFrom and the chosen series before the
        // first frame is drawn.
        updateDriversUi();

        musicProcess = new MusicProcess(this);
        effectPanel = new EffectEditHelper();
        volumePanel = new VolumePanel();
        activityAlive = true;
        pausePending = new AtomicBoolean(false);
        FFMpegManager manager = FFMpegManager.getInstance();
        String sourcePath = videoPath;
        int[] result;
        // An empty path is treated as a failed probe with code -1, so the error branch below runs
        // and the activity finishes.
        if (sourcePath.isEmpty()) {
            result = new int[]{-1};
        } else {
            result = manager.ffmpegInvoker.nativeGetAVInfo(sourcePath);
        }
        boolean isVideoInfoReady = false;
        // Slot 0 is the result code, where any nonzero value is a failure; slots 3, 4 and 5 hold
        // width, height and length.
        if (result[0] != 0) {
            Logger.e(logTag, "\u89e3\u6790\u5931\u8d25: " + result[0]);
            UiUtil.showToastResId(this, R.string.parse_error);
        } else {
            isVideoInfoReady = true;
            videoWidth = result[3];
            videoHeight = result[4];
            videoLength = result[5];
            Logger.i(logTag, "video info: width " + videoWidth + " ,height " + videoHeight + " ,length " + videoLength);
        }
        if (!isVideoInfoReady) {
            finish();
        } else {
            // An existing reverse file lets the effect panel skip waiting; otherwise the cache
            // folder is created if needed and the reverse clip is built on its own thread.
            if (AppContext.fileExists(reversePath)) {
                if (effectPanel != null) {
                    effectPanel.markFinished();
                }
                Logger.e(logTag, "reverse\u6587\u4ef6\u5b58\u5728");
            } else {
                File file = new File(AutoUgcFiles.cacheDir);
                if (!file.exists() || !file.isDirectory()) {
                    file.mkdir();
                }
                reverseThread = new Thread(new GenerateReverseVideoRunnable(this));
                reverseThread.start();
            }
            addVideoView();
            try {
                // Sets the cursor drawable through a private TextView field by reflection; if the
                // field is missing or not accessible the exception is ignored and the default
                // cursor stays.
                Field cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
                cursorField.setAccessible(true);
                cursorField.set(descriptionEdit, Integer.valueOf(R.drawable.cursor_style));
            } catch (Exception e) {
            }
            descriptionEdit.addTextChangedListener(new TextCounterWatcher(this));
            descriptionEdit.setOnEditorActionListener(new EnterKeyListener(this));

            // The counter starts as "0/50", or for example "12/50" when a 12-character description
            // was restored, and the length filter stops input at 50 characters.
            maxDescLength = 50;

            if (TextUtils.isEmpty(description)) {
                textCountHint.setText("0/" + maxDescLength);
            } else {
                textCountHint.setText(description.length() + "/" + maxDescLength);
            }
            descriptionEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxDescLength)});


            if (rootView != null) {
                // The global layout listener watches the root view's height to detect the
                // keyboard, which then calls showEditLayout or hideEditLayout.
                KeyboardLayoutListener2 listenerIdiot = new KeyboardLayoutListener2(this, rootView);
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(listenerIdiot);
            }

            refreshActVisibility();
            // The act link is fetched off the UI thread, and its result returns to uiHandler under
            // message code 41.
            TaskScheduler.getInstance().submit(uiHandler, new FetchActUrlCallable2(), 41);

            closeReceiver = new FinishActivityReceiver(this);
            // Registers a receiver for the close-activity broadcast so other screens can finish
            // this one; onDestroy unregisters it.
            BroadcastRegistry.registerReceiver(BroadcastRegistry.getInstance(this), closeReceiver, new IntentFilter("com.ss.android.auto.ugc.video.closeActivity"));
        }
    }


    private void updateDriversUi() {
        // Car-series entries always hide the whole circle row. With no series chosen the row shows
        // a default label without divider, delete button or prefix. A chosen series shows
        // everything unless showBrand is false.
        if ("host_feed_car_series_video".equals(enterFrom) || "host_h5_feed_car_series_video".equals(enterFrom)) {
            driversContainer.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(chosenSeriesName)) {
            actDivider_drivers.setVisibility(View.GONE);
            actDeleteButton_drivers.setVisibility(View.GONE);
            driversPrefix.setVisibility(View.GONE);
            driversText.setText(getResources().getString(R.string.act_drivers_label_default));
        } else {
            if (showBrand) {
                driversContainer.setVisibility(View.VISIBLE);
                actDivider_drivers.setVisibility(View.VISIBLE);
                actDeleteButton_drivers.setVisibility(View.VISIBLE);
                driversPrefix.setVisibility(View.VISIBLE);
                // The fixed suffix is appended only when the name does not already end with it, so
                // the suffix never appears twice.
                driversText.setText(new StringBuilder().append(chosenSeriesName).append(chosenSeriesName.endsWith("\u8f66\u53cb\u5708") ? "" : "\u8f66\u53cb\u5708").toString());
            } else {
                driversContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setSurfaceView(TextureView textureView) {
        // The surface is sized by layoutSurface before it is added to the container, so it first
        // appears with the right aspect ratio.
        super.setSurfaceView(textureView);
        this.textureView = textureView;
        layoutSurface(textureView);
        container.addView(textureView);
    }

    private void layoutSurface(TextureView textureView) {
        int height = UiUtil.getScreenHeight(this);
        int width = UiUtil.getScreenWidth(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.width = width;
        // The height keeps the video aspect ratio at full screen width: a 720x1280 clip on a
        // 1080-wide screen gets 1920 pixels, and on a 2160-tall screen that leaves a top margin of
        // 120.
        params.height = (int) ((((float) width) * 1.0f) * ((float) videoHeight) / ((float) videoWidth));
        params.topMargin = (height - params.height) / 2;
        // A surface taller than the screen is pinned to the top instead of taking a negative
        // margin.
        if (params.topMargin < 0) {
            params.topMargin = 0;
        }
        params.leftMargin = 0;

        surfaceWidth = params.width;
        surfaceHeight = params.height;
        Logger.i(logTag, " surface layout : params.width = " + params.width + " params.height = " + params.height + " params.topMargin = " + params.topMargin);
        textureView.setLayoutParams(params);
        // The effect panel receives the surface width and height through its mixStart and mixEnd
        // fields.
        effectPanel.mixStart = surfaceWidth;
        effectPanel.mixEnd = surfaceHeight;
    }


    @Override
    public void onNativeInitCallback(int code) {
        // Only negative codes are failures; the range -2003 to -2001 first calls
        // FaceBeautyBridge.reserved, and the toast and finish happen only while the activity is
        // still alive.
        if (code < 0) {
            if (code >= -2003 && code <= -2001) {
                FaceBeautyBridge.reserved();
            }
            if (activityAlive) {
                UiUtil.showToastResId(this, R.string.native_init_failed);
                if (SDLActivity.mSingleton != null) {
                    SDLActivity.mSingleton.finish();
                }
            }
        }
    }

    @Override
    public void OnPlayMovieVideo() {
        super.OnPlayMovieVideo();
        // The mix output path is built once and kept across replays, while the video output path
        // is rebuilt on each call.
        if (TextUtils.isEmpty(mixOutputPath)) {
            mixOutputPath = AutoUgcFiles.buildPath(videoDirPath, AutoUgcFiles.audioSuffix);
        }
        outputPath = AutoUgcFiles.buildPath(videoDirPath, AutoUgcFiles.videoSuffix);
        int x = 0;
        String[] strArr = new String[0];

        if (wavPath != null) {
            // The wav track is written into the mix output starting at time 0, for a length of
            // twice videoLength (15000 gives 30000), and playback starts in mode 0.
            FFMpegManager.getInstance().a(wavPath, mixOutputPath, 0L, videoLength << 1);
            startPlayThread(videoPath, reversePath, x, outputPath, mixOutputPath, "",
                    "", "", "", "", "", strArr);

        } else {
            // Without a wav track the chosen music is used from musicStartTime, and playback
            // starts in mode 1.
            x = 1;
            FFMpegManager.getInstance().a(musicPath, mixOutputPath, musicStartTime, videoLength << 1);
            startPlayThread(videoPath, reversePath, x, outputPath, mixOutputPath, "",
                    "", "", "", "", "", strArr);
        }
    }

    @Override
    public void OnResumeCallback() {
        super.OnResumeCallback();
        // A native resume that arrives while a pause is pending is undone right away, so synthesis
        // and mixing keep the player paused.
        if (pausePending.get()) {
            Logger.e(logTag, "need Pause...");
            playPause();
        }
    }

    @Override
    public void OnFrameForDefaultCover(int timestamp, int[] bitmapPixels) {
        super.OnFrameForDefaultCover(timestamp, bitmapPixels);
        Logger.i(logTag, "\u83b7\u53d6\u5230\u7b2c\u4e00\u5e27\u5c01\u9762, timestampWithSticker : " + timestamp);
        // Only the first frame is used, and only when no cover exists yet; the bitmap is built on
        // a new thread so the native callback is not held up.
        if (coverBitmap == null && bitmapPixels != null && bitmapPixels.length > 0) {
            new Thread(new CreateBitmapRunnable(this, bitmapPixels)).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the effect panel open, playback is paused and pausePending records whether the
        // effect preview was playing, so the player is not resumed behind a stopped preview.
        if (effectPanel != null && effectPanel.isPanelVisible()) {
            effectPanel.setPlayState(false, true);
            pausePending.set(!effectPanel.isPlaying);
        }
        // This finishes a publish that was waiting for login: a logged-in user sends message 302,
        // otherwise a toast is shown. In both cases the flag clears and the button works again.
        if (pendingUpload) {
            if (AccountManager.getInstance().isLogin()) {
                uiHandler.sendEmptyMessage(302);
            } else {
                UiUtil.showToastResId(this, R.string.video_upload_user_not_login);
            }
            pendingUpload = false;
            publishButton.setClickable(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (effectPanel != null && effectPanel.isPanelVisible()) {
            effectPanel.setPlayState(false, true);
        }
    }

    @Override
    public void onBackPressed() {
        boolean isHandled = false;
        // Back closes the volume panel first, then the effect panel, and only when neither is open
        // does it finish the activity.
        if (volumePanel.panel != null && volumePanel.panel.getVisibility() == View.VISIBLE) {
            isHandled = true;
            volumePanel.resetEditor();
        } else if (effectPanel.isPanelVisible()) {
            isHandled = true;
            effectPanel.cancelEdit();
        }
        if (!isHandled) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // activityAlive is cleared first so that startMixing and the native init callback stop
        // touching the UI while teardown runs.
        activityAlive = false;
        if (mixThread != null) {
            try {
                // The mix thread is joined before stopAudio so it cannot start or use the player
                // after the player has been released.
                mixThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stopAudio();
        if (reverseThread != null) {
            // The native reverse job is stopped through FFmpeg rather than by interrupting the
            // thread.
            FFMpegManager.getInstance().ffmpegInvoker.stopReverseVideo();
            reverseThread = null;
        }
        releaseDialogs();
        super.onDestroy();
        isActive = false;
        // The cover bitmap is recycled only after super.onDestroy, once the views that may show it
        // are gone.
        if (coverBitmap != null) {
            coverBitmap.recycle();
            coverBitmap = null;
        }
        if (uiHandler != null) {
            // Removing every queued message and callback stops task results, such as the title
            // check or save, from reaching a destroyed activity.
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (closeReceiver != null) {
            BroadcastRegistry.unregisterReceiver(BroadcastRegistry.getInstance(this), closeReceiver);
            closeReceiver = null;
        }
        StickerInvoker.setSynthetiseListener(null);
        if (editRunnable != null) {
            descriptionEdit.removeCallbacks(editRunnable);
            editRunnable = null;
        }

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.tv_change_effect) {
            setControlsVisible(false);
            // The effect panel comes from a ViewStub, which can be inflated only once. isActive
            // guards that, and the callback is bound on the first open only.
            if (!effectPanel.isActive) {
                EffectEditHelper helper = effectPanel;
                // The effect panel uses the video length as its duration for the adapter, the seek
                // bar and the end-time label.
                helper.pointCount = videoLength;
                View root = rootView;
                if (!helper.isActive) {
                    helper.bottomPanel = ((ViewStub) root.findViewById(R.id.stub_special_effect)).inflate();
                    helper.seekLayout = (EffectSeekLayout) helper.bottomPanel.findViewById(R.id.effectseek_layout);
                    helper.tipView = (TextView) helper.bottomPanel.findViewById(R.id.tv_delete);
                    helper.effectRecycler = (RecyclerView) helper.bottomPanel.findViewById(R.id.recyerview);
                    helper.effectTab = (TextView) helper.bottomPanel.findViewById(R.id.tv_effect);
                    helper.timeTab = (TextView) helper.bottomPanel.findViewById(R.id.tv_time);
                    helper.bottomPanel.findViewById(R.id.seeklayout);
                    helper.controlBar = (LinearLayout) helper.bottomPanel.findViewById(R.id.contentlatout);
                    helper.timeBar = (LinearLayout) helper.bottomPanel.findViewById(R.id.effect_swtich_layout);
                    helper.timeEffectHint = (TextView) helper.bottomPanel.findViewById(R.id.tv_hint);
                    helper.playButton = (ImageView) helper.bottomPanel.findViewById(R.id.iv_play);
                    helper.bottomPanel.findViewById(R.id.effect_title_layout);
                    helper.effectIndicator = (TextView) helper.bottomPanel.findViewById(R.id.tv_divider1);
                    helper.timeIndicator = (TextView) helper.bottomPanel.findViewById(R.id.tv_divider2);
                    helper.overlayLayout = (RelativeLayout) helper.bottomPanel.findViewById(R.id.videolayout);
                    helper.timeTab.setOnClickListener(helper);
                    helper.effectTab.setOnClickListener(helper);
                    helper.playButton.setOnClickListener(helper);
                    helper.overlayLayout.setOnClickListener(helper);
                    helper.bottomPanel.findViewById(R.id.tv_cancle).setOnClickListener(helper);
                    helper.bottomPanel.findViewById(R.id.tv_save).setOnClickListener(helper);
                    helper.context = helper.bottomPanel.getContext();
                    if (helper.effectPoints == null) {
                        helper.effectPoints = new ArrayList<>();
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext());
                    layoutManager.setOrientation(0);
                    helper.effectRecycler.setLayoutManager(layoutManager);
                    // Items get 15dp of outer space on both ends and 5dp between them.
                    int outerSpace = (int) UiUtil.dpToPx(helper.context, 15.0f);
                    int innerSpace = (int) UiUtil.dpToPx(helper.context, 5.0f);
                    helper.effectRecycler.addItemDecoration(new SpaceItemDecoration(outerSpace, outerSpace, innerSpace));
                    helper.effectPlayer = new EffectAdapter(root.getContext());
                    helper.effectRecycler.setAdapter(helper.effectPlayer);
                    helper.effectPlayer.totalDuration = helper.pointCount;
                    EffectAdapter seekAdapter = helper.effectPlayer;
                    seekAdapter.seekLayout = helper.seekLayout;
                    if (seekAdapter.seekLayout != null) {
                        seekAdapter.seekLayout.listener = new EffectSeekForwarder(seekAdapter);
                    }
                    EffectSeekLayout seekLayout = helper.seekLayout;
                    int duration = helper.pointCount;
                    if (seekLayout.seekBar != null) {
                        seekLayout.duration = duration;
                        EffectSeekBar seekBar = seekLayout.seekBar;
                        // scale is bar pixels per time unit: width 600 and duration 15000
                        // give 0.04.
                        seekBar.scale = (float) seekBar.width / duration;
                        seekLayout.endTimeView.setText(EffectSeekLayout.formatTime(duration));
                    }
                    EffectAdapter listAdapter = helper.effectPlayer;
                    listAdapter.effectPoints = helper.effectPoints;
                    listAdapter.setMode(0);
                    EffectAdapter pointAdapter = helper.effectPlayer;
                    EffectPointModel point = helper.currentPoint;
                    if (point != null) {
                        // Keys "1", "2" and "3" map to the same selectedIndex. Any other key, "0"
                        // included, falls back to type 0.
                        if (TextUtils.equals(point.getKey(), "1")) {
                            pointAdapter.selectedIndex = 1;
                        } else if (TextUtils.equals(point.getKey(), "2")) {
                            pointAdapter.selectedIndex = 2;
                        } else if (TextUtils.equals(point.getKey(), "3")) {
                            pointAdapter.selectedIndex = 3;
                        } else {
                            TextUtils.equals(point.getKey(), "0");
                            pointAdapter.selectedIndex = 0;
                        }
                        pointAdapter.lookupKey = point.getKey();
                        pointAdapter.lastPosition = point.getStartPoint();
                    }
                    helper.playButton.setVisibility(View.VISIBLE);
                    if (helper.effectPlayer != null) {
                        helper.effectPlayer.setReady(helper.isEnded);
                    }
                    // The video area inside the panel fills the screen height minus 250dp: at
                    // density 3 on a 1920-pixel screen that is 1920 - 750 = 1170 pixels.
                    int videoLayoutHeight = (int) (UiUtil.getScreenHeight(helper.context) - UiUtil.dpToPx(helper.context, 250.0f));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.overlayLayout.getLayoutParams();
                    layoutParams.height = videoLayoutHeight;
                    helper.overlayLayout.setLayoutParams(layoutParams);
                    helper.isPlaying = false;
                    helper.effectPlayer.forwardListener = new PlaybackSeekListener(helper);
                    helper.effectPlayer.modeListener = new SeekRequestListener(helper);
                    helper.effectPlayer.pointListener = new EffectMixListener(helper);
                    helper.tipView.setOnClickListener(new UndoEffectClickListener(helper));
                    helper.isActive = true;
                }
                // The selection reporter is attached only on the first open, together with the
                // inflation above.
                helper.effectData = new SelectionReporter(this);
            }
            effectPanel.setPanelVisible(true);
            // The texture is animated into its reduced position while the effect panel is shown;
            // restartPlayback animates it back.
            Animations.animateTextureView(true, textureView, surfaceWidth, surfaceHeight);
            new ClickStatEvent().setPageId(getPageId()).setObjId("ugc_video_release_func_btn").setObjText("\u7279\u6548").setDemandId("100701").send();
        } else if (id == R.id.tv_change_volume) {
            setControlsVisible(false);
            // The volume panel is also inflated from a ViewStub once, guarded by its ready flag,
            // and its controller and holder are attached on that first open.
            if (!volumePanel.ready) {
                VolumePanel volume = volumePanel;
                View root = rootView;
                if (!volume.ready) {
                    volume.panel = ((ViewStub) root.findViewById(R.id.stub_change_volume)).inflate();
                    volume.firstSeekBar = (SeekBar) volume.panel.findViewById(R.id.seekBar1);
                    volume.secondSeekBar = (SeekBar) volume.panel.findViewById(R.id.seekBar2);
                    volume.panel.findViewById(R.id.iv_change_volume_next).setOnClickListener(new VolumePanelClickListener(volume));
                    volume.secondSeekBar.setOnSeekBarChangeListener(new SecondSeekBarListener(volume));
                    volume.firstSeekBar.setOnSeekBarChangeListener(new FirstSeekBarListener(volume));
                    volume.ready = true;
                }
                volume.volumeController = new VolumeController(this);
                volume.activityHolder = new ActivityHolder(this);
            }
            volumePanel.setPanelVisible(true);
            // Video playback is paused and any earlier preview player is released before a new one
            // starts.
            pausePending.set(true);
            playPause();
            stopAudio();


            synchronized (this) {
                audioPlayer = new AudioPlayerFS();
                audioPlayer.initAudioPlayerFS();
                // Slider progress maps to a volume by dividing by 100, so 50 gives 0.5; null paths
                // are passed as empty strings.
                audioPlayer.playAudioMusic(wavPath == null ? "" : wavPath, 0L, 1.0 * volumePanel.firstProgress
                        / 100.0, musicPath == null ? "" : musicPath, musicStartTime, 1.0 * volumePanel.secondProgress / 100.0);
            }

            // Without a wav track only the music slider works. With one, the original-sound slider
            // works and the music slider works only when music has been chosen.
            if (wavPath == null) {
                volumePanel.setSecondSeekBarEnabled(true).setFirstSeekBarEnabled(false);
            } else {
                volumePanel.setSecondSeekBarEnabled(musicPath != null).setFirstSeekBarEnabled(true);
            }
            new ClickStatEvent().setPageId(getPageId()).setObjId("ugc_video_release_func_btn").setObjText("\u97f3\u91cf").setDemandId("100701").send();
        } else if (id == R.id.tv_change_music) {
            // The picked music returns through onActivityResult with request code 110.
            startActivityForResult(new Intent(this, ChooseOnlineMusicActivity.class), 110);
            new ClickStatEvent().setPageId(getPageId()).setObjId("ugc_video_release_func_btn").setObjText("音乐").setDemandId("100701").send();
        } else if (id == R.id.select_cover_layout) {
            // The cover picker receives the clip, its reverse and mixed audio, the current poster
            // time and the effect key, start point and sorted points, so it sees the same effect
            // state as this screen.
            ChooseCoverActivity.startActivityForResult(this, videoLength, videoWidth, videoHeight, videoPath, reversePath, mixOutputPath, videoDirPath, posterTime, effectPanel.getCurrentKeyInt(), effectPanel.getCurrentStartPoint(), effectPanel.buildSortedPoints());
        } else if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_drivers) {
            Intent startGroupSelectActivityIntent = new Intent();
            // The group picker lives in another plugin, so it is started by component name; its
            // result comes back under request code 1001.
            startGroupSelectActivityIntent.setComponent(new ComponentName("AutoDrivers", "com.ss.android.auto.drivers.GroupSelectActivity"));
            startGroupSelectActivityIntent.putExtra("tab_name", "车系圈子,其他圈子");
            startGroupSelectActivityIntent.putExtra("tab_index", 0);
            startGroupSelectActivityIntent.putExtra("from_type", "from_upload");
            startGroupSelectActivityIntent.putExtra("group_choose_from_ugc", true);
            startGroupSelectActivityIntent.putExtra("group_choose_ugc_is_edit", true);
            startActivityForResult(startGroupSelectActivityIntent, 1001);
        } else if (id == R.id.act_delete_drivers) {
            // Clearing the series turns the circle row back to its default label through
            // updateDriversUi.
            chosenSeriesId = "";
            chosenSeriesName = "";
            updateDriversUi();
        }  else if (id == R.id.tv_label) {
            // 话题
            if (!TextUtils.isEmpty(actLabel)) {
                // The act link gains the act_is_new parameter and is resolved into an intent; if
                // no intent can be built, nothing happens, and the chosen act returns under
                // request code 512.
                UrlBuilder urlBuilder = new UrlBuilder(actLabel);
                urlBuilder.addParam("act_is_new", description2);
                Intent intent = SchemeIntentParser.parseSchemeIntent(urlBuilder.build());
                if (intent != null) {
                    startActivityForResult(intent, 512);
                }
            }
        } else if (id == R.id.act_delete) {
            // 活动－移除
            activityId = "";
            labelText.setText(getResources().getString(R.string.act_label_default));
            refreshActVisibility();
        } else if (id == R.id.rl_store_to_gallery) {
            Logger.e(logTag, "handleStoreToGallery : " + saveToGallery);
            // The icon visibility is set from the value before the flip, so while saving is on,
            // the tap hides the icon and turns saving off.
            saveIconView.setVisibility(saveToGallery ? View.GONE : View.VISIBLE);
            saveToGallery = !saveToGallery;
        } else if (id == R.id.rl_edit_layout) {
            // The keyboard is shown through a posted runnable, which is stored so onDestroy can
            // cancel it.
            editRunnable = new ShowKeyboardRunnable2(this, descriptionEdit);
            descriptionEdit.post(editRunnable);
        } else if (id == R.id.view_blur) {
            ViewUtils.hideSoftInput(this, descriptionEdit);
        } else if (id == R.id.tv_publish_video) {
            new ClickStatEvent().setObjId("video_release_issue").setPageId(getPageId()).putExtra("save_local", saveToGallery ? "1" : "0").send();
            // Taps inside the throttle interval are ignored. The description is taken from the
            // field before the title check is submitted, and its result arrives at the handler as
            // message 300.
            if (publishGuard.isIntervalElapsed()) {
                if (!ViewUtils.isNetworkAvailable(getApplicationContext())) {
                    Logger.e(logTag, "Network is unavailable");
                    UiUtil.showToastResId(this, R.string.video_upload_no_network);
                } else {
                    if (descriptionEdit != null) {

                        description = descriptionEdit.getText().toString();
                    }
                    loadingDialog = LoadingDialog.show(this, getResources().getString(R.string.video_upload_check_title));
                    String url = UrlHostConstant.auto("/motor/discuss_ugc/check_title/v1/");
                    TaskScheduler.getInstance().submit(uiHandler, new SubmitTitleCallable2(this, url), 300);
                }
            }
        }

    }

    public static void ensureLoggedIn(final VideoPublishEditActivity activity) {
        // A logged-in user continues at once with message 302. Otherwise the login screen is
        // launched, the button is disabled and pendingUpload lets onResume pick the flow up again.
        if (AccountManager.getInstance().isLogin()) {
            activity.uiHandler.sendEmptyMessage(302);
            return;
        }
        activity.pendingUpload = true;
        AccountManager.getInstance();
        AccountManager.launchLoginActivity(activity);
        activity.publishButton.setClickable(false);
    }

    public static void dispatchUploadInfo(final VideoPublishEditActivity activity) {
        // The upload carries the WebView cookie for the API host, so the upload request uses the
        // same session as the web pages.
        String cookie = CookieManager.getInstance().getCookie("https://api.example");
        VideoUploadInfo uploadInfo = new VideoUploadInfo();
        uploadInfo.setCookie(cookie);
        uploadInfo.setOutputFile(activity.outputPath);
        // Poster time goes from milliseconds to seconds here: 2500 becomes 2.5.
        uploadInfo.setPoster((float) (activity.posterTime / 1000.0));
        uploadInfo.setWidth(activity.videoWidth);
        uploadInfo.setHeight(activity.videoHeight);
        uploadInfo.setDuration(Math.round(activity.videoLength / 1000.0f));
        uploadInfo.setDesc(activity.description);
        uploadInfo.setSeriesId(activity.chosenSeriesId);
        uploadInfo.setActId(activity.activityId);
        uploadInfo.setCoverPath(activity.coverPath);
        uploadInfo.setSeriesName(activity.chosenSeriesName);
        uploadInfo.setActName(activity.activityName);
        uploadInfo.setVideoType(activity.videoType);
        uploadInfo.setTagId(activity.tagId);
        uploadInfo.setCarId(activity.carId);
        uploadInfo.setTagName(activity.tagName);
        uploadInfo.setMotorId(activity.motorId);

        // The destination depends on enterFrom: feed entries post events 5, 12 or 10 on the event
        // bus, the driver plugin gets an intent, and any other value stores the info and opens the
        // main tab.
        if ("host_feed".equals(activity.enterFrom)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("upload_info", uploadInfo);
            map.put("upload_type", "video");
            EventBusHelperHolder.getInstance().postEvent(5, map);
            registerRecordActivity();
        } else if ("ugc_video_feed_driver".equals(activity.enterFrom)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("upload_info", uploadInfo);
            map.put("upload_type", "video");
            EventBusHelperHolder.getInstance().postEvent(12, map);
            registerRecordActivity();
        } else if ("AutoDrivers".equals(activity.enterFrom)) {
            // The driver main screen is started only while this activity is not finishing; the
            // flags are added before the start.
            if (!activity.isFinishing()) {
                Intent intent = ViewUtils.createIntent("AutoDrivers", "com.ss.android.auto.drivers.DriversMainActivity");
                intent.putExtra("type", "video");
                intent.putExtra("upload_info", uploadInfo);
                intent.putExtra("series_id", activity.carSeriesId);
                intent.addFlags(603979776);
                ViewUtils.startActivity((Context) activity, intent);
                registerRecordActivity();
            }
        } else if ("host_feed_car_series_video".equals(activity.enterFrom)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("upload_info", uploadInfo);
            EventBusHelperHolder.getInstance().postEvent(10, map);
            registerRecordActivity();
        } else if ("host_h5_feed_car_series_video".equals(activity.enterFrom)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("upload_info", uploadInfo);
            EventBusHelperHolder.getInstance().postEvent(10, map);
            registerRecordActivity();
        } else if ("h5_operation_page".equals(activity.enterFrom)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("upload_info", uploadInfo);
            EventBusHelperHolder.getInstance().postEvent(10, map);
            registerRecordActivity();
        } else {
            // For other entries the info is put in both the persistent store and the memory cache
            // under "upload_video" before the main tab opens through its scheme link.
            KeyValueStore.getInstance().put("upload_video", uploadInfo);
            MemoryCacheHelperHolder.getInstance().put("upload_video", uploadInfo);
            AdsAppLauncher.getInstance().startAdsAppActivity("sslocal://main_tab?tab_id=tab_ugc");
        }

    }

    private static void registerRecordActivity() {
        try {
            // The record activity class is loaded through the plugin's own class loader, and every
            // activity stacked above it is finished; if the class is missing, only the stack trace
            // is printed.
            Class<?> recordActivityClass = ViewUtils.getPluginClassLoader("FenleRen").loadClass("com.ss.android.mediaedit.VideoRecordActivity");
            AppManagerHelper.getInstance().finishActivitiesAbove(recordActivityClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The music result applies only when the picker returned OK with a non-empty path; the
        // music slider resets to 50 and the seek bar follows only if the panel was already
        // inflated.
        if (resultCode == RESULT_OK && requestCode == 110) {
            if (data != null && data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PATH") != null) {

                musicPath = data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PATH");
                if (!TextUtils.isEmpty(musicPath)) {
                    data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_TEXT");
                    musicStartTime = data.getIntExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_CUT_START_TIME", 0);
                    data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_AUTHOR");
                    data.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PIC");

                    volumePanel.secondProgress = 50;
                    if (volumePanel.ready) {
                        volumePanel.secondSeekBar.setProgress(volumePanel.secondProgress);
                    }

                    // Playback is held paused, the controls come back and the preview player is
                    // dropped before startMixing builds the new mix.
                    pausePending.set(true);
                    setControlsVisible(true);
                    stopAudio();
                    startMixing();
                }
            }
        } else if (requestCode == 275) {
            // The cover result is handled whatever the result code is, as long as data is present;
            // a thumbnail path that does not exist shows a failure toast.
            Logger.e(logTag, "\u83b7\u53d6\u5230\u5c01\u9762\u9009\u62e9\u7ed3\u679c");
            if (data != null) {
                String thumb = data.getStringExtra("com.ss.android.ugc.live.intent.extra.VIDEO_THUMB");
                int poster = data.getIntExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_POSTER", 0);
                if (AppContext.fileExists(thumb)) {
                    coverPath = thumb;
                    posterTime = poster;
                    Bitmap thumbBitmap;
                    try {
                        String sourcePath = coverPath;
                        int targetWidth = videoWidth;
                        int targetHeight = videoHeight;
                        if (!AppContext.fileExists(sourcePath)) {
                            thumbBitmap = null;
                        } else {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decoding runs in two passes: the first reads only the bounds so that
                            // inSampleSize can be chosen for the video size, and the second
                            // decodes the smaller bitmap. Any error leaves the result null.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(sourcePath, options);
                            options.inSampleSize = AppUtils.calculateInSampleSize(options, targetWidth, targetHeight);
                            options.inJustDecodeBounds = false;
                            thumbBitmap = BitmapFactory.decodeFile(sourcePath, options);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                        thumbBitmap = null;
                    }
                    if (thumbBitmap != null) {
                        // The new bitmap is shown before the old cover is recycled, so the image
                        // view never holds a recycled bitmap.
                        applyCoverBitmap(thumbBitmap);
                        if (coverBitmap != null) {
                            coverBitmap.recycle();
                            coverBitmap = null;
                        }
                        coverBitmap = thumbBitmap;
                    }
                } else {
                    UiUtil.showToastResId(this, R.string.cover_select_failed);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 512) {
            // An act chosen through the label link replaces the id and name, and the row is
            // refreshed so the delete button appears.
            if (data != null) {
                activityId = data.getStringExtra("act_id");
                activityName = data.getStringExtra("name");
                description2 = data.getStringExtra("is_new");
                if (TextUtils.isEmpty(description2)) {
                    description2 = "false";
                }
                labelText.setText(activityName);
                refreshActVisibility();
            }
        } else if (requestCode == 1001) {
            if (data != null) {
                // The group picker result replaces the series and motor id, and updateDriversUi
                // redraws the circle row.
                chosenSeriesId = data.getStringExtra("series_choose_series_id");
                chosenSeriesName = data.getStringExtra("series_choose_series_name");
                data.getStringExtra("series_choose_series_icon");
                motorId = data.getStringExtra("series_choose_series_motor_id");
                updateDriversUi();
            }
        }
    }

    private void applyCoverBitmap(Bitmap bitmap) {
        // A null or recycled bitmap only makes the cover box visible and leaves its image as it
        // was.
        if (bitmap == null || bitmap.isRecycled()) {
            selectCoverLayout.setVisibility(View.VISIBLE);
            return;
        }
        Bitmap showBitmap = null;
        int maxViewWidth = coverWidth - DisplayUtils.dpToPx(4.0f);
        int maxViewHeight = coverHeight - DisplayUtils.dpToPx(4.0f);
        // The preview is at least half the usable box height. With a 300x400 box, a 720x1280 clip
        // scales to 300x533 and the views keep their size. A 1280x720 clip would be 168 tall, so
        // it is scaled to 355x200 and the views shrink to 300 by 200.
        int height = (int) (((float) maxViewHeight) * 1.0f / 2.0f);
        int scaledHeight = (int) ((((float) maxViewWidth) * 1.0f) * ((float) videoHeight) / ((float) videoWidth));
        if (scaledHeight < height) {
            float minHeight = height;
            try {
                showBitmap = Bitmap.createScaledBitmap(bitmap, (int) (minHeight * (videoWidth * 1.0f / videoHeight)), height, false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                showBitmap = Bitmap.createScaledBitmap(bitmap, maxViewWidth, scaledHeight, false);
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
            height = scaledHeight;
        }
        // Views are resized only when the scaled height fits inside the box; taller previews keep
        // the box size and are cropped by CENTER_CROP.
        if (scaledHeight < maxViewHeight) {
            DisplayUtils.setViewSize(coverImageView, maxViewWidth, height);
            DisplayUtils.setViewSize(selectCoverLayout, maxViewWidth, height + DisplayUtils.dpToPx(4.0f));
        }
        selectCoverLayout.setVisibility(View.VISIBLE);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageView imageView = coverImageView;
        // If scaling threw, the original bitmap is shown as it is.
        if (showBitmap == null) {
            showBitmap = bitmap;
        }
        imageView.setImageBitmap(showBitmap);
    }

    private void stopAudio() {
        // The player is stopped at once, then stopped, then released, and finally the field is
        // cleared, all under the same lock that setAudioMusicVolume and the volume panel use.
        synchronized (this) {
            if (audioPlayer != null) {
                audioPlayer.stopAudioImmediately();
                audioPlayer.stopAudio();
                audioPlayer.uninitAudioPlayerFS();
                audioPlayer = null;
            }
        }
    }

    private void startMixing() {
        Logger.e(logTag, "mix begin");
        // Mixing starts only while the activity is alive; the loading dialog it shows is dismissed
        // in onComplete through releaseDialogs.
        if (activityAlive) {
            loadingDialog = LoadingDialog.show(this, getString(R.string.process_video));
            mixThread = new Thread(new AudioMixTask2(this));
            mixThread.start();
        }
    }

    @Override
    public final void onComplete() {
        // The mix output path is rebuilt if it is still empty, so onComplete works even when
        // OnPlayMovieVideo has not run yet.
        if (TextUtils.isEmpty(mixOutputPath)) {
            mixOutputPath = AutoUgcFiles.buildPath(videoDirPath, AutoUgcFiles.audioSuffix);
        }

        // The mixed audio replaces the playback track from time 0 to videoLength; then playback
        // resumes, the pending pause is cleared and the loading dialog is closed.
        updateAudio(mixInputPath, mixOutputPath, 0L, videoLength);
        playResume();
        pausePending.set(false);
        releaseDialogs();
        Logger.e(logTag, "mix end");
    }

    private void setControlsVisible(boolean visible) {
        // This set also toggles the publish layout, unlike setEditControlsVisible.
        settingLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        selectCoverLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        publishLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        actionBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void releaseDialogs() {
        // Both dialogs are dismissed and dropped, so later calls find null and do nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (synthesizeDialog != null) {
            synthesizeDialog.dismiss();
            synthesizeDialog = null;
        }
    }

    private void setEditControlsVisible(boolean visible) {
        // Used while the keyboard is up: it leaves the publish layout alone and shows the blur
        // view whenever the controls are hidden.
        settingLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        selectCoverLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        actionBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        blurView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void refreshActVisibility() {
        // Car-series and operation-page entries always hide the act row.
        if ("host_feed_car_series_video".equals(enterFrom) || "host_h5_feed_car_series_video".equals(enterFrom)) {
            UiUtil.setVisibilityIfChanged(actContainer, View.GONE);
        } else if ("h5_operation_page".equals(enterFrom)) {
            UiUtil.setVisibilityIfChanged(actContainer, View.GONE);
        } else {

            // With neither a label nor an act id, the row turns INVISIBLE so it keeps its space;
            // the divider and delete button show only when both are set.
            if (StringUtils.isEmpty(actLabel) && StringUtils.isEmpty(activityId)) {
                UiUtil.setVisibilityIfChanged(actContainer, View.INVISIBLE);
            } else {
                UiUtil.setVisibilityIfChanged(actContainer, View.VISIBLE);
            }

            if (!StringUtils.isEmpty(activityId) && !StringUtils.isEmpty(actLabel)) {
                actDivider.setVisibility(View.VISIBLE);
                actDeleteButton.setVisibility(View.VISIBLE);
            } else {
                actDivider.setVisibility(View.GONE);
                actDeleteButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public HashMap<String, String> generateExtraParams() {
        return null;
    }

    @Override
    public String getDemandId() {
        // The demand id and page id are both looked up by this class's canonical name.
        return DemandIdMapping.getDemandId(VideoPublishEditActivity.this.getClass().getCanonicalName());
    }

    @Override
    public String getSubTab() {
        return null;
    }

    @Override
    public String getPageId() {
        return PageMapping.getPageId(VideoPublishEditActivity.this.getClass().getCanonicalName());
    }

    private String buildGalleryFileName() {
        String name;
        try {
            // The gallery copy reuses the output file name; if building the File throws, the name
            // falls back to a yyyyMMddHHmmss timestamp plus "." and the video type, so type 1
            // gives a ".1" ending.
            name = new File(outputPath).getName();
        } catch (Exception e) {
            name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "." + videoType;
        }
        return name;
    }
}
