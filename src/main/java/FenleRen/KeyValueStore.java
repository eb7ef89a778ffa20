/*
 * A process-wide map from any key to any value, reached through one lazily created instance. get
 * returns null both for a missing key and for a key stored with null.
 */
package FenleRen;

import java.util.HashMap;

public final class KeyValueStore {
    private static KeyValueStore instance;
    private HashMap<Object, Object> store;

    static {
        instance = null;
    }

    private KeyValueStore() {
        this.store = new HashMap<>();
    }

    public final Object get(Object key) {
        if (this.store.containsKey(key)) {
            return this.store.get(key);
        }
        return null;
    }

    public final void put(Object key, Object value) {
        this.store.put(key, value);
    }

    public final void remove(Object key) {
        this.store.remove(key);
    }

    /**
     * Locking on the class, which the synchronized static method already does, means concurrent
     * first calls create the instance only once.
     */
    public static synchronized KeyValueStore getInstance() {
        KeyValueStore keyValueStore;
        synchronized (KeyValueStore.class) {
            if (instance == null) {
                instance = new KeyValueStore();
            }
            keyValueStore = instance;
        }
        return keyValueStore;
    }
}
