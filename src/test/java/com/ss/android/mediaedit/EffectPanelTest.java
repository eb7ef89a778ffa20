/*
 * Exercises the effects panel of the publish edit screen through its helper's fields. Setup
 * borrows the edit screen test's launcher and opens the panel; teardown closes what it opened. The
 * first test holds filter tiles to record effect ranges, undoes one, seeks with the cursor, picks
 * time effects, and saves. It then checks that the cover chooser receives the effects. The other
 * tests cover cancelling with a confirm dialog, and how buildSortedPoints merges ranges into the
 * engine's flat int array.
 */
package com.ss.android.mediaedit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import FenleRen.EffectEditHelper;

import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The effects panel of the edit screen on a 15 s recording.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EffectPanelTest {
    private VideoPublishEditActivity activity;
    private EffectEditHelper panel;

    @After
    public void tearDown() {
        VideoPublishEditActivityTest.closeAll();
    }

    @Before
    public void setUp() {
        // Reuses the edit screen test's setup and start, then opens the panel. The looper runs 500
        // ms so the panel shows before its helper is read.
        new VideoPublishEditActivityTest().setUp();
        activity = VideoPublishEditActivityTest.start(RuntimeEnvironment.getApplication(), "host_feed");
        activity.findViewById(R.id.tv_change_effect).performClick();
        idle(500);
        panel = VideoPublishEditActivity.getEffectPanel(activity);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View tile(int position) {
        return panel.effectRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Holds the tile for about ms milliseconds. */
    private void hold(int position, long ms) throws Exception {
        // The sleep moves real time and the idle moves the looper clock by the same amount. The
        // press therefore lasts at least ms on both clocks.
        View tile = tile(position);
        tile.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(ms);
        idle(ms);
        tile.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle(300);
    }

    @Test
    public void heldEffectsUndoTimeEffectsAndSaveReachTheCoverChooser() throws Exception {
        assertEquals(View.VISIBLE, panel.bottomPanel.getVisibility());
        assertEquals(6, panel.effectRecycler.getAdapter().getItemCount());
        // Holding the first tile 300 ms records one point, key 4, spanning at least 300 ms.
        // Tapping the tip then undoes it and hides the tip.
        hold(0, 300);
        assertEquals(1, panel.effectPoints.size());
        EffectPointModel held = panel.effectPoints.get(0);
        assertEquals("4", held.getKey());
        assertTrue(held.getEndPoint() - held.getStartPoint() >= 300);
        assertEquals(View.VISIBLE, panel.tipView.getVisibility());
        panel.tipView.performClick();
        assertTrue(panel.effectPoints.isEmpty());
        assertEquals(View.GONE, panel.tipView.getVisibility());
        // the bar runs from 100 to 620 px: dragging the cursor to 360 seeks to the middle
        View cursor = panel.seekLayout.findViewById(R.id.rl_cursor);
        cursor.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, 10, 0));
        cursor.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 360, 10, 0));
        idle(100);
        cursor.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 360, 10, 0));
        // 260 px into a 520 px bar is half of 15000 ms, so 7500, within 50 ms.
        assertEquals(7500, panel.seekLayout.getCursorPosition(), 50);
        hold(1, 300);
        // The next held effect starts where the cursor was left, not at zero.
        assertEquals(7500, panel.effectPoints.get(0).getStartPoint(), 50);

        // the time tab: reverse (its copy is ready), then repeat from the middle
        panel.timeTab.performClick();
        idle(500);
        assertEquals(4, panel.effectRecycler.getAdapter().getItemCount());
        tile(1).performClick();
        idle(300);
        // Reverse runs to the end, 15000 ms, and turns the seek bar to count from the end.
        assertEquals("1", panel.currentPoint.getKey());
        assertEquals(15000, panel.currentPoint.getEndPoint());
        assertTrue(panel.seekLayout.fromEnd);
        tile(2).performClick();
        idle(300);
        assertEquals("2", panel.currentPoint.getKey());
        // Repeat starts at the cursor's 7500 ms and shows the seek layout's selector.
        assertEquals(7500, panel.currentPoint.getStartPoint());
        assertEquals(View.VISIBLE, panel.seekLayout.selectLayout.getVisibility());

        panel.playButton.performClick();
        assertTrue(panel.isPlaying);
        panel.overlayLayout.performClick();
        assertEquals(false, panel.isPlaying);

        // Saving hides the panel and brings back the settings row. The cover chooser then gets the
        // time effect's key, 2, and its 7500 ms input.
        activity.findViewById(R.id.tv_save).performClick();
        idle(500);
        assertEquals(View.INVISIBLE, panel.bottomPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_setting).getVisibility());
        activity.findViewById(R.id.select_cover_layout).performClick();
        Intent cover = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(2, cover.getIntExtra("com.ss.android.ugc.live.intent.extra.VIDEO_EFFECT", -1));
        assertEquals(7500, cover.getLongExtra("com.ss.android.ugc.live.intent.extra.VIDEO_EFFECT_INPUT", -1));
        int[] mix = cover.getIntArrayExtra("com.ss.android.ugc.live.intent.extra.VIDEO_MIX_EFFECT");
        assertEquals(6, mix.length);
        assertEquals(5, mix[0]);
        assertEquals(2, mix[3]);
    }

    @Test
    public void cancelAsksThenClearsTheEffects() throws Exception {
        hold(0, 200);
        // Cancel asks first. Confirming empties the points, drops the current point and hides the
        // panel.
        activity.findViewById(R.id.tv_cancle).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertTrue(panel.effectPoints.isEmpty());
        assertNull(panel.currentPoint);
        assertEquals(View.INVISIBLE, panel.bottomPanel.getVisibility());
    }

    @Test
    public void overlappingRangesOfOneEffectMergeForTheEngine() {
        EffectEditHelper helper = new EffectEditHelper();
        helper.effectPoints = new ArrayList<>(Arrays.asList(
                point("5", 1000, 2000), point("4", 300, 800), point("4", 0, 500), point("5", 2000, 2500)));
        // 4 at 0-500 and 300-800 become one 0-800; 5's touching ranges stay apart
        assertArrayEquals(new int[]{4, 0, 800000, 5, 1000000, 2000000, 5, 2000000, 2500000},
                helper.buildSortedPoints());
        helper.effectPoints.clear();
        // An empty list gives an empty array.
        assertArrayEquals(new int[0], helper.buildSortedPoints());
    }

    private static EffectPointModel point(String key, int start, int end) {
        EffectPointModel point = new EffectPointModel();
        point.setKey(key);
        point.setStartPoint(start);
        point.setEndPoint(end);
        return point;
    }
}
