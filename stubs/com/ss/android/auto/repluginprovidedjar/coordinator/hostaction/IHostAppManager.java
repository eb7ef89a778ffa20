// Stand-in for the host app's activity manager interface.
package com.ss.android.auto.repluginprovidedjar.coordinator.hostaction;

public interface IHostAppManager {
    /**
     * Finishes the activities above the given one on the host's stack. The plugin always passes
     * true for flag.
     */
    void finishActivityAbove(Class activityClass, boolean flag);
}
