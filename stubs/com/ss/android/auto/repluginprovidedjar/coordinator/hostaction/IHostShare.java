// Stand-in for the host app's share interface.
package com.ss.android.auto.repluginprovidedjar.coordinator.hostaction;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostdata.HostShareContentAdapter;

public interface IHostShare {
    boolean supportShareSinaWeibo();

    boolean supportShareToQQ();

    boolean supportShareToQzone();

    String getAppId();

    boolean isWXShareAvailable();

    /** Shares the content to the channel of the given type; returns whether it was shared. */
    boolean share(HostShareContentAdapter content, int shareType);

    void preloadShareIcon(String url);

    void onShareClickReport(int shareType, String reportParams);
}
