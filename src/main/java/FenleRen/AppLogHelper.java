/*
 * Lazily creates one wrapper around the host's app-log coordinator and uses it to append common
 * parameters to URLs. StatEvent also reads the public appLog field directly to report events. Each
 * fallback path returns the input URL unchanged.
 */
package FenleRen;

import android.text.TextUtils;

import com.ss.android.auto.repluginprovidedjar.coordinator.HostCoordinatorSet;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostAppLog;

public class AppLogHelper {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile AppLogHelper instance = null;

    public IHostAppLog appLog;

    public static AppLogHelper getInstance() {
        if (instance == null) {
            synchronized (AppLogHelper.class) {
                if (instance == null) {
                    instance = new AppLogHelper();
                }
            }
        }
        return instance;

    }

    private AppLogHelper() {
        /* 获取协调者 */
        Object statManagerInstance = HostCoordinatorSet.getCoordinatorInterface("host_coordinator_applog");
        if(statManagerInstance instanceof IHostAppLog) {
            appLog = (IHostAppLog)statManagerInstance;
        }
    }

    /**
     * Returns url itself when it is null or empty, when no coordinator exists, when the host
     * throws, or when the host returns an empty string; e.g. a host answer of "" for input x
     * yields x.
     */
    public final String addCommonParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (appLog != null) {
            String returnUrl = "";
            try {
                returnUrl = appLog.addCommonParams(url, false);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (!TextUtils.isEmpty(returnUrl)) {
                return returnUrl;
            }
        }
        return url;
    }
}
