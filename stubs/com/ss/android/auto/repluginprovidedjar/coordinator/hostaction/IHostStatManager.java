// Stand-in for the host app's page statistics interface (current and previous page names).
package com.ss.android.auto.repluginprovidedjar.coordinator.hostaction;

public interface IHostStatManager {
    String getPrePageId();

    String getPreSubTab();

    String getCurPageId();

    String getCurSubTab();
}
