// Stand-in for the host app's interface of the UGC plugin's state, which the plugin implements.
package com.ss.android.auto.repluginprovidedjar.coordinator.plugincoordinator.ugc.ugcaction;

public interface IPluginUgcState {
    boolean isApplicationInit();
}
