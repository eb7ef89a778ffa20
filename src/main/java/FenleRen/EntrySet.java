/*
 * Live set view of a HashMap's entries: every operation reads or changes the map itself. contains
 * and remove accept only Map.Entry objects and match both key and value, so an entry whose key is
 * present with a different value is neither found nor removed. Any other object gives false. The
 * byte constructor argument is ignored.
 */
package FenleRen;

import com.baidu.java.HashMap;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {

    private HashMap map;

    private EntrySet(HashMap hashMap) {
        this.map = hashMap;
    }

    public EntrySet(HashMap hashMap, byte ignored) {
        this(hashMap);
    }

    @Override
    public final Iterator iterator() {
        return this.map.newEntryIterator();
    }

    @Override
    public final boolean contains(Object obj) {
        boolean z;
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            z = this.map.containsMapping(entry.getKey(), entry.getValue());
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean remove(Object obj) {
        boolean z;
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            z = this.map.removeMapping(entry.getKey(), entry.getValue());
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.size == 0;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }
}
