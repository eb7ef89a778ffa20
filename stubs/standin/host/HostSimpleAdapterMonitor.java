// Stand-in for the host app's list adapter monitor (the plugin only looks it up).
package standin.host;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostSimpleAdapterMonitorAuto;

public class HostSimpleAdapterMonitor implements IHostSimpleAdapterMonitorAuto {
}
