/*
 * Drives the app through Robolectric from the launcher onward, building each next screen from the
 * intent the previous one started and keeping every controller so tearDown can end it. setUp
 * starts StubServer, registers one back-facing camera and grants camera, audio and storage
 * permissions before any screen opens. One flow records two segments at slow speed, then edits and
 * publishes, and ends with the upload parked in HostStaticRes and the main tab opened. The other
 * flow picks and cuts a song, then hands the picker's result back to the recorder by hand. Every
 * wait goes through MainLooperWait.waitFor, which advances the main looper while background
 * threads run.
 */
package com.ss.android.auto.ugc.video;

import FenleRen.KeyValueStore;
import FenleRen.MusicPagerAdapter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.android.auto.repluginprovidedjar.globalbean.mediamaker.VideoUploadInfo;
import com.ss.android.mediabasic.widget.ProgressSegmentView;
import com.ss.android.mediaedit.ChooseOnlineMusicActivity;
import com.ss.android.mediaedit.CutMusicActivity;
import com.ss.android.mediaedit.VideoPublishEditActivity;
import com.ss.android.mediaedit.VideoRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.host.HostAccountMgr;
import standin.host.HostStaticRes;
import standin.server.StubServer;

import static com.ss.android.auto.ugc.video.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Whole flows from the launcher, each next screen started from the intent the previous one started. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    /**
     * Every controller built by open, in build order; tearDown walks this list to close whatever
     * is still alive.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubServer.start();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is the only camera the shadow reports, and it faces back.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Ends the screens, so no recorder thread, camera or event bus subscriber outlives the test. */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            // Screens already destroyed during the test are left alone; the rest go through pause,
            // stop and destroy in that order.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // login is a static flag shared by all tests, so it is put back to false for the next one.
        HostAccountMgr.login = false;
    }

    @Test
    public void recordTwoSegmentsThenEditAndPublishToTheHost() {
        HostAccountMgr.login = true;
        // Removes any upload left in the static store, so the later wait can only pass on this
        // run's upload.
        HostStaticRes.resources.remove("upload_video");
        VideoRecordActivity recorder = openRecorder();
        // The launcher passes no car series: one chosen earlier is stored, so Next goes to publishing.
        KeyValueStore.getInstance().put("series_choose_series_id", "12");
        KeyValueStore.getInstance().put("series_choose_series_name", "速腾");
        // The camera preview starts once the surface exists (Robolectric never makes one).
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(recorder.mSurfaceView).getFakeSurfaceHolder();
        // Loops over a copy of the callback list, so a callback that adds or removes callbacks
        // while running cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        waitFor(() -> recorder.mIsNativeInited);
        // At speed 0.5 each recorded second counts two.
        recorder.mOutSpeedRg.check(R.id.speed_slow);
        // The bar must pass 1600 ms, then 3200 ms in total; at the doubled count each segment
        // takes roughly 800 ms of real time.
        recordUntil(recorder, 1600);
        recordUntil(recorder, 3200);
        assertEquals(2, recorder.mDurings.size());

        recorder.findViewById(R.id.iv_next).performClick();
        // peek leaves the intent queued, so the get on the next line still takes it.
        waitFor(() -> shadowOf(recorder).peekNextStartedActivity() != null);
        VideoPublishEditActivity edit = open(VideoPublishEditActivity.class, shadowOf(recorder).getNextStartedActivity());
        assertEquals("速腾车友圈", ((TextView) edit.findViewById(R.id.tv_drivers)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_description)).setText("周末试驾新车");
        edit.findViewById(R.id.tv_publish_video).performClick();

        // Opened from the launcher, the upload is parked in the host's store and its main tab opens.
        waitFor(() -> HostStaticRes.resources.get("upload_video") != null);
        VideoUploadInfo upload = (VideoUploadInfo) HostStaticRes.resources.get("upload_video");
        assertEquals("周末试驾新车", upload.desc);
        assertEquals("12", upload.seriesId);
        // The bar passed 3200 ms, so the upload's duration must be at least 3.
        assertTrue(upload.duration >= 3);
        assertTrue(new File(upload.outputFile).length() > 0);
        assertEquals("sslocal://main_tab?tab_id=tab_ugc", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void pickAndCutASongAndTheRecorderShowsIt() {
        // Every source the shadow media player opens reports a 30000 ms duration and is ready with
        // no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        VideoRecordActivity recorder = openRecorder();
        recorder.findViewById(R.id.iv_no_music).performClick();
        Intent pick = shadowOf(recorder).getNextStartedActivity();
        ChooseOnlineMusicActivity picker = open(ChooseOnlineMusicActivity.class, pick);

        ViewPager pager = picker.findViewById(R.id.ss_viewpager);
        // Waits until the pager has its adapter and the first page's fragment has built its view,
        // because the song list lives inside that view.
        waitFor(() -> pager.getAdapter() != null && ((MusicPagerAdapter) pager.getAdapter()).fragments.get(0).getView() != null);
        ListView songs = ((MusicPagerAdapter) pager.getAdapter()).fragments.get(0).getView().findViewById(R.id.music_list_view);
        waitFor(() -> songs.getAdapter().getCount() > 0);
        // getChildAt(0) is the first row laid out; tapping its top part should reveal that row's
        // OK button, which the next line waits for.
        songs.getChildAt(0).findViewById(R.id.ll_top).performClick();
        waitFor(() -> songs.getChildAt(0).findViewById(R.id.rl_ok).getVisibility() == View.VISIBLE);
        songs.getChildAt(0).findViewById(R.id.rl_ok).performClick();
        waitFor(() -> shadowOf(picker).peekNextStartedActivity() != null);
        CutMusicActivity cutter = open(CutMusicActivity.class, shadowOf(picker).getNextStartedActivity());
        cutter.findViewById(R.id.tv_cut_music_finish).performClick();

        // Finishing the cut is expected to have finished the picker as well, leaving its result
        // code and intent to read.
        assertTrue(picker.isFinishing());
        // Screens built separately by Robolectric do not pass results to each other, so the
        // picker's result is delivered to the recorder against the original pick intent.
        shadowOf(recorder).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("晨光公路-林一帆", ((TextView) recorder.findViewById(R.id.tv_music_info)).getText().toString());
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.rl_music_album).getVisibility());
    }

    /** The launcher's record button, then the recorder from the intent it started. */
    private VideoRecordActivity openRecorder() {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.btn_start_camera).performClick();
        return open(VideoRecordActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create and resume and makes the window visible; the
        // controller is recorded so tearDown can close the screen.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** A tap starts recording, the next stops it once the progress bar shows total ms. */
    private static void recordUntil(VideoRecordActivity recorder, long total) {
        ProgressSegmentView progress = recorder.findViewById(R.id.progress_segment_view);
        tap(recorder.mRecordViewSet.recordButton);
        // Reads the progress view's private duration field by reflection; the wait ends only once
        // it exceeds total, not when it equals it.
        waitFor(() -> (long) ReflectionHelpers.getField(progress, "duration") > total);
        tap(recorder.mRecordViewSet.recordButton);
        // Waits until the recorder reports it has stopped, so the next segment starts from a
        // stopped recorder.
        waitFor(() -> recorder.mHasStopped);
    }

    private static void tap(View button) {
        // Down then up at (10, 10), dispatched straight to the view, so that point must lie inside
        // the button; both events carry time 0.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
