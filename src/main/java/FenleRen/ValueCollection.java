/*
 * Live view of a HashMap's values; its size, lookups and clear go straight to the map. It has no
 * remove of its own, so AbstractCollection's remove goes through the iterator, which removes the
 * matching entry by key.
 */
package FenleRen;

import com.baidu.java.HashMap;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class ValueCollection extends AbstractCollection {

    private HashMap map;

    private ValueCollection(HashMap hashMap) {
        this.map = hashMap;
    }

    public ValueCollection(HashMap hashMap, byte ignored) {
        this(hashMap);
    }

    @Override
    public final Iterator iterator() {
        return this.map.newValueIterator();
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
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }
}
