// Stand-in for Baidu Mobile Stats (MTJ), the music SDK's event counter: the events it gets are
// kept in memory and logged instead of going to Baidu's stats servers.
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatSDKService {

    /** The events received, as "eventId|label|count|appKey". */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private StatSDKService() {
    }

    public static void onEvent(Context context, String eventId, String label, int count, String appKey) {
        String event = eventId + "|" + label + "|" + count + "|" + appKey;
        events.add(event);
        Log.d("StatSDKService", event);
    }
}
