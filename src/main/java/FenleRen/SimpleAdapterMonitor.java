/*
 * Lazily creates one holder for the host's simple-adapter monitor coordinator and exposes it
 * through the public monitor field. The field stays null when the looked-up object is missing or
 * of another type, so callers must check it before use.
 */
package FenleRen;

import com.ss.android.auto.repluginprovidedjar.coordinator.HostCoordinatorSet;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostSimpleAdapterMonitorAuto;

public class SimpleAdapterMonitor {

    /**
     * volatile so the double-checked locking in getInstance is safe without holding the lock.
     */
    private static volatile SimpleAdapterMonitor instance = null;
    public IHostSimpleAdapterMonitorAuto monitor;

    public static SimpleAdapterMonitor getInstance() {
        if (instance == null) {
            synchronized (SimpleAdapterMonitor.class) {
                if (instance == null) {
                    instance = new SimpleAdapterMonitor();
                }
            }
        }
        return instance;

    }

    private SimpleAdapterMonitor() {

        /* 获取协调者 */
        Object statManagerInstance = HostCoordinatorSet.getCoordinatorInterface("host_coordinator_simpleadapter_monitor");
        if(statManagerInstance instanceof IHostSimpleAdapterMonitorAuto) {
            monitor = (IHostSimpleAdapterMonitorAuto)statManagerInstance;
        }
    }

}
