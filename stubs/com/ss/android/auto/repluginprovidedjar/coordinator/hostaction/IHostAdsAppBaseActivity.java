// Stand-in for the host app's scheme launcher interface (opens host pages such as the main tab).
package com.ss.android.auto.repluginprovidedjar.coordinator.hostaction;

public interface IHostAdsAppBaseActivity {
    /** Opens the host page for the given sslocal:// URL; returns whether it was started. */
    boolean startAdsAppActivity(String url);
}
