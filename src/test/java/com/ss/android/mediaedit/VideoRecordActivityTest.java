/*
 * Robolectric tests drive the recording screen and its camera wrapper. setUp registers two shadow
 * cameras, a back one with id 0 and a front one with id 1, grants the three permissions and resets
 * the host's maximum duration. Tests open the screen with open(), call preview() to stand in for
 * the surface being created, and then drive it with synthetic touches, popup radio groups and
 * dialog buttons, reading its fields directly. Saved fragments and music are seeded through
 * MusicPrefs before opening, so the screen restores them as it opens. tearDown destroys every
 * screen still alive and the shared CameraManager.
 */
package com.ss.android.mediaedit;

import FenleRen.AppContext;
import FenleRen.AutoUgcFiles;
import FenleRen.Camera2Controller;
import FenleRen.CameraListener;
import FenleRen.CameraManager;
import FenleRen.KeyValueStore;
import FenleRen.ModelItem;
import FenleRen.MusicPrefs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ss.android.mediabasic.widget.ProgressSegmentView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.host.HostBaseAppData;

import static com.ss.android.auto.ugc.video.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordActivityTest {
    /**
     * These are granted in setUp and denied up front in the permission test.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The common prefix of the extras the recorder reads and the music picker returns.
     */
    private static final String EXTRA = "com.ss.android.ugc.live.intent.extra.";

    private Application app;
    /**
     * Every controller build() made, so tearDown can close the ones still open.
     */
    private final List<ActivityController<VideoRecordActivity>> started = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Back camera at id 0 with orientation 90, front camera at id 1 with orientation 270; the
        // switch test expects id 1 after reversing.
        ShadowCamera.addCameraInfo(0, cameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
        ShadowCamera.addCameraInfo(1, cameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, 270));
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The field is static; the maximum-duration test sets it to 1, so it is reset here for
        // every test.
        HostBaseAppData.maxVideoDuration = 0;
    }

    /** Ends every screen a test opened, so no recorder thread or camera outlives it. */
    @After
    public void tearDown() {
        for (ActivityController<VideoRecordActivity> controller : started) {
            // closeWith() destroys its own screen, so screens already destroyed are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // The CameraManager comes from getInstance() and is shared, so it is destroyed once here
        // rather than with each screen.
        CameraManager.getInstance().destroy();
    }

    @Test
    public void openStoresExtrasAndRestoresFragmentsAndMusic() {
        // Two 2000 ms fragments, at speeds 1.0 and 0.5.
        MusicPrefs.setFragmentModels(app, Arrays.asList(new ModelItem(2000, 1.0), new ModelItem(2000, 0.5)));
        MusicPrefs.setMusicPath(app, "/sdcard/song.wav");
        MusicPrefs.setMusicText(app, "晴天");
        MusicPrefs.setMusicSinger(app, "周杰伦");
        // The series and car extras must be copied into KeyValueStore under their own keys.
        VideoRecordActivity activity = open(intent().putExtra("series_choose_series_id", "12")
                .putExtra(EXTRA + "EXTRA_VIDEO_CAR_ID", "7"));

        assertEquals("12", KeyValueStore.getInstance().get("series_choose_series_id"));
        assertEquals("7", KeyValueStore.getInstance().get(EXTRA + "EXTRA_VIDEO_CAR_ID"));
        assertNotNull(activity.mMediaProcessPresenter);
        assertTrue(activity.name.endsWith(".mp4") && activity.wavFile.endsWith(".wav"));
        assertEquals(2, activity.mDurings.size());
        // The total divides each fragment by its speed: 2000 / 1.0 + 2000 / 0.5 = 2000 + 4000 =
        // 6000.
        assertEquals(6000L, activity.mTotalRecordingTime);
        assertEquals(View.VISIBLE, activity.mDeleteLast.getVisibility());
        // The music info shows the title and singer joined by a hyphen.
        assertEquals("晴天-周杰伦", text(activity, R.id.tv_music_info));
    }

    @Test
    public void permissionAnswerInitsWhenGrantedAndFinishesWhenDenied() {
        // With the permissions denied, opening asks for them and creates no presenter until they
        // are answered.
        shadowOf(app).denyPermissions(PERMISSIONS);
        VideoRecordActivity granted = open(intent());
        assertNull(granted.mMediaProcessPresenter);
        answerPermissions(granted, PackageManager.PERMISSION_GRANTED);
        assertNotNull(granted.mMediaProcessPresenter);

        VideoRecordActivity denied = open(intent());
        answerPermissions(denied, PackageManager.PERMISSION_DENIED);
        assertEquals(denied.getString(R.string.permission_denied_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());
    }

    @Test
    public void fullDiskToastsAndFinishes() {
        // A cache limit of Long.MAX_VALUE makes the space check fail on open; the field is static,
        // so the finally block puts it back.
        long limit = AutoUgcFiles.maxCacheSize;
        AutoUgcFiles.maxCacheSize = Long.MAX_VALUE;
        try {
            VideoRecordActivity activity = open(intent());
            assertEquals(activity.getString(R.string.disk_full), ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        } finally {
            AutoUgcFiles.maxCacheSize = limit;
        }
    }

    @Test
    public void previewOpensBackCameraAndEngineAllowsRecording() {
        VideoRecordActivity activity = open(intent());
        // The engine is not started until the surface exists, so preview() is what brings it up.
        assertFalse(activity.mIsNativeInited);
        preview(activity);

        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, activity.mCameraManager.getCameraFacing());
        // Previewing opens camera 0, the back one, at a 640 x 480 preview size.
        assertEquals(640, activity.width);
        assertEquals(480, activity.height);
        assertTrue(activity.mIsNativeInited);
    }

    @Test
    public void listedModelsUseCamera2() {
        // The model is set before the constructor runs, and a model on the list must choose the
        // Camera2 controller.
        ShadowBuild.setModel("Pixel 2");
        // The constructor is called reflectively to get a new instance that reads the changed
        // model, instead of the shared one from getInstance().
        CameraManager manager = ReflectionHelpers.callConstructor(CameraManager.class);
        assertTrue(manager.controller instanceof Camera2Controller);

        android.hardware.camera2.CameraManager system =
                (android.hardware.camera2.CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Registers a front-facing camera "1" with the camera2 system service so openCamera can
        // find it.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(front)).set(CameraCharacteristics.LENS_FACING,
                CameraCharacteristics.LENS_FACING_FRONT);
        ((ShadowCameraManager) Shadow.extract(system)).addCamera("1", front);
        // A one-element array lets the anonymous listener record the callback, since a local it
        // captures must be effectively final.
        final boolean[] opened = new boolean[1];
        manager.controller.init(app);
        manager.controller.openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, new CameraListener() {
            @Override
            public void onOpen() {
                opened[0] = true;
            }

            @Override
            public void onClose() {
            }
        });
        // The open callback arrives through the main looper, so it only runs once the looper
        // idles.
        idle();
        assertTrue(opened[0]);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, manager.getCameraFacing());
        // This instance is separate from the shared one tearDown destroys, so the test destroys it
        // itself.
        manager.destroy();
    }

    @Test
    public void recordAtChosenSpeedShowsProgressAndStoresFragmentAndWav() throws Exception {
        VideoRecordActivity activity = open(intent());
        preview(activity);
        activity.findViewById(R.id.more).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((RadioGroup) popup.findViewById(R.id.speed_radiogroup)).check(R.id.speed_rd_fast);
        assertEquals(2.0, activity.mSpeed, 0);
        assertEquals(R.id.speed_fast, activity.mOutSpeedRg.getCheckedRadioButtonId());
        activity.mOutSpeedRg.check(R.id.speed_slow);
        assertEquals(0.5, activity.mSpeed, 0);
        assertEquals(activity.getString(R.string.slow_record_time_tips, 7.5), ShadowToast.getTextOfLatestToast());

        View button = activity.mRecordViewSet.recordButton;
        // A down then an up is a tap, which starts recording and leaves it running.
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        assertFalse(activity.mHasStopped);
        ProgressSegmentView progress = activity.findViewById(R.id.progress_segment_view);
        // Waits for more than 100 ms of shown progress so there is a live segment to check.
        waitFor(() -> (long) ReflectionHelpers.getField(progress, "duration") > 100L);
        List<ModelItem> shown = ReflectionHelpers.getField(progress, "segments");
        ModelItem live = shown.get(shown.size() - 1);
        assertEquals(0.5, live.speed, 0);
        // The bar counts time divided by speed, so at 0.5 it shows twice the segment's own
        // duration.
        assertEquals(live.duration * 2L, (long) ReflectionHelpers.getField(progress, "duration"));

        // A second up stops recording, and the fragment is saved and added to the total at the
        // same 2x.
        touch(button, MotionEvent.ACTION_UP);
        idle();
        assertTrue(activity.mHasStopped);
        ModelItem fragment = activity.mDurings.getLast();
        assertEquals(fragment.duration * 2L, activity.mTotalRecordingTime);
        assertEquals(1, MusicPrefs.getFragmentModels(activity).size());
        // The first fragment's audio goes to tmp/0.wav and must be longer than its 44-byte header.
        File wav = new File(AutoUgcFiles.rootDir + "tmp/0.wav");
        assertTrue(wav.length() > 44);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(wav)) {
            assertEquals(4, in.read(head));
        }
        // A wav file starts with the four ASCII bytes RIFF.
        assertEquals("RIFF", new String(head, "US-ASCII"));
    }

    @Test
    public void countDownStartsRecordingWhenItEndsAndATapStopsIt() {
        VideoRecordActivity activity = open(intent());
        preview(activity);
        activity.findViewById(R.id.more).performClick();
        RadioGroup countDown = shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.count_down_radiogroup);
        countDown.check(R.id.count_down_rd_10);
        // The 10 s choice is stored as 10000 ms before the test changes it to 3 s.
        assertEquals(10000, activity.mCountDownInMs);
        countDown.check(R.id.count_down_rd_3);

        // With a countdown set, a tap only starts the countdown, so recording stays stopped.
        touch(activity.mRecordViewSet.recordButton, MotionEvent.ACTION_DOWN);
        touch(activity.mRecordViewSet.recordButton, MotionEvent.ACTION_UP);
        assertNotNull(activity.mCountDownView);
        assertTrue(activity.mHasStopped);
        // 3700 ms passes the 3 s countdown; its view is then removed, recording starts, and the
        // countdown is reset to 0 so the next tap stops recording instead of counting down again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3700));
        assertNull(activity.mCountDownView);
        assertFalse(activity.mHasStopped);
        assertEquals(0, activity.mCountDownInMs);

        touch(activity.mRecordViewSet.recordButton, MotionEvent.ACTION_DOWN);
        touch(activity.mRecordViewSet.recordButton, MotionEvent.ACTION_UP);
        idle();
        assertTrue(activity.mHasStopped);
    }

    @Test
    public void aPressCancelledBeforeTheLongPressStartsNoRecording() {
        VideoRecordActivity activity = open(intent());
        preview(activity);
        // A cancel right after the down, followed by 700 ms of idling so that any delayed start
        // would run, must leave recording stopped.
        touch(activity.mRecordViewSet.recordButton, MotionEvent.ACTION_DOWN);
        touch(activity.mRecordViewSet.recordButton, MotionEvent.ACTION_CANCEL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(activity.mHasStopped);
    }

    @Test
    public void filterChoiceAppliesFilterCopiedFromAssets() throws Exception {
        // Deleting the filter folder makes the screen copy filters from assets again, and
        // mHasCheckFilter turns true when that check is done.
        AppContext.deleteFile(new File(AutoUgcFiles.filterDir));
        VideoRecordActivity activity = open(intent());
        waitFor(() -> activity.mHasCheckFilter);
        activity.findViewById(R.id.iv_filter).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.filter_view).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.controlLayout).getVisibility());

        // The second filter maps to filter_02 in the filter folder, and the copied file must
        // exist.
        activity.findViewById(R.id.filter2).performClick();
        assertEquals(AutoUgcFiles.filterDir + "filter_02", activity.mFilterFile);
        assertTrue(new File(activity.mFilterFile).isFile());
        activity.findViewById(R.id.iv_filter_next).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controlLayout).getVisibility());
    }

    @Test
    public void switchOpensFrontCamera() {
        VideoRecordActivity activity = open(intent());
        preview(activity);
        // Reversing reopens on id 1, and the switching flag is cleared once the looper idles.
        activity.findViewById(R.id.reverse).performClick();
        idle();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, activity.mCameraManager.getCameraFacing());
        assertFalse(activity.mIsChangingCamera);
    }

    @Test
    public void zoomFollowsButtonsBarAndPinch() {
        // Zoom support and a maximum of 30 are put on camera 0's parameters before the screen
        // opens, so the screen finds zoom supported and sizes the bar to 30.
        Camera.Parameters parameters = Camera.open(0).getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "30");
        parameters.set("zoom", "0");
        VideoRecordActivity activity = open(intent());
        preview(activity);
        SeekBar bar = activity.mSeekBar.seekBar;
        assertTrue(activity.mIsZoomSupported);
        assertEquals(30, bar.getMax());

        // Plus and minus move the zoom by one step, and the bar's listener, called as a user
        // change, sets it straight to 12.
        activity.mSeekBar.findViewById(R.id.plus_iv).performClick();
        assertEquals(1, activity.mCameraManager.getZoom());
        assertEquals(1, bar.getProgress());
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 12, true);
        assertEquals(12, activity.mCameraManager.getZoom());
        activity.mSeekBar.findViewById(R.id.minus_iv).performClick();
        assertEquals(11, activity.mCameraManager.getZoom());

        View preview = activity.findViewById(R.id.surfaceContainer);
        // One finger goes down, then a second; each pointer-down action carries the pointer index
        // shifted into its upper bits.
        preview.dispatchTouchEvent(pinch(MotionEvent.ACTION_DOWN, 1, 100));
        preview.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100));
        // The fingers spread from 100 to 600 px in 100 px steps, enough to drive the zoom to its
        // maximum of 30, which the bar mirrors.
        for (int spread = 200; spread <= 600; spread += 100) {
            preview.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 2, spread));
        }
        assertEquals(30, activity.mCameraManager.getZoom());
        assertEquals(30, bar.getProgress());
        assertEquals(View.VISIBLE, activity.mSeekBar.getVisibility());
    }

    @Test
    public void tapFocusesCameraAndShowsMarker() {
        VideoRecordActivity activity = open(intent());
        preview(activity);
        // A tap on the preview adds one marker view to the root, tags the root with 1 and sets
        // focus mode to macro.
        int views = activity.mRoot.getChildCount();
        View preview = activity.findViewById(R.id.surfaceContainer);
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 200, 0));

        assertEquals(views + 1, activity.mRoot.getChildCount());
        assertEquals(1, activity.mRoot.getTag());
        assertEquals("macro", Camera.open(0).getParameters().getFocusMode());
    }

    @Test
    public void deleteLastConfirmedTakesLastFragmentOutOfTheSum() {
        // Stored totals: 3000 / 1.0 + 2000 / 0.5 + 1000 / 2.0 = 3000 + 4000 + 500 = 7500.
        MusicPrefs.setFragmentModels(app, Arrays.asList(new ModelItem(3000, 1.0),
                new ModelItem(2000, 0.5), new ModelItem(1000, 2.0)));
        VideoRecordActivity activity = open(intent());
        assertEquals(7500L, activity.mTotalRecordingTime);

        activity.findViewById(R.id.iv_deleteLast).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming removes the last fragment, worth 1000 / 2.0 = 500 ms, which leaves 7000 and
        // two saved fragments.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(7000L, activity.mTotalRecordingTime);
        assertEquals(2, MusicPrefs.getFragmentModels(app).size());
        assertEquals(View.VISIBLE, activity.mNext.getVisibility());
    }

    @Test
    public void closeKeepsFragmentsOnSaveAndDropsThemOnDiscard() {
        // The neutral button keeps the saved fragment, and the positive button clears them.
        MusicPrefs.setFragmentModels(app, Collections.singletonList(new ModelItem(3000, 1.0)));
        closeWith(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(1, MusicPrefs.getFragmentModels(app).size());
        closeWith(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, MusicPrefs.getFragmentModels(app).size());
    }

    @Test
    public void musicIsPickedShownAndRemoved() {
        VideoRecordActivity activity = open(intent());
        // The music picker uses request code 1100 here, unlike the 110 the publish screen uses.
        activity.findViewById(R.id.iv_no_music).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChooseOnlineMusicActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(1100, picker.requestCode);

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra(EXTRA + "EXTRA_MUSIC_PATH", "/sdcard/song.wav")
                .putExtra(EXTRA + "EXTRA_MUSIC_TEXT", "晴天")
                .putExtra(EXTRA + "EXTRA_MUSIC_AUTHOR", "周杰伦"));
        assertEquals("晴天-周杰伦", text(activity, R.id.tv_music_info));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_music_album).getVisibility());
        assertEquals("/sdcard/song.wav", MusicPrefs.getMusicPath(app));

        // Tapping the album opens the music popup, and quitting there clears the path on the
        // screen and in MusicPrefs.
        activity.findViewById(R.id.rl_music_album).performClick();
        activity.mMusicModePopWindow.getContentView().findViewById(R.id.tv_quit_music).performClick();
        assertNull(activity.mMusicPath);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_no_music).getVisibility());
        assertEquals("", MusicPrefs.getMusicPath(app));
    }

    @Test
    public void galleryTabOpensMediaChooser() {
        VideoRecordActivity activity = open(intent());
        activity.findViewById(R.id.radio_go_gallery).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaChooserActivity.class.getName(), next.getComponent().getClassName());
        // The gallery tab opens the media chooser with type 7.
        assertEquals(7, next.getIntExtra("media_chooser_type", 0));
    }

    @Test
    public void nextConcatsFragmentsAndOpensPublishEdit() throws Exception {
        VideoRecordActivity activity = open(intent().putExtra("series_choose_series_id", "12")
                .putExtra("series_choose_series_name", "车系"));
        preview(activity);
        // At speed 0.5 the 3 s minimum takes 1.5 s of recording.
        activity.mOutSpeedRg.check(R.id.speed_slow);
        // Recording continues until the bar passes 3100 ms, just over the 3 s minimum, and a
        // second up stops it.
        View button = activity.mRecordViewSet.recordButton;
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        ProgressSegmentView progress = activity.findViewById(R.id.progress_segment_view);
        waitFor(() -> (long) ReflectionHelpers.getField(progress, "duration") > 3100L);
        touch(button, MotionEvent.ACTION_UP);
        idle();

        // Joining the fragments runs in the background, so the test waits until an activity has
        // been started.
        activity.findViewById(R.id.iv_next).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ss.android.auto.ugc.video", next.getComponent().getPackageName());
        assertEquals(VideoPublishEditActivity.class.getName(), next.getComponent().getClassName());
        Bundle info = next.getBundleExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO");
        assertTrue(new File(info.getString("path")).length() > 0);
        assertTrue(new File(info.getString("wav")).length() > 44);
    }

    @Test
    public void nextBelowMinimumOnlyTipsAndWithoutSeriesGoesToGroupSelect() {
        // A single 2000 ms fragment, under the 3 s minimum.
        MusicPrefs.setFragmentModels(app, Collections.singletonList(new ModelItem(2000, 1.0)));
        VideoRecordActivity activity = open(intent());
        activity.findViewById(R.id.iv_next).performClick();
        assertEquals(activity.getString(R.string.record_video_less_than_3), ShadowToast.getTextOfLatestToast());
        // Below the minimum, only a tip is shown and no commit dialog is created.
        assertNull(activity.mCommitDialog);

        // Without series extras, the next intent goes to the AutoDrivers package and still carries
        // the video bundle.
        Intent next = activity.getNextIntent();
        assertEquals("AutoDrivers", next.getComponent().getPackageName());
        assertNotNull(next.getBundleExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO"));
    }

    @Test
    public void maximumDurationStopsRecordingAndRefusesMore() throws Exception {
        // A limit of 1 becomes 1000 ms, so recording must stop by itself, with the total ending
        // just past the limit.
        HostBaseAppData.maxVideoDuration = 1;
        VideoRecordActivity activity = open(intent());
        preview(activity);
        assertEquals(1000L, activity.mMaxDuration);
        View button = activity.mRecordViewSet.recordButton;
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        waitFor(() -> activity.mHasStopped);
        assertTrue(activity.mTotalRecordingTime > 1000L);

        // Once the limit is reached, a new press only shows the full toast with the limit in
        // seconds.
        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals(activity.getString(R.string.full, 1L), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.mHasStopped);
    }

    private Intent intent() {
        return new Intent(app, VideoRecordActivity.class);
    }

    /**
     * Runs the full setup() lifecycle and registers the controller so tearDown can close it.
     */
    private ActivityController<VideoRecordActivity> build(Intent intent) {
        ActivityController<VideoRecordActivity> controller = Robolectric.buildActivity(VideoRecordActivity.class, intent).setup();
        started.add(controller);
        return controller;
    }

    private VideoRecordActivity open(Intent intent) {
        return build(intent).get();
    }

    /**
     * Opens its own screen, taps close, presses the given dialog button, checks that the screen
     * finishes and destroys it.
     */
    private void closeWith(int button) {
        ActivityController<VideoRecordActivity> controller = build(intent());
        controller.get().findViewById(R.id.closelive).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    private static void answerPermissions(VideoRecordActivity activity, int answer) {
        // Gives the same answer to every permission in the last request and replies with that
        // request's code, then idles so the follow-up runs.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, answer);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** What the SurfaceView does once its surface exists (Robolectric never makes one). */
    private static void preview(VideoRecordActivity activity) {
        // Iterates over a copy of the callbacks so a callback that changes the holder's list while
        // handling the call cannot break the loop.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(activity.mSurfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        idle();
    }

    private static Camera.CameraInfo cameraInfo(int facing, int orientation) {
        // Builds the camera record that ShadowCamera reports for an id.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action) {
        // A single pointer at (10, 10) with time 0; the views act only on the action.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    /** Two fingers spread apart by spread px around (300, 400). */
    private static MotionEvent pinch(int action, int fingers, int spread) {
        // Finger 0 sits at 300 − spread / 2 and finger 1 at 300 + spread / 2, so a spread of 200
        // puts them at 200 and 400, and a one-finger event puts its only finger at 250 for a
        // spread of 100.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 300 + (i == 0 ? -spread : spread) / 2f;
            coords[i].y = 400;
        }
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, fingers, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    private static void idle() {
        // Runs the main-looper tasks that are due now without moving the clock forward; delays
        // need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
