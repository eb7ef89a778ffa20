/*
 * Wraps the host's memory-cache coordinator with put, get and remove. The single instance is held
 * by MemoryCacheHelperHolder and built through the package-private byte constructor. Every host
 * failure is printed and swallowed, and get then returns null.
 */
package FenleRen;

import com.ss.android.auto.repluginprovidedjar.coordinator.HostCoordinatorSet;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostStaticRes;

public final class MemoryCacheHelper {

    private IHostStaticRes memoryCache;

    MemoryCacheHelper(byte ignored) {
        this();
    }

    private MemoryCacheHelper() {
        Object statManagerInstance =  HostCoordinatorSet.getCoordinatorInterface("host_coordinator_memory_cache");
        if (statManagerInstance instanceof IHostStaticRes) {
            memoryCache = (IHostStaticRes) statManagerInstance;
        }
    }

    public final void put(Object key, Object value) {
        try {
            // Not null-checked: if the coordinator was not found, the NullPointerException is
            // caught here and in get and remove, so all three do nothing.
            memoryCache.put(key, value);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final Object get(Object key) {
        try {
            return memoryCache.get(key);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    public final void remove(Object key) {
        try {
            memoryCache.remove(key);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
