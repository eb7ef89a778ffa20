/*
 * Tests the publish screen by opening it the way the edit screen hands a render over: start builds
 * a SynthModel whose files sit in a fresh folder under the app's external files dir, writes 12000
 * ms video headers for the input and the render, and writes a small PNG as the cover. start packs
 * the model, size, folder and topic into one Bundle and puts the series into the intent, while
 * setUp resets the static HostEventBus, HostAppManager and HostAccountMgr state the tests read.
 * Tests tap rows and buttons, catch the intents started for a result and feed results back with
 * receiveResult. They then check labels, fields read by reflection, toasts, posted events and
 * started services. Every publish tap goes through publish, which waits out the button's gap
 * between taps.
 */
package com.ss.android.auto.ugc.video;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import FenleRen.KeyValueStore;
import FenleRen.ValueRegistry;

import com.ss.android.auto.repluginprovidedjar.globalbean.mediamaker.VideoUploadInfo;
import com.ss.android.mediaedit.ChooseCoverActivity;
import com.ss.android.mediaedit.VideoRecordActivity;
import com.ss.android.mediaedit.live.shortvideo.model.SynthModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import standin.host.HostAccountMgr;
import standin.host.HostAppManager;
import standin.host.HostEventBus;
import standin.media.MediaFiles;
import standin.server.StubServer;

import static com.ss.android.auto.ugc.video.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older publish screen on a rendered 12 s, 360 x 640 video, with the car series 速腾 and the
 * server's topic 301 chosen before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishVideoActivityTest {
    /**
     * Prefix shared by the keys of the render bundle and of the cover chooser's extras.
     */
    private static final String EXTRA = "com.ss.android.ugc.live.intent.extra.";
    /**
     * Static counter for folder names; ++runs gives each start a new folder, so the second start
     * in one test does not reuse files the first one deleted.
     */
    private static int runs;
    private Application app;
    private ActivityController<PublishVideoActivity> controller;
    /**
     * The model from the latest start; tests compare intents and fields against its paths.
     */
    private SynthModel model;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubServer.start();
        // The event list, the finished-screen list and the login flag are static, so each test
        // clears them and reads only its own entries.
        HostEventBus.events.clear();
        HostAppManager.finishedAbove.clear();
        HostAccountMgr.login = false;
    }

    /** Opens the screen as the edit screen hands a render over, entered from enterFrom. */
    private PublishVideoActivity start(String enterFrom) throws Exception {
        File out = new File(app.getExternalFilesDir(null), "publish" + (++runs));
        // Creates the folder that every model path points into; the files themselves are written
        // afterwards.
        out.mkdirs();
        model = new SynthModel();
        model.setInputFile(new File(out, "video.mp4").getPath());
        model.setReverseFile(new File(out, "reverse.mp4").getPath());
        model.setInputAudioFile(new File(out, "voice.wav").getPath());
        model.setOutputFile(new File(out, "render.mp4").getPath());
        model.setDrawPath(new File(out, "cover.png").getPath());
        // 12000 ms is the length the cover chooser receives as EXTRA_VIDEO_LENGTH, and after
        // publishing the upload's duration is 12.
        model.setVideoLength(12000);
        MediaFiles.writeVideoHeader(model.getInputFile(), 12000, 360, 640);
        MediaFiles.writeVideoHeader(model.getOutputFile(), 12000, 360, 640);
        try (FileOutputStream cover = new FileOutputStream(model.getDrawPath())) {
            // A 36 x 64 PNG, a tenth of the video's 360 x 640, is written at the model's draw
            // path, so the screen has a cover image to show.
            Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, cover);
        }
        Bundle info = new Bundle();
        info.putParcelable(EXTRA + "EXTRA_MODEL", model);
        info.putInt(EXTRA + "EXTRA_VIDEO_WIDTH", 360);
        info.putInt(EXTRA + "EXTRA_VIDEO_HEIGHT", 640);
        info.putString(EXTRA + "VIDEO_DIR_PATH", out.getPath() + "/");
        info.putLong(EXTRA + "VIDEO_UPLOAD_ACTIVITY_ID", 301L);
        info.putString(EXTRA + "VIDEO_UPLOAD_ACTIVITY_NAME", "晒出你的爱车");
        // enter_from travels through KeyValueStore, not the intent; every test here passes
        // "host_feed".
        KeyValueStore.getInstance().put("enter_from", enterFrom);
        // The render data travel as one Bundle under ALL_VIDEO_INFO, while the series id 33 and
        // the series name are top-level extras.
        Intent intent = new Intent(app, PublishVideoActivity.class)
                .putExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO", info)
                .putExtra("series_choose_series_id", "33").putExtra("series_choose_series_name", "速腾");
        controller = Robolectric.buildActivity(PublishVideoActivity.class, intent).setup();
        return controller.get();
    }

    /** Taps publish, after the 500 ms the button waits between taps. */
    private static void publish(Activity activity) throws InterruptedException {
        // Sleeps in real time, 10 ms past the 500 ms gap, so a tap is accepted even right after
        // the previous one in the same test.
        Thread.sleep(510);
        activity.findViewById(R.id.publish).performClick();
    }

    @Test
    public void showsTheCoverCountsTheDescriptionAndTheSeriesRowOpensTheCircles() throws Exception {
        PublishVideoActivity activity = start("host_feed");
        assertNotNull(((ImageView) activity.findViewById(R.id.cover_bg)).getDrawable());
        TextView counter = (TextView) activity.findViewById(R.id.hint2);
        // The counter shows the characters typed over the 50 allowed; a six-character description
        // turns 0/50 into 6/50.
        assertEquals("0/50", counter.getText().toString());
        ((EditText) activity.findViewById(R.id.et_description)).setText("周末试驾新车");
        assertEquals("6/50", counter.getText().toString());

        TextView series = (TextView) activity.findViewById(R.id.tv_action);
        assertEquals("速腾", series.getText().toString());
        activity.findViewById(R.id.series_choose).performClick();
        // The series row is expected to start the circle picker for a result with request code
        // 1001; the returned id 77 and its name then replace the label.
        ShadowActivity.IntentForResult circles = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, circles.requestCode);
        assertEquals("com.ss.android.auto.drivers.GroupSelectActivity", circles.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(circles.intent, Activity.RESULT_OK, new Intent()
                .putExtra("series_choose_series_id", "77").putExtra("series_choose_series_name", "朗逸"));
        assertEquals("朗逸", series.getText().toString());
    }

    @Test
    public void theTopicRowOpensTheServersPageAndDeleteLeavesNone() throws Exception {
        PublishVideoActivity activity = start("host_feed");
        // The topic's URL arrives from StubServer only after the screen has started, so the checks
        // first wait for mActivityUrl.
        waitFor(() -> activity.mActivityUrl != null);
        TextView label = (TextView) activity.findViewById(R.id.tv_label);
        assertEquals("晒出你的爱车", label.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_act_delete).getVisibility());
        label.performClick();
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(512, page.requestCode);
        // StubServer.start() returns the base address the page URL is built on; the act_id 301
        // comes from the bundle's topic id.
        assertEquals(StubServer.start() + "/motor/discuss_ugc/act_page/?act_id=301&is_new=false", page.intent.getDataString());
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK,
                new Intent().putExtra("act_id", "302").putExtra("name", "自驾游"));
        assertEquals("自驾游", label.getText().toString());

        activity.findViewById(R.id.iv_act_delete).performClick();
        assertEquals(app.getString(R.string.ugc_activity_none), label.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_act_delete).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.act_choose).getVisibility());
    }

    @Test
    public void editCoverHandsTheRendersFilesToTheChooserAndTakesItsFrame() throws Exception {
        PublishVideoActivity activity = start("host_feed");
        activity.findViewById(R.id.edit_cover).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(275, chooser.requestCode);
        assertEquals(12000, chooser.intent.getIntExtra(EXTRA + "EXTRA_VIDEO_LENGTH", 0));
        // Only create() runs, which is enough for the chooser to read its intent; the checks show
        // it takes the input, reverse and audio paths of the render.
        ChooseCoverActivity cover = Robolectric.buildActivity(ChooseCoverActivity.class, chooser.intent).create().get();
        assertEquals(model.getInputFile(), ReflectionHelpers.getField(cover, "mInputFile"));
        assertEquals(model.getReverseFile(), ReflectionHelpers.getField(cover, "mReverseFile"));
        assertEquals(model.getInputAudioFile(), ReflectionHelpers.getField(cover, "mInputWavFile"));

        String frame = model.getDrawPath().replace("cover.png", "frame.png");
        // Moving the cover to frame.png makes the result's path differ from the model's draw path,
        // so mCoverPath can only match if the screen took it from the result.
        new File(model.getDrawPath()).renameTo(new File(frame));
        // The result code passed is 275, the same as the request code, and 2500 is the poster
        // position the screen keeps in mCoverPos.
        shadowOf(activity).receiveResult(chooser.intent, 275, new Intent()
                .putExtra(EXTRA + "VIDEO_THUMB", frame).putExtra(EXTRA + "EXTRA_VIDEO_POSTER", 2500));
        assertEquals(frame, ReflectionHelpers.getField(activity, "mCoverPath"));
        assertEquals(2500, (int) ReflectionHelpers.getField(activity, "mCoverPos"));
    }

    @Test
    public void theGallerySwitchTogglesItsHook() throws Exception {
        PublishVideoActivity activity = start("host_feed");
        View hook = activity.findViewById(R.id.store_to_gallery_hook);
        assertEquals(View.VISIBLE, hook.getVisibility());
        activity.findViewById(R.id.store_to_gallery).performClick();
        assertEquals(View.GONE, hook.getVisibility());
        activity.findViewById(R.id.store_to_gallery).performClick();
        assertEquals(View.VISIBLE, hook.getVisibility());
    }

    @Test
    public void publishChecksTheTitleSignsInSavesAndHandsTheRenderToTheFeed() throws Exception {
        PublishVideoActivity activity = start("host_feed");
        // A stray file beside the render, used to check that publishing empties the render folder
        // but keeps the cover.
        File junk = new File(new File(model.getOutputFile()).getParent(), "junk.tmp");
        junk.createNewFile();
        ((EditText) activity.findViewById(R.id.et_description)).setText("周末试驾新车");
        View publish = activity.findViewById(R.id.publish);
        publish(activity);
        // the title passes; nobody is signed in, so the host's sign-in opens
        waitFor(() -> !publish.isClickable());
        assertEquals("com.ss.android.account.v2.view.AccountLoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        HostAccountMgr.login = true;
        // Pausing and resuming after login is set acts as the return from sign-in; the publish
        // then carries on and posts its event.
        controller.pause().resume();
        waitFor(() -> !HostEventBus.events.isEmpty());
        HostEventBus.Event event = HostEventBus.events.get(0);
        assertEquals(5, event.type);
        VideoUploadInfo upload = (VideoUploadInfo) event.args.get("upload_info");
        assertEquals("周末试驾新车", upload.desc);
        assertEquals(model.getOutputFile(), upload.outputFile);
        // 12 is the model's 12000 ms in whole seconds; seriesId 33 comes from the intent and actId
        // 301 from the bundle.
        assertEquals(12, upload.duration);
        assertEquals("33", upload.seriesId);
        assertEquals("301", upload.actId);
        assertEquals(VideoRecordActivity.class, HostAppManager.finishedAbove.get(0));
        // the render's folder is cleaned and the render goes to the watermark service
        assertTrue(!junk.exists() && new File(model.getDrawPath()).exists());
        Intent mark = shadowOf(app).getNextStartedService();
        assertEquals(model.getOutputFile(), mark.getStringExtra("com.ss.android.mediaedit.extra.ORIGIN_PATH"));
    }

    @Test
    public void publishRefusesAMissingRenderOrSourceAndWorksOnlyOnline() throws Exception {
        PublishVideoActivity activity = start("host_feed");
        // rendered once (546), then deleted
        ValueRegistry.getInstance().put(546, model.getOutputFile());
        // With the render registered and then removed, the tap is refused with a toast, the
        // registry afterwards maps the render's path to 273, and no waiting dialog is created.
        new File(model.getOutputFile()).delete();
        publish(activity);
        assertEquals(app.getString(R.string.has_delete_origin_file), ShadowToast.getTextOfLatestToast());
        assertEquals(273, (int) ValueRegistry.getInstance().map.get(model.getOutputFile()));
        assertNull(activity.mWaitingDialog);

        // Deleting the input as well gives the same toast; the reset clears earlier toasts, so the
        // assertion sees only this tap's.
        new File(model.getInputFile()).delete();
        ShadowToast.reset();
        publish(activity);
        assertEquals(app.getString(R.string.has_delete_origin_file), ShadowToast.getTextOfLatestToast());

        PublishVideoActivity offline = start("host_feed");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // No active network for this one tap; the previous info is put back at once, because the
        // check runs during the click and the toast stays behind to be read.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        publish(offline);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertEquals(app.getString(R.string.network_exception), ShadowToast.getTextOfLatestToast());
        assertNull(offline.mWaitingDialog);
    }

    @Test
    public void editCoverWithoutAModelOnlyTips() {
        // An empty Bundle means the screen receives no model at all.
        Intent intent = new Intent(app, PublishVideoActivity.class)
                .putExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO", new Bundle());
        controller = Robolectric.buildActivity(PublishVideoActivity.class, intent).setup();
        controller.get().findViewById(R.id.edit_cover).performClick();
        assertEquals(app.getString(R.string.has_delete_origin_file), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
