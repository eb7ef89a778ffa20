/*
 * Live set view of a HashMap's keys; its size, lookups, removal and clear all go straight to the
 * map.
 */
package FenleRen;

import com.baidu.java.HashMap;

import java.util.AbstractSet;
import java.util.Iterator;

public final class KeySet extends AbstractSet {

    private HashMap map;

    private KeySet(HashMap hashMap) {
        this.map = hashMap;
    }

    public KeySet(HashMap hashMap, byte ignored) {
        this(hashMap);
    }

    @Override
    public final Iterator iterator() {
        return this.map.newKeyIterator();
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
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean remove(Object obj) {
        // Success is judged by the size change, whatever map.remove returns: for example, 5 before
        // and 4 after means a key was removed.
        int i = this.map.size;
        this.map.remove(obj);
        return this.map.size != i;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }
}
