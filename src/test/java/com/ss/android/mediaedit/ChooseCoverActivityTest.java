/*
 * Runs ChooseCoverActivity on a video file written by MediaFiles. It checks how a tap on the strip
 * picks a frame time, how finish returns the frame to the edit screen, and how back and a missing
 * frame are handled. setUp and tearDown reuse VideoPublishEditActivityTest's preparation and
 * cleanup, so the cover environment comes up the same way in both classes. open fires the fake
 * surface's callbacks itself and waits until the drag view exists. intent() takes the chooser's
 * intent from its own starter rather than building the extras by hand.
 */
package com.ss.android.mediaedit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.ss.android.medialib.SelectCoverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.media.MediaFiles;

import static com.ss.android.auto.ugc.video.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cover chooser on a 15 s, 360 x 640 video, on a 720 x 1280 px screen: thumbnails of 123 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChooseCoverActivityTest {

    @After
    public void tearDown() {
        // Cleanup is shared with the edit-screen tests through their static closeAll.
        VideoPublishEditActivityTest.closeAll();
    }

    @Before
    public void setUp() {
        // A throwaway instance runs the edit-screen tests' setUp, because that @Before method is
        // not static.
        new VideoPublishEditActivityTest().setUp();
    }

    /** Opens the chooser with the intent the caller built, and lets its surface appear. */
    private static ChooseCoverActivity open(Intent intent, boolean withSurface) {
        ChooseCoverActivity activity = Robolectric.buildActivity(ChooseCoverActivity.class, intent).setup().get();
        if (withSurface) {
            SurfaceView surface = (SurfaceView) activity.findViewById(R.id.surface_view);
            // Robolectric's fake holder keeps the callbacks the activity added. Calling
            // surfaceCreated on each one is what a real surface appearing would do.
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(surface.getHolder());
            }
            // Waits until mPickCoverDragView is set, which the tests take as the point where the
            // strip can accept taps.
            waitFor(() -> activity.mPickCoverDragView != null);
        }
        return activity;
    }

    /** A tap on the strip at x, in the strip's own coordinates. */
    private static void tapStrip(ChooseCoverActivity activity, float x) {
        // The tap goes to the strip group. y 40 keeps it inside the strip, so only x decides the
        // time, and the DOWN event alone is expected to move the pick.
        activity.findViewById(R.id.ll_cover_group).dispatchTouchEvent(
                MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 40, 0));
    }

    @Test
    public void chosenFrameBecomesTheEditScreensCover() {
        VideoPublishEditActivity edit = VideoPublishEditActivityTest.start(RuntimeEnvironment.getApplication(), "host_feed");
        edit.findViewById(R.id.select_cover_layout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // The edit screen starts the chooser with request code 275, and the chooser later returns
        // that same value as its result code.
        assertEquals(275, request.requestCode);

        ChooseCoverActivity chooser = open(request.intent, true);
        // Five thumbnail views are expected to fill the strip for this video and screen.
        assertEquals(5, ((ViewGroup) chooser.findViewById(R.id.ll_cover_group)).getChildCount());
        // the middle of the strip is the middle of the video
        tapStrip(chooser, 311);
        // x 311 is near the middle of the strip, so the picked time should be about half of 15000
        // ms. A tolerance of 50 ms allows for rounding.
        int chosen = chooser.mStartTime;
        assertEquals(7500, chosen, 50);
        chooser.findViewById(R.id.tv_select_cover_finish).performClick();
        // Finish completes asynchronously, so the test waits for isFinishing instead of asserting
        // at once.
        waitFor(chooser::isFinishing);
        assertEquals(275, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        String thumb = result.getStringExtra("com.ss.android.ugc.live.intent.extra.VIDEO_THUMB");
        // The thumb path must point to a decodable image file, not just a name.
        assertNotNull(BitmapFactory.decodeFile(thumb));
        assertEquals(chosen, result.getIntExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_POSTER", 0));

        // Feeding the result back to the edit screen checks that it stores the returned thumb path
        // as its cover.
        shadowOf(edit).receiveResult(request.intent, 275, result);
        assertEquals(thumb, VideoPublishEditActivity.getCoverPath(edit));
    }

    @Test
    public void backAfterAChangeAsksBeforeDroppingIt() {
        ChooseCoverActivity chooser = open(intent(), true);
        // Tapping at x 100 moves the pick away from its starting frame, which counts as a change.
        tapStrip(chooser, 100);
        // With a change pending, back shows a discard dialog instead of finishing.
        chooser.onBackPressed();
        assertFalse(chooser.isFinishing());
        AlertDialog discard = ShadowAlertDialog.getLatestAlertDialog();
        discard.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so any work the positive button queued has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void withoutAFrameFinishWarnsAndLeavesNoDialog() {
        // no cover environment is up, so no frame was drawn
        SelectCoverManager.getInstance().coverInvoker.destroyEnv();
        // The chooser is opened without a surface, so no frame drawing is attempted.
        ChooseCoverActivity chooser = open(intent(), false);
        chooser.findViewById(R.id.tv_select_cover_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chooser.getString(R.string.cover_select_failed), ShadowToast.getTextOfLatestToast());
        // The loading dialog shown on finish must be dismissed after the failure, and the screen
        // must stay open.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
        assertFalse(chooser.isFinishing());
    }

    /** The intent the edit screen sends, built by the chooser's own starter. */
    private static Intent intent() {
        File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "cover.mp4");
        // The file is written with the same 15000 ms and 360 x 640 that are passed to the starter,
        // so the intent and the file agree.
        MediaFiles.writeVideoHeader(video.getPath(), 15000, 360, 640);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseCoverActivity.startActivityForResult(caller, 15000, 360, 640, video.getPath(), "", "",
                video.getParent() + "/", 0, 0, 0L, new int[0]);
        // Only the recorded intent is needed, and the caller activity is discarded.
        return shadowOf(caller).getNextStartedActivityForResult().intent;
    }
}
