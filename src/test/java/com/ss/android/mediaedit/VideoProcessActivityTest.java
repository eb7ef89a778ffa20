/*
 * Exercises the older edit screen, started with the recorder's flat extras: a 9 s video, then
 * either a voice wav of constant 1000 samples or a music path. Each setup gives the test a fresh
 * numbered directory with an out subfolder and clears any stored series. Tests drive the filter,
 * volume and music panels and wait for the worker thread's remix, then read the first sample of
 * the written wav. They also drag under the waveform to set the music start, follow next to
 * publishing or the group chooser, and check that back deletes the temp files.
 */
package com.ss.android.mediaedit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import FenleRen.KeyValueStore;
import FenleRen.ModelResources;

import com.ss.android.auto.ugc.video.PublishVideoActivity;
import com.ss.android.mediaedit.live.shortvideo.model.SynthModel;
import com.ss.android.mediaedit.live.shortvideo.widget.KTVView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.media.MediaFiles;
import standin.server.StubServer;

import static com.ss.android.auto.ugc.video.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older edit screen on a 9 s, 360 x 640 video whose voice track is 1 s of samples of 1000, on
 * a 720 px wide screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoProcessActivityTest {
    private static final String EXTRA = "com.ss.android.ugc.live.intent.extra.";
    /**
     * Each setUp raises this counter, so each test's directory gets a name not used before in that
     * run.
     */
    private static int runs;
    private Application app;
    private File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // also the proxy for the fixed http picture the music cover loads
        StubServer.start();
        KeyValueStore.getInstance().remove("series_choose_series_id");
        KeyValueStore.getInstance().remove("series_choose_series_name");
        dir = new File(app.getExternalFilesDir(null), "process" + (++runs));
        new File(dir, "out").mkdirs();
    }

    /**
     * Opens the screen with the recorder's flat extras: the video and the voice, or instead of the
     * voice the given music.
     */
    private VideoProcessActivity start(String music) {
        String video = new File(dir, "video.mp4").getPath();
        MediaFiles.writeVideoHeader(video, 9000, 360, 640);
        // The dir extra ends in "/", since the filter path is asserted as dir + "/" + name.
        Intent intent = new Intent(app, VideoProcessActivity.class).putExtra("path", video)
                .putExtra("dir", dir.getPath() + "/")
                .putExtra(EXTRA + "VIDEO_DIR_PATH", new File(dir, "out").getPath() + "/");
        // Without music the voice is a 1 s wav of samples of 1000. With music no voice extra is
        // passed.
        if (music == null) {
            intent.putExtra("wav", VideoPublishEditActivityTest.wav(new File(dir, "voice.wav").getPath(), 1000));
        } else {
            intent.putExtra("musicPath", music);
        }
        VideoProcessActivity activity = Robolectric.buildActivity(VideoProcessActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper a few frames on, so layouts and posted steps finish. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private String mix() {
        return new File(dir, "mix.wav").getPath();
    }

    /** Waits for the remix a step started to end. */
    private static void remixed(VideoProcessActivity activity) {
        // The remix is done once the activity has cleared its worker thread.
        waitFor(() -> activity.workerThread == null);
    }

    @Test
    public void aFileThatIsNoVideoToastsAndFinishes() throws Exception {
        File text = new File(dir, "notes.mp4");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a video".getBytes("UTF-8"));
        }
        // Only a path is given; it names text, so the parse fails before any other extra is read.
        Intent intent = new Intent(app, VideoProcessActivity.class).putExtra("path", text.getPath());
        Activity activity = Robolectric.buildActivity(VideoProcessActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.parse_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFilterPanelsTilesSetThePreviewsFilter() {
        VideoProcessActivity activity = start(null);
        activity.findViewById(R.id.iv_filter).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_filter).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_setting).getVisibility());
        activity.findViewById(R.id.filter2).performClick();
        assertTrue(activity.findViewById(R.id.filter2).isSelected());
        assertFalse(activity.findViewById(R.id.filter0).isSelected());
        // The chosen tile's index picks the name from ModelResources.filterNames, placed under the
        // working dir.
        assertEquals(dir.getPath() + "/" + ModelResources.filterNames[2], ReflectionHelpers.getField(activity, "filterPath"));
        activity.findViewById(R.id.iv_filter_next).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_filter).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_setting).getVisibility());
    }

    @Test
    public void theVolumePanelPlaysAtTheSliderVolumesAndRemixesOnDone() throws Exception {
        VideoProcessActivity activity = start(null);
        activity.findViewById(R.id.iv_change_volume).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_change_volume).getVisibility());
        Object player = VideoProcessActivity.getAudioPlayer(activity);
        ((SeekBar) activity.findViewById(R.id.seekBar1)).setProgress(40);
        assertEquals(0.4, (double) ReflectionHelpers.getField(player, "voiceVolume"), 1e-6);
        // no music: its slider is off
        assertFalse(activity.findViewById(R.id.seekBar2).isEnabled());

        // Done drops the player and starts a remix. Both the mix and the output then start at 1000
        // × 0.4 = 400.
        activity.findViewById(R.id.iv_change_volume_next).performClick();
        assertNull(VideoProcessActivity.getAudioPlayer(activity));
        remixed(activity);
        assertEquals(400, VideoPublishEditActivityTest.firstSample(mix()));
        assertEquals(400, VideoPublishEditActivityTest.firstSample(VideoProcessActivity.getOutputPath(activity)));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_change_volume).getVisibility());
    }

    @Test
    public void musicFromThePickerIsMixedInAndGivingItUpTakesItOut() throws Exception {
        VideoProcessActivity activity = start(null);
        activity.findViewById(R.id.sd_cover).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChooseOnlineMusicActivity.class.getName(), picker.intent.getComponent().getClassName());
        String music = VideoPublishEditActivityTest.wav(new File(dir, "song.wav").getPath(), 100);
        // The picker's result hands back the music path and starts a remix. The voice's 1000 plus
        // the music's 100 gives 1100.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(EXTRA + "EXTRA_MUSIC_PATH", music));
        assertEquals(music, VideoProcessActivity.getMusicPath(activity));
        remixed(activity);
        assertEquals(1100, VideoPublishEditActivityTest.firstSample(mix()));

        activity.findViewById(R.id.iv_delete_music).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.giveup_music), shadowOf(dialog).getMessage().toString());
        // Giving up the music clears its path and remixes, leaving the voice's 1000 alone.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(VideoProcessActivity.getMusicPath(activity));
        remixed(activity);
        assertEquals(1000, VideoPublishEditActivityTest.firstSample(mix()));
    }

    /** Presses the view, drags it by dx and lets go. */
    private static void drag(View view, float dx) {
        // Unlike the cut test's drag, the looper runs only after release, so the move and up land
        // together.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
        idle();
    }

    @Test
    public void draggingUnderTheWaveformChoosesWhereA30SecondSongStarts() {
        String music = VideoPublishEditActivityTest.wav(new File(dir, "song.wav").getPath(), 100);
        // The music reports 30000 ms, which sets the scale of the waveform.
        ShadowMediaMetadataRetriever.addMetadata(music, MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        VideoProcessActivity activity = start(music);
        ImageView thumb = VideoProcessActivity.getDragThumb(activity);
        KTVView waveform = VideoProcessActivity.getWaveformView(activity);
        // the 624 px waveform stands for 30 s; the 9 s video covers 187 px of it
        drag(thumb, 156);
        // 156 / 624 × 30000 = 7500 ms, shown in whole seconds as 00:07. startX is 624 × 9 / 30 =
        // 187.2, kept as 187.
        assertEquals(7500, VideoProcessActivity.getMusicStartTime(activity));
        assertEquals("00:07", ((TextView) activity.findViewById(R.id.tv_start)).getText().toString());
        assertEquals(156, waveform.offsetX);
        assertEquals(187, waveform.startX);
        // the song has to last the video: it starts at 21 s at the latest
        drag(thumb, 1000);
        // The latest start is 30000 − 9000 = 21000, however far the thumb is dragged.
        assertEquals(21000, VideoProcessActivity.getMusicStartTime(activity));
    }

    @Test
    public void nextWaitsForTheCoverRendersAndOpensPublishingWithTheModel() {
        KeyValueStore.getInstance().put("series_choose_series_id", "33");
        KeyValueStore.getInstance().put("series_choose_series_name", "速腾");
        VideoProcessActivity activity = start(null);
        // Next starts the render; the wait ends once a screen has been started.
        activity.findViewById(R.id.tv_next_step).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ss.android.auto.ugc.video", next.getComponent().getPackageName());
        assertEquals(PublishVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("速腾", next.getStringExtra("series_choose_series_name"));
        Bundle info = next.getBundleExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO");
        SynthModel model = info.getParcelable(EXTRA + "EXTRA_MODEL");
        // The render keeps the 9 s length, the cover drawing is non-empty, and the width goes
        // along as 360.
        assertEquals(9000, MediaFiles.probe(model.getOutputFile())[0]);
        assertTrue(new File(model.getDrawPath()).length() > 0);
        assertEquals(360, info.getInt(EXTRA + "EXTRA_VIDEO_WIDTH"));

        // the publish screen takes the render with its cover
        PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class, next).setup().get();
        assertNotNull(((ImageView) publish.findViewById(R.id.cover_bg)).getDrawable());
        assertEquals("速腾", ((TextView) publish.findViewById(R.id.tv_action)).getText().toString());

        // without a stored car series the host's circle chooser opens instead
        KeyValueStore.getInstance().remove("series_choose_series_id");
        activity.findViewById(R.id.tv_next_step).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ss.android.auto.drivers.GroupSelectActivity", next.getComponent().getClassName());
        assertNotNull(next.getBundleExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO").getParcelable(EXTRA + "EXTRA_MODEL"));
    }

    @Test
    public void backFinishesAndDeletesTheTempFilesAfterTheGiveUpDialogIfSomethingChanged() {
        VideoProcessActivity activity = start(null);
        File video = new File(dir, "video.mp4");
        File voice = new File(dir, "voice.wav");
        // Picking a filter counts as a change, so back shows the give-up dialog instead of
        // leaving.
        activity.findViewById(R.id.filter1).performClick();
        activity.findViewById(R.id.iv_back).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.giveup_draft), shadowOf(dialog).getMessage().toString());
        assertTrue(video.exists() && voice.exists());
        // Confirming finishes the screen and deletes both the video and the voice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(video.exists() || voice.exists());

        // nothing changed: back leaves at once
        dir = new File(dir.getPath() + "b");
        new File(dir, "out").mkdirs();
        VideoProcessActivity unchanged = start(null);
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
        // With nothing changed, back finishes at once and still deletes the video.
        assertFalse(new File(dir, "video.mp4").exists());
    }
}
