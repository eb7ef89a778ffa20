/*
 * Drives the video cut screen the way the media chooser opens it, on a 720 px wide screen. Each
 * test writes a video header of a chosen length and size, starts the activity, hands its surface
 * the created callback, waits for the thumb bitmaps, then drags the slides, scrolls the strip or
 * pans a wide frame. The asserts check the chosen start and length, the label and the crop offset.
 * The last two tests follow the cut through the progress dialog to the next screen: the publish
 * editor when a car series is stored, the group chooser when none is.
 */
package com.ss.android.mediaedit;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import FenleRen.AutoUgcFiles;
import FenleRen.KeyValueStore;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import standin.media.MediaFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen is 720 px wide: thumbs of 120 px, each standing for 3 s, strip margins of 60 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CutVideoActivityTest {
    private Application app;

    @Before
    public void setUp() {
        // Each test starts with no stored series, so the cut goes to the group chooser unless a
        // test stores one. Any media player reports 10000 ms with no preparation delay, whatever
        // its source.
        app = RuntimeEnvironment.getApplication();
        KeyValueStore.getInstance().remove("series_choose_series_id");
        KeyValueStore.getInstance().remove("series_choose_series_name");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /** Opens a video of that length and size the way the chooser does, once its frames are in. */
    private CutVideoActivity start(long ms, int width, int height) throws Exception {
        // The file name holds the length and width, so videos of different shapes in one run get
        // separate files.
        String path = new File(app.getExternalFilesDir(null), "v" + ms + "_" + width + ".mp4").getPath();
        MediaFiles.writeVideoHeader(path, ms, width, height);
        Intent intent = new Intent(app, CutVideoActivity.class).putExtra("file_path", path)
                .putExtra("activity_id", 12L).putExtra("activity_name", "试驾");
        CutVideoActivity activity = Robolectric.buildActivity(CutVideoActivity.class, intent).setup().get();
        SurfaceView surface = (SurfaceView) activity.findViewById(R.id.surfaceView);
        // Calls surfaceCreated on each callback registered on the shadow's fake holder, as a real
        // surface would when it is created.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The thumb count is the length in 3 s steps, rounded up: 10000 ms gives (10000 + 2999) /
        // 3000 = 4, and 40000 ms gives 14.
        long thumbs = (ms + 2999) / 3000;
        // Polls for up to 500 × 10 ms = 5 s while mBitmaps fills. If it never fills, the test goes
        // on and fails on its own asserts.
        for (int i = 0; i < 500 && activity.mBitmaps.size() < thumbs; i++) {
            Thread.sleep(10);
        }
        idle();
        return activity;
    }

    /** Runs the main looper a few frames on, so layouts and zero-length animations finish. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Presses the view, drags it by dx and lets go. */
    private static void drag(View view, float dx) {
        long now = SystemClock.uptimeMillis();
        // All three events start at x = 100 with one shared time, so the move is a single step of
        // dx. The looper runs before the release so the move is handled first.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        idle();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
        idle();
    }

    private static String selected(CutVideoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void stripShowsAThumbPerThreeSecondsAndTheTailPart() throws Exception {
        CutVideoActivity activity = start(10000, 720, 1280);
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // spacer, 3 whole thumbs, a third of one for the last second, spacer
        assertEquals(6, strip.getAdapter().getItemCount());
        // The spacer is 60 px and a whole thumb 120 px. The tail thumb covers 1 s of its 3 s, so
        // it is 120 / 3 = 40 px.
        assertEquals(60, strip.getChildAt(0).getWidth());
        assertEquals(120, strip.getChildAt(1).getWidth());
        assertEquals(40, strip.getChildAt(4).getWidth());
        // The right slide sits at the end of the strip's content: 60 + 3 × 120 + 40 = 460 px.
        assertEquals(460f, activity.mRightSlide.getX(), 0f);
        assertEquals("已选取10秒", selected(activity));
        // a portrait video has no full-screen toggle
        assertEquals(View.GONE, activity.findViewById(R.id.img_fullscreen).getVisibility());
    }

    @Test
    public void slidesChooseStartAndLengthBetweenOneThumbAndTheVideo() throws Exception {
        CutVideoActivity activity = start(10000, 720, 1280);
        // Dragging far left stops at one thumb, 3000 ms. The next far-right drag stops at the
        // whole 10000 ms video.
        drag(activity.mRightSlide, -1000);
        assertEquals(3000, activity.mDuration);
        assertEquals("已选取3秒", selected(activity));

        drag(activity.mRightSlide, 1000);
        assertEquals(10000, activity.mDuration);
        // 120 px of left-slide travel is one thumb. The start moves to 3000 ms and the length
        // drops to 10000 − 3000 = 7000.
        drag(activity.mLeftSlide, 120);
        assertEquals(3000, activity.mStartTime);
        assertEquals(7000, activity.mDuration);
        assertEquals("已选取7秒", selected(activity));
    }

    @Test
    public void aLongVideoIsCutToFifteenSecondsFromWhereTheStripIsScrolled() throws Exception {
        CutVideoActivity activity = start(40000, 720, 1280);
        // A 40 s video opens with the length already at the 15 s cap.
        assertEquals("已选取15秒", selected(activity));
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Scrolling 240 px passes two 120 px thumbs, so the start becomes 2 × 3000 = 6000 ms.
        // Pushing the right slide out still caps the length at 15000.
        strip.scrollBy(240, 0);
        drag(activity.mRightSlide, 1000);
        assertEquals(6000, activity.mStartTime);
        assertEquals(15000, activity.mDuration);
    }

    @Test
    public void fullScreenAndPanChooseTheCropOfAWideVideo() throws Exception {
        CutVideoActivity activity = start(10000, 1280, 720);
        View toggle = activity.findViewById(R.id.img_fullscreen);
        toggle.performClick();
        idle();
        assertTrue(activity.isFullScreen);
        // a 9:16 window over the middle of the 1280 px frame
        assertEquals(437, activity.mOriginCutX);

        // Panning 300 screen px right moves the crop 169 frame px left: 437 − 169 = 268. That
        // agrees with 300 × 720 / 1280 ≈ 169 for a frame shown 1280 px tall.
        drag(activity.findViewById(R.id.scrollView1), 300);
        assertEquals(268, activity.mOriginCutX);

        toggle.performClick();
        assertFalse(activity.isFullScreen);
    }

    @Test
    public void nextCutsWithProgressAndOpensThePublishEditor() throws Exception {
        KeyValueStore.getInstance().put("series_choose_series_id", "33");
        KeyValueStore.getInstance().put("series_choose_series_name", "某车系");
        CutVideoActivity activity = start(10000, 720, 1280);
        drag(activity.mLeftSlide, 120);
        activity.findViewById(R.id.next).performClick();
        // The dialog is up while the cut runs. The loop polls for up to 5 s and runs the looper
        // each turn, so posted completion steps land.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertFalse(dialog.isShowing());
        // the engine's progress reached the dialog's CustomProgressView (its spinner ignores it)
        assertTrue((int) ReflectionHelpers.getField(dialog.findViewById(R.id.customProgressView), "progress") > 0);
        assertEquals(app.getString(R.string.process_success), ShadowToast.getTextOfLatestToast());
        assertEquals("com.ss.android.auto.ugc.video", next.getComponent().getPackageName());
        assertEquals(VideoPublishEditActivity.class.getName(), next.getComponent().getClassName());
        // The stored series id rides on the intent itself; the video's details travel in the
        // nested bundle.
        assertEquals("33", next.getStringExtra("series_choose_series_id"));
        Bundle info = next.getBundleExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO");
        String dir = info.getString("com.ss.android.ugc.live.intent.extra.VIDEO_DIR_PATH");
        // The cut lies under the given video directory, and the wav path names a file that exists.
        assertTrue(info.getString("path").startsWith(dir));
        assertTrue(new File(info.getString("wav")).isFile());
        // the cut holds the chosen 7 s
        assertEquals(7000, MediaFiles.probe(info.getString("path"))[0]);
        assertEquals(AutoUgcFiles.rootDir, info.getString("dir"));
        assertEquals(2, info.getInt("com.ss.android.ugc.live.intent.extra.video_type"));
        assertEquals("gallery", info.getString("source_type"));
        assertEquals(12L, info.getLong("activity_id"));
        assertEquals("试驾", info.getString("activity_name"));
    }

    @Test
    public void withoutAStoredSeriesTheCutGoesToTheGroupSelect() throws Exception {
        CutVideoActivity activity = start(10000, 720, 1280);
        // setUp removed the stored series, so the chain ends at the host's group chooser instead
        // of the editor.
        activity.findViewById(R.id.next).performClick();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("AutoDrivers", next.getComponent().getPackageName());
        assertEquals("com.ss.android.auto.drivers.GroupSelectActivity", next.getComponent().getClassName());
        assertEquals("from_upload", next.getStringExtra("from_type"));
        assertTrue(next.getBooleanExtra("group_choose_from_ugc", false));
        assertEquals("gallery", next.getBundleExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO").getString("source_type"));
    }
}
