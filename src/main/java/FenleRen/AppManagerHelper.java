/*
 * Lazily creates one wrapper around the host's app-manager coordinator, used to finish activities
 * above a given activity class. Failures of any kind are swallowed without printing, so callers
 * get no signal about whether anything was finished.
 */
package FenleRen;

import com.ss.android.auto.repluginprovidedjar.coordinator.HostCoordinatorSet;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostAppManager;

public class AppManagerHelper {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AppManagerHelper instance = null;
    private IHostAppManager appManager;

    private AppManagerHelper() {
        Object appManagerInstance = HostCoordinatorSet.getCoordinatorInterface("host_coordinator_appmanager");
        if (appManagerInstance instanceof IHostAppManager) {
            appManager = (IHostAppManager) appManagerInstance;
        }
    }

    public static AppManagerHelper getInstance() {
        if (instance == null) {
            synchronized (AppManagerHelper.class) {
                if (instance == null) {
                    instance = new AppManagerHelper();
                }
            }
        }
        return instance;
    }

    public final void finishActivitiesAbove(Class tClass) {
        try {
            if (appManager != null) {
                // The second argument is fixed at true for every call.
                appManager.finishActivityAbove(tClass, true);
            }
        } catch (Throwable throwable) {
        }
    }
}
