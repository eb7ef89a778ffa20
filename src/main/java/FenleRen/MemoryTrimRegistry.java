package FenleRen;

import com.facebook.common.memory.MemoryTrimType;

import java.util.HashSet;
import java.util.Set;

public final class MemoryTrimRegistry implements MemoryTrimRegistrar {
    private static MemoryTrimRegistry instance;
    /**
     * A set, so a trimmable registered twice is trimmed once. Nothing is ever removed.
     */
    private Set<MemoryTrimmable> listeners = new HashSet<>();

    public static synchronized MemoryTrimRegistry getInstance() {
        if (instance == null) {
            instance = new MemoryTrimRegistry();
        }
        return instance;
    }

    @Override
    public final void register(MemoryTrimmable memoryTrimmable) {
        // Null registrations are ignored.
        if (memoryTrimmable != null) {
            this.listeners.add(memoryTrimmable);
        }
    }

    /**
     * Order across listeners is unspecified because the set is hashed.
     */
    public final void trimAll(MemoryTrimType memoryTrimType) {
        for (MemoryTrimmable memoryTrimmable : this.listeners) {
            memoryTrimmable.trim(memoryTrimType);
        }
    }
}
