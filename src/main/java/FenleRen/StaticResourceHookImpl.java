package FenleRen;

import com.ss.android.event.BasicEventHook$StaticResHook;

/**
 * All calls go to the shared MemoryCacheHelper instance, so entries are visible to its other
 * users.
 */
public final class StaticResourceHookImpl implements BasicEventHook$StaticResHook {
    public final void put(Object key, Object obj) {
        MemoryCacheHelper.getInstance().put(key, obj);
    }

    public final void remove(Object key) {
        MemoryCacheHelper.getInstance().remove(key);
    }

    public final Object get(Object key) {
        return MemoryCacheHelper.getInstance().get(key);
    }
}
