/*
 * Iterates a LinkedHashMap in its linked order and returns each LinkedHashMapEntry itself rather
 * than its key or value.
 */
package FenleRen;

import com.baidu.java.LinkedHashMap;

public final class LinkedEntryIterator extends LinkedHashMapIterator {

    private LinkedEntryIterator(LinkedHashMap linkedHashMap) {
        super(linkedHashMap, (byte) 0);
    }

    public LinkedEntryIterator(LinkedHashMap linkedHashMap, byte ignored) {
        this(linkedHashMap);
    }

    @Override
    public final Object next() {
        return nextEntry();
    }
}
