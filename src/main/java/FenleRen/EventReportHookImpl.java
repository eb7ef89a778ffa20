/*
 * Converts each reported wrapper into a statistics event through VideoApplication.createEvent and
 * sends it. Null wrappers, and wrappers that yield no event, are dropped silently.
 */
package FenleRen;

import com.ss.android.auto.ugc.video.VideoApplication;
import com.ss.android.event.BasicEventHook;
import com.ss.android.event.EventWrapper;

public final class EventReportHookImpl implements BasicEventHook.EventReportHook {
    public final void report(EventWrapper eventWrapper) {
        if (eventWrapper != null) {
            StatEvent event = VideoApplication.createEvent(eventWrapper);
            if (event != null) {
                event.send();
            }
        }
    }
}
