/*
 * Opens MediaChooserActivity for 2.5 s of looper time and checks the page events that reach
 * HostAppLog. The host log is cleared first and then filtered to the two page event names, so
 * other events the screen reports do not affect the counts. The enter event carries the screen's
 * page id and page_launch as the previous page. After the pause, a stay event follows with at
 * least the elapsed time.
 */
package com.ss.android.event;

import android.content.Intent;
import android.os.Looper;

import com.ss.android.mediaedit.MediaChooserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.host.HostAppLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifeCyclerTest {

    /** The application (VideoApplication.onCreate) joins the lifecycle events to the host log. */
    @Test
    public void aScreenReportsItsEnterAndItsStayToTheHostLog() throws Exception {
        HostAppLog.events.clear();
        Intent intent = MediaChooserActivity.getStartMediaChooserIntent(RuntimeEnvironment.getApplication(), 7, 0, 1, null);
        ActivityController<MediaChooserActivity> screen = Robolectric.buildActivity(MediaChooserActivity.class, intent).setup();
        // Advances the main looper clock by 2500 ms so the stay time measured at pause is at least
        // that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The stay event is expected only once the screen has been paused.
        screen.pause();

        List<HostAppLog.Event> pages = new ArrayList<>();
        for (HostAppLog.Event event : HostAppLog.events) {
            if (event.name.equals("page_enter") || event.name.equals("stay_page_pageid")) {
                pages.add(event);
            }
        }
        assertEquals(2, pages.size());
        assertEquals("page_enter", pages.get(0).name);
        assertEquals("page_local_photo_list", pages.get(0).params.getString("page_id"));
        // With no earlier screen in this test, the previous page is page_launch.
        assertEquals("page_launch", pages.get(0).params.getString("pre_page_id"));
        assertEquals("stay_page_pageid", pages.get(1).name);
        assertEquals("page_local_photo_list", pages.get(1).params.getString("page_id"));
        assertTrue(Long.parseLong(pages.get(1).params.getString("stay_time")) >= 2500);
    }
}
