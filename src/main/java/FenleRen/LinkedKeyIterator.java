/*
 * Iterates a LinkedHashMap in its linked order and returns only each entry's key, using the shared
 * fail-fast checks.
 */
package FenleRen;

import com.baidu.java.LinkedHashMap;

public final class LinkedKeyIterator extends LinkedHashMapIterator {

    private LinkedKeyIterator(LinkedHashMap linkedHashMap) {
        super(linkedHashMap, (byte) 0);
    }

    public LinkedKeyIterator(LinkedHashMap linkedHashMap, byte ignored) {
        this(linkedHashMap);
    }

    @Override
    public final Object next() {
        return nextEntry().key;
    }
}
