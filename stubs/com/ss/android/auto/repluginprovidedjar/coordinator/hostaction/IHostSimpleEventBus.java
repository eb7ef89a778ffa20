// Stand-in for the host app's event bus interface (the plugin hands uploads to the host through it).
package com.ss.android.auto.repluginprovidedjar.coordinator.hostaction;

import java.util.Map;

public interface IHostSimpleEventBus {
    void postEvent(int eventType, Map args);
}
