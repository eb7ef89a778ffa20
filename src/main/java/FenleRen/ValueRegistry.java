/*
 * Lazily built shared instance that holds a public String-to-Integer map.
 */
package FenleRen;

import java.util.HashMap;
import java.util.Map;

public class ValueRegistry {
    private static volatile ValueRegistry instance;
    public Map<String, Integer> map;

    private ValueRegistry() {
        this.map = new HashMap<>();
    }

    public static ValueRegistry getInstance() {
        if (instance == null) {
            synchronized (ValueRegistry.class) {
                if (instance == null) {
                    instance = new ValueRegistry();
                }
            }
        }

        return instance;
    }

    /**
     * Takes the value first, then the key; a repeated key replaces the old value.
     */
    public final void put(int value, String key) {
        this.map.put(key, value);
    }
}
