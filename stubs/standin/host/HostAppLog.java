// Stand-in for the host app's event log: keeps every event it gets in a public list (tests read
// it) and logs it.
package standin.host;

import android.util.Log;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostAppLog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HostAppLog implements IHostAppLog {
    private static final String TAG = "HostAppLog";

    public static final class Event {
        public final String name;
        public final JSONObject params;

        Event(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }

    /** Every event received, oldest first. */
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    /**
     * The stand-in host has no common parameters of its own, so the URL comes back as it is.
     */
    @Override
    public String addCommonParams(String url, boolean flag) {
        return url;
    }

    @Override
    public void onEventV3(String eventName, JSONObject params) {
        events.add(new Event(eventName, params));
        Log.i(TAG, eventName + " " + params);
    }
}
