/*
 * Robolectric tests drive the publish screen through a recording it is handed. start() writes a 15
 * s, 360 x 640 video header and a one-second voice wav into a new folder for each call, passes
 * their paths in the ALL_VIDEO_INFO bundle, and blocks until the cover file has content and the
 * effect panel has ended. Tests then click views, feed results back through the shadow activity,
 * and read the screen's state through static getters and reflection. setUp resets the shared host
 * state, and tearDown destroys every screen start() opened, because the controller list and the
 * controller field are static and shared by all tests.
 */
package com.ss.android.mediaedit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import FenleRen.AppContext;
import FenleRen.AutoUgcFiles;
import FenleRen.DisplayUtils;
import FenleRen.KeyValueStore;

import com.ss.android.auto.repluginprovidedjar.globalbean.mediamaker.VideoUploadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.host.HostAccountMgr;
import standin.host.HostAppManager;
import standin.host.HostEventBus;
import standin.media.MediaFiles;
import standin.media.WavFiles;
import standin.server.StubServer;

import static com.ss.android.auto.ugc.video.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The edit screen on a 15 s, 360 x 640 recording with a voice track, on a 720 x 1280 px screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoPublishEditActivityTest {
    /**
     * Counts start() calls over the whole run and is never reset, so each screen gets its own
     * folder (edit1, edit2, …) even when one test opens several.
     */
    private static int runs;
    /** The controller of the screen start() opened last. */
    static ActivityController<VideoPublishEditActivity> controller;
    /**
     * Holds every controller start() built, in order; closeAll() walks it and then empties it.
     */
    private static final List<ActivityController<VideoPublishEditActivity>> opened = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the cache folder is worked out once per run, in the first test's storage
        new File(AutoUgcFiles.cacheDir).mkdirs();
        // The same call returns the server's base address, which the topic test uses to build the
        // page address it expects.
        StubServer.start();
        // These three are static and build up across tests, so clearing them lets assertions such
        // as events.get(0) or finishedAbove.size() count only this test's calls.
        HostEventBus.events.clear();
        HostAppManager.finishedAbove.clear();
        HostAccountMgr.login = false;
    }

    /** Closes the screens start() opened: an open one holds VideoPublishEditActivity.isActive. */
    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Runs pause, stop and destroy in order so that each screen's teardown callbacks run; clearing
     * the list afterwards keeps a later call from destroying the same screens again.
     */
    static void closeAll() {
        for (ActivityController<VideoPublishEditActivity> each : opened) {
            each.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Opens the screen as the recorder does, once the cover and the reversed copy are in. */
    static VideoPublishEditActivity start(Application app, String enterFrom) {
        // Pre-increment, so the first call writes into edit1.
        File dir = new File(app.getExternalFilesDir(null), "edit" + (++runs));
        String video = new File(dir, "video.mp4").getPath();
        // 15000 ms at 360 x 640, the values the first test reads back as the engine's video
        // length, width and height.
        MediaFiles.writeVideoHeader(video, 15000, 360, 640);
        Bundle info = new Bundle();
        info.putString("path", video);
        info.putString("dir", dir.getPath());
        // Voice samples all equal 1000, which is one side of the remix numbers checked in the
        // music test.
        info.putString("wav", wav(new File(dir, "voice.wav").getPath(), 1000));
        info.putString("com.ss.android.ugc.live.intent.extra.VIDEO_DIR_PATH", new File(dir, "out").getPath() + "/");
        // The output folder must exist before the screen opens; the publish test later expects
        // exactly two files in it.
        new File(dir, "out").mkdirs();
        // Stored before setup(), so the screen reads this entry point as it opens; the hand-off
        // test depends on it to choose where publishing leads.
        KeyValueStore.getInstance().put("enter_from", enterFrom);
        Intent intent = new Intent(app, VideoPublishEditActivity.class).putExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO", info);
        // setup() takes the screen through create, start, resume and visible in a single call.
        controller = Robolectric.buildActivity(VideoPublishEditActivity.class, intent).setup();
        opened.add(controller);
        VideoPublishEditActivity activity = controller.get();
        // The cover and the effect panel are finished off the main thread, so the wait polls until
        // the cover file exists with a non-zero length and the panel reports isEnded; without it,
        // tests would race that work.
        waitFor(() -> AppContext.fileExists(VideoPublishEditActivity.getCoverPath(activity))
                && new File(VideoPublishEditActivity.getCoverPath(activity)).length() > 0
                && VideoPublishEditActivity.getEffectPanel(activity).isEnded);
        return activity;
    }

    /** One second of 8 kHz mono samples all of the given value. */
    static String wav(String path, int value) {
        try {
            WavFiles.Writer writer = new WavFiles.Writer(path, 8000, 1);
            // 16000 bytes hold 8000 two-byte samples, one second at 8 kHz mono.
            byte[] data = new byte[16000];
            for (int i = 0; i < data.length; i += 2) {
                // Each sample is little-endian, low byte first: 1000 gives 0xE8 then 0x03, and 100
                // gives 100 then 0.
                data[i] = (byte) value;
                data[i + 1] = (byte) (value >> 8);
            }
            writer.write(data, 0, data.length);
            writer.close();
        } catch (Exception e) {
            // Wrapping the checked exception lets callers and lambdas use wav() without a throws
            // clause.
            throw new IllegalStateException(e);
        }
        return path;
    }

    @Test
    public void opensWithEngineInfoPreviewCoverAndReverseAndWithoutBundleFinishes() {
        VideoPublishEditActivity activity = start(app, "host_feed");
        assertEquals(360, VideoPublishEditActivity.getVideoWidth(activity));
        assertEquals(640, VideoPublishEditActivity.getVideoHeight(activity));
        assertEquals(15000, VideoPublishEditActivity.getVideoLength(activity));
        assertNotNull(VideoPublishEditActivity.getTextureView(activity).getParent());
        assertNotNull(((ImageView) activity.findViewById(R.id.img_select_cover)).getDrawable());
        assertTrue(new File(VideoPublishEditActivity.getReversePath(activity)).length() > 0);
        assertTrue(new File(VideoPublishEditActivity.getMixOutputPath(activity)).length() > 0);

        // This intent has no ALL_VIDEO_INFO bundle, so the screen has to finish during setup.
        Activity empty = Robolectric.buildActivity(VideoPublishEditActivity.class,
                new Intent(app, VideoPublishEditActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void descriptionCountsTo50AndKeyboardLiftsThePanel() {
        VideoPublishEditActivity activity = start(app, "host_feed");
        EditText description = (EditText) activity.findViewById(R.id.et_description);
        TextView counter = (TextView) activity.findViewById(R.id.tv_text_count_hint);
        // The counter shows characters over 50: six characters give 6/50, and 60 characters are
        // cut down to 50, giving 50/50.
        assertEquals("0/50", counter.getText().toString());
        description.setText("周末试驾新车");
        assertEquals("6/50", counter.getText().toString());
        char[] longText = new char[60];
        Arrays.fill(longText, '车');
        description.setText(new String(longText));
        assertEquals("50/50", counter.getText().toString());
        // the keyboard's Done comes without a key event
        description.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // the keyboard leaves 600 of the 1280 px visible
        View root = activity.findViewById(R.id.rl_root);
        View editLayout = activity.findViewById(R.id.rl_edit_layout);
        float restingY = editLayout.getY();
        // A 600 px display height stands for the open keyboard; dispatching the global layout runs
        // the root's listener, and 500 ms of idling lets the panel finish moving.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(600);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // At xhdpi, 70 dp is 140 px, so the panel must sit 140 px above its resting Y, within 1
        // px.
        assertEquals(restingY - DisplayUtils.dpToPx(70), editLayout.getY(), 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_blur).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_setting).getVisibility());

        // Setting the height back to the full 1280 px must undo all three changes.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(1280);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(restingY, editLayout.getY(), 1);
        assertEquals(View.GONE, activity.findViewById(R.id.view_blur).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_setting).getVisibility());
    }

    @Test
    public void changedMusicIsRemixedAndTheVolumeSlidersSetVoiceAndMusic() throws Exception {
        VideoPublishEditActivity activity = start(app, "host_feed");
        activity.findViewById(R.id.tv_change_music).performClick();
        // The music picker is started for a result with request code 110.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChooseOnlineMusicActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(110, picker.requestCode);
        // Music samples all equal 100, against 1000 in the voice track.
        String music = wav(new File(app.getExternalFilesDir(null), "music.wav").getPath(), 100);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PATH", music));
        // The remix runs in the background, and pausePending turns false once it is done.
        waitFor(() -> !VideoPublishEditActivity.getPausePending(activity).get());
        String mix = VideoPublishEditActivity.getMixInputPath(activity);
        // 550 matches an even mix of the two tracks: 0.5 × 1000 + 0.5 × 100.
        assertEquals(550, firstSample(mix));

        activity.findViewById(R.id.tv_change_volume).performClick();
        View panel = VideoPublishEditActivity.getVolumePanel(activity).panel;
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((SeekBar) panel.findViewById(R.id.seekBar1)).setProgress(20);
        ((SeekBar) panel.findViewById(R.id.seekBar2)).setProgress(80);
        // audioPlayer and its volume fields are read by reflection because the test has no getter
        // for them.
        Object player = ReflectionHelpers.getField(activity, "audioPlayer");
        assertEquals(0.2, (double) ReflectionHelpers.getField(player, "voiceVolume"), 1e-6);
        assertEquals(0.8, (double) ReflectionHelpers.getField(player, "musicVolume"), 1e-6);

        // Confirming hides the panel, drops the player and remixes with the new volumes: 0.2 ×
        // 1000 + 0.8 × 100 = 280.
        panel.findViewById(R.id.iv_change_volume_next).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertNull(ReflectionHelpers.getField(activity, "audioPlayer"));
        waitFor(() -> !VideoPublishEditActivity.getPausePending(activity).get());
        assertEquals(280, firstSample(mix));
    }

    /** Publish takes one tap per 500 ms. */
    private static void pauseOverClickInterval() {
        try {
            // 510 ms is just over the 500 ms tap interval, so the next tap is not ignored.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Skips the 44-byte header of a canonical WAV file and puts together the first 16-bit sample,
     * low byte first, for example bytes 0x26, 0x02 give 550. Both bytes are read as 0 to 255, so
     * only values up to 32767 read back as their signed sample.
     */
    static int firstSample(String wavPath) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(wavPath, "r")) {
            file.seek(44);
            return (file.read() | (file.read() << 8));
        }
    }

    @Test
    public void theCircleRowStaysHiddenForACarSeriesEntryAfterTheKeyboardCloses() {
        // On a car-series entry the circle row starts hidden, and an open-then-close keyboard
        // cycle must not bring it back.
        VideoPublishEditActivity activity = start(app, "host_feed_car_series_video");
        View circles = activity.findViewById(R.id.ll_drivers);
        assertEquals(View.GONE, circles.getVisibility());
        View root = activity.findViewById(R.id.rl_root);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(600);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(1280);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, circles.getVisibility());
    }

    @Test
    public void topicAndCircleRowsAndTheGallerySwitch() {
        VideoPublishEditActivity activity = start(app, "host_feed");
        // the topic page's address comes from the server
        waitFor(() -> activity.findViewById(R.id.ll_act).getVisibility() == View.VISIBLE);
        TextView label = (TextView) activity.findViewById(R.id.tv_label);
        label.performClick();
        ShadowActivity.IntentForResult web = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(512, web.requestCode);
        // The topic page is opened with request code 512 at the stub server's address, using
        // act_id 301 from the server's answer.
        assertEquals(StubServer.start() + "/motor/discuss_ugc/act_page/?act_id=301&is_new=false", web.intent.getDataString());
        // The returned name replaces the label and brings up the delete mark; deleting puts back
        // the default label.
        shadowOf(activity).receiveResult(web.intent, Activity.RESULT_OK,
                new Intent().putExtra("act_id", "301").putExtra("name", "晒出你的爱车"));
        assertEquals("晒出你的爱车", label.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.act_delete).getVisibility());
        activity.findViewById(R.id.act_delete).performClick();
        assertEquals(activity.getString(R.string.act_label_default), label.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.act_delete).getVisibility());

        activity.findViewById(R.id.tv_drivers).performClick();
        ShadowActivity.IntentForResult circles = shadowOf(activity).getNextStartedActivityForResult();
        // The circle picker uses request code 1001, and the chosen series name is shown with the
        // circle suffix added.
        assertEquals(1001, circles.requestCode);
        assertEquals("com.ss.android.auto.drivers.GroupSelectActivity", circles.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(circles.intent, Activity.RESULT_OK, new Intent()
                .putExtra("series_choose_series_id", "77").putExtra("series_choose_series_name", "速腾"));
        TextView drivers = (TextView) activity.findViewById(R.id.tv_drivers);
        assertEquals("速腾车友圈", drivers.getText().toString());
        activity.findViewById(R.id.act_delete_drivers).performClick();
        assertEquals(activity.getString(R.string.act_drivers_label_default), drivers.getText().toString());

        // Saving to the gallery is on by default, and tapping the row turns the mark off.
        View hook = activity.findViewById(R.id.view_store_to_gallery_icon);
        assertEquals(View.VISIBLE, hook.getVisibility());
        activity.findViewById(R.id.rl_store_to_gallery).performClick();
        assertEquals(View.GONE, hook.getVisibility());
    }

    @Test
    public void publishSynthesisesCleansSavesToGalleryAndHandsOffToTheFeed() {
        // Signed in beforehand, so publishing passes the login gate without stopping.
        HostAccountMgr.login = true;
        VideoPublishEditActivity activity = start(app, "host_feed");
        String outDir = VideoPublishEditActivity.getVideoDirPath(activity);
        ((EditText) activity.findViewById(R.id.et_description)).setText("周末试驾新车");
        activity.findViewById(R.id.tv_publish_video).performClick();
        // Synthesis runs in the background, and the posted event is the signal that it is done.
        waitFor(() -> !HostEventBus.events.isEmpty());

        HostEventBus.Event event = HostEventBus.events.get(0);
        // The duration comes out as 15, the 15000 ms recording counted in seconds.
        assertEquals(5, event.type);
        assertEquals("video", event.args.get("upload_type"));
        VideoUploadInfo upload = (VideoUploadInfo) event.args.get("upload_info");
        assertEquals("周末试驾新车", upload.desc);
        assertEquals(15, upload.duration);
        assertEquals(VideoPublishEditActivity.getCoverPath(activity), upload.coverPath);
        assertTrue(new File(upload.outputFile).length() > 0);
        assertEquals(VideoRecordActivity.class, HostAppManager.finishedAbove.get(0));

        // Robolectric only records started services, so the test builds the gallery service itself
        // and runs onHandleIntent on the test thread.
        Intent mark = shadowOf(app).getNextStartedService();
        MarkVideoService service = Robolectric.buildService(MarkVideoService.class, mark).create().get();
        service.onHandleIntent(mark);
        String gallery = mark.getStringExtra("com.ss.android.mediaedit.extra.GALLERY_PATH");
        assertTrue(gallery.startsWith(Environment.getExternalStorageDirectory().getPath()));
        assertTrue(new File(gallery).length() > 0);
        // the folder keeps the video and the cover only
        assertEquals(2, new File(outDir).list().length);
    }

    @Test
    public void handOffGoesWhereTheRecorderWasOpenedFrom() {
        // Each entry opens its own screen; the static event bus and finish list are cleared only
        // once, so their contents build up over the loop.
        String[] enterFrom = {"ugc_video_feed_driver", "h5_operation_page", "AutoDrivers", "other"};
        for (String from : enterFrom) {
            VideoPublishEditActivity activity = start(app, from);
            // Calls the hand-off directly, skipping synthesis, and then idles so any work it
            // posted runs.
            VideoPublishEditActivity.dispatchUploadInfo(activity);
            shadowOf(Looper.getMainLooper()).idle();
            if (from.equals("AutoDrivers")) {
                Intent drivers = shadowOf(activity).getNextStartedActivity();
                assertEquals("com.ss.android.auto.drivers.DriversMainActivity", drivers.getComponent().getClassName());
                assertEquals("video", drivers.getStringExtra("type"));
            } else if (from.equals("other")) {
                assertNotNull(KeyValueStore.getInstance().get("upload_video"));
                // This page is started from the application, not from the screen, so it is read
                // off the application's shadow.
                assertEquals("sslocal://main_tab?tab_id=tab_ugc", shadowOf(app).getNextStartedActivity().getDataString());
            }
        }
        // Over the four entries exactly two events arrive, type 12 then type 10, and three finish
        // calls are recorded.
        assertEquals(12, HostEventBus.events.get(0).type);
        assertEquals(10, HostEventBus.events.get(1).type);
        assertEquals(2, HostEventBus.events.size());
        assertEquals(3, HostAppManager.finishedAbove.size());
    }

    @Test
    public void publishStopsWithoutNetworkOnARefusedTitleAndAtTheLoginGate() {
        VideoPublishEditActivity activity = start(app, "host_feed");
        EditText description = (EditText) activity.findViewById(R.id.et_description);
        View publish = activity.findViewById(R.id.tv_publish_video);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network is the no-network case, and the original network is put back
        // before the next tap.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        publish.performClick();
        assertEquals(activity.getString(R.string.video_upload_no_network), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        description.setText("代购新车");
        // Waits out the tap interval so this tap is not dropped as a repeat.
        pauseOverClickInterval();
        publish.performClick();
        // The refusal comes back from the server with a delay, so the test waits for its toast.
        waitFor(() -> "视频描述含有不允许的内容".equals(ShadowToast.getTextOfLatestToast()));

        description.setText("周末试驾新车");
        pauseOverClickInterval();
        publish.performClick();
        // Signed out, the screen makes the button unclickable and opens the login screen before
        // any synthesis dialog appears.
        waitFor(() -> !publish.isClickable());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ss.android.account.v2.view.AccountLoginActivity", login.getComponent().getClassName());
        assertNull(VideoPublishEditActivity.getSynthesizeDialog(activity));

        // back from signing in, publishing goes on
        HostAccountMgr.login = true;
        // Pausing and resuming stands for coming back from sign-in; once signed in, the button is
        // clickable again and publishing goes on to post its event.
        controller.pause().resume();
        assertTrue(publish.isClickable());
        waitFor(() -> !HostEventBus.events.isEmpty());
    }
}
