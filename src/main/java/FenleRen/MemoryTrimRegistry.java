/*
 * Process-wide registry of memory trimmables. trimAll passes one trim type to every registered
 * trimmable, and a null registration is ignored.
 */
package FenleRen;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;

import java.util.HashSet;
import java.util.Set;

public final class MemoryTrimRegistry implements MemoryTrimmableRegistry {
    private static MemoryTrimRegistry instance;
    /**
     * A set, so a trimmable registered twice is trimmed once.
     */
    private Set<MemoryTrimmable> listeners = new HashSet<>();

    /**
     * Declared synchronized so that lazy creation yields a single instance even when threads race.
     */
    public static synchronized MemoryTrimRegistry getInstance() {
        if (instance == null) {
            instance = new MemoryTrimRegistry();
        }
        return instance;
    }

    @Override
    public final void registerMemoryTrimmable(MemoryTrimmable memoryTrimmable) {
        if (memoryTrimmable != null) {
            this.listeners.add(memoryTrimmable);
        }
    }

    @Override
    public final void unregisterMemoryTrimmable(MemoryTrimmable memoryTrimmable) {
        // Removing a trimmable that was never registered leaves the set unchanged.
        this.listeners.remove(memoryTrimmable);
    }

    public final void trimAll(MemoryTrimType memoryTrimType) {
        // Trimmables are visited in hash order, not registration order. A trimmable that registers
        // or unregisters from inside trim() can make this iteration throw
        // ConcurrentModificationException.
        for (MemoryTrimmable memoryTrimmable : this.listeners) {
            memoryTrimmable.trim(memoryTrimType);
        }
    }
}
