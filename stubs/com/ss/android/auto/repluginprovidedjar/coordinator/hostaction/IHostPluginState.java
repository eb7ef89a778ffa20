// Stand-in for the host app's plugin-state interface (the plugin reports that it is ready).
package com.ss.android.auto.repluginprovidedjar.coordinator.hostaction;

public interface IHostPluginState {
    void onPluginReady(String pluginName);
}
