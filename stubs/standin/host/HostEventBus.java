// Stand-in for the host app's event bus: keeps every event it gets in a public list (tests read
// it) and logs it.
package standin.host;

import android.util.Log;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostSimpleEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HostEventBus implements IHostSimpleEventBus {
    private static final String TAG = "HostEventBus";

    public static final class Event {
        public final int type;
        public final Map args;

        Event(int type, Map args) {
            this.type = type;
            this.args = args;
        }
    }

    /** Every event received, oldest first. */
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    @Override
    public void postEvent(int eventType, Map args) {
        events.add(new Event(eventType, args));
        Log.i(TAG, eventType + " " + args);
    }
}
