/*
 * Iterates a LinkedHashMap in its linked order and returns only each entry's value, using the
 * shared fail-fast checks.
 */
package FenleRen;

import com.baidu.java.LinkedHashMap;

public final class LinkedValueIterator extends LinkedHashMapIterator {

    private LinkedValueIterator(LinkedHashMap linkedHashMap) {
        super(linkedHashMap, (byte) 0);
    }

    public LinkedValueIterator(LinkedHashMap linkedHashMap, byte ignored) {
        this(linkedHashMap);
    }

    @Override
    public final Object next() {
        return nextEntry().value;
    }
}
