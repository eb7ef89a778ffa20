/*
 * Walks a HashMap's entries and returns the entry objects themselves, so setValue on them changes
 * the map.
 */
package FenleRen;

import com.baidu.java.HashMap;

import java.util.Iterator;

public final class EntryIterator extends HashMapIterator implements Iterator {

    private EntryIterator(HashMap hashMap) {
        super(hashMap);
    }

    public EntryIterator(HashMap hashMap, byte ignored) {
        this(hashMap);
    }

    @Override
    public final Object next() {
        return nextEntry();
    }
}
