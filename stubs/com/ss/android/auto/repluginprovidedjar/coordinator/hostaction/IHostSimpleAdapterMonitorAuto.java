// Stand-in for the host app's list adapter monitor interface (the plugin only looks it up).
package com.ss.android.auto.repluginprovidedjar.coordinator.hostaction;

public interface IHostSimpleAdapterMonitorAuto {
}
