/*
 * Event-hook resource store that forwards put, remove and get by key to the shared
 * MemoryCacheHelperHolder instance. It keeps no state of its own.
 */
package FenleRen;

import com.ss.android.event.BasicEventHook;

public final class StaticResourceHookImpl implements BasicEventHook.StaticResHook {
    public final void put(Object key, Object obj) {
        MemoryCacheHelperHolder.getInstance().put(key, obj);
    }

    public final void remove(Object key) {
        MemoryCacheHelperHolder.getInstance().remove(key);
    }

    public final Object get(Object key) {
        return MemoryCacheHelperHolder.getInstance().get(key);
    }
}
