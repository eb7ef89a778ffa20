/*
 * Walks a HashMap through HashMapIterator and returns only each entry's key, with the same
 * fail-fast checks.
 */
package FenleRen;

import com.baidu.java.HashMap;

import java.util.Iterator;

public final class KeyIterator extends HashMapIterator implements Iterator {

    private KeyIterator(HashMap hashMap) {
        super(hashMap);
    }

    public KeyIterator(HashMap hashMap, byte ignored) {
        this(hashMap);
    }

    @Override
    public final Object next() {
        return nextEntry().key;
    }
}
