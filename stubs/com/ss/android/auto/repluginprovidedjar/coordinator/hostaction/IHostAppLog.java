// Stand-in for the host app's event log interface.
package com.ss.android.auto.repluginprovidedjar.coordinator.hostaction;

import org.json.JSONObject;

public interface IHostAppLog {
    /** Returns the URL with the host's common query parameters added; the plugin passes false. */
    String addCommonParams(String url, boolean flag);

    void onEventV3(String eventName, JSONObject params);
}
