/*
 * Builds a PainterView the way layout inflation does, from an attribute set, and checks that it
 * consumes every event of a down, move and up stroke.
 */
package com.ss.android.mediabasic.illustrator.view;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PainterViewTest {

    @Test
    public void aBoardFromALayoutTakesAStroke() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // what a layout's <PainterView android:focusable="true"> hands the constructor
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.focusable, "true").build();
        PainterView board = new PainterView(activity, attrs);
        // dispatchTouchEvent returns true when the view handles the event. All three events must
        // be consumed for the move from (10,10) to (40,30) to count as one stroke.
        assertTrue(board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertTrue(board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 30, 0)));
        assertTrue(board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 40, 30, 0)));
    }
}
