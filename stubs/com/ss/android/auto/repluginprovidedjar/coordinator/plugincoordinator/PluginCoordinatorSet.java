// Stand-in for the host app's registry of the services a plugin offers to the host.
package com.ss.android.auto.repluginprovidedjar.coordinator.plugincoordinator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginCoordinatorSet {

    /** What the plugins registered, by key; the host side reads it. */
    public static final Map<String, Object> coordinators = new ConcurrentHashMap<String, Object>();

    public static void putCoordinatorInterface(String key, Object coordinator) {
        coordinators.put(key, coordinator);
    }
}
