/*
 * Shared cursor for LinkedHashMap iterators: it starts at header.before and keeps following before
 * links until it comes back to the header sentinel. An empty list, where header.before is the
 * header, therefore yields nothing. Like HashMapIterator it fails fast on changes made outside its
 * own remove, but here remove checks the mod count before checking that next was called.
 */
package FenleRen;

import com.baidu.java.LinkedHashMap;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedHashMapIterator<T> implements Iterator<T> {

    private LinkedHashMap map;

    private int expectedModCount;
    private LinkedHashMapEntry lastReturned;
    private LinkedHashMapEntry next;

    private LinkedHashMapIterator(LinkedHashMap linkedHashMap) {
        this.map = linkedHashMap;
        this.next = linkedHashMap.header.before;
        this.lastReturned = null;
        this.expectedModCount = linkedHashMap.modCount;
    }

    LinkedHashMapIterator(LinkedHashMap linkedHashMap, byte ignored) {
        this(linkedHashMap);
    }

    @Override
    public final boolean hasNext() {
        return this.next != this.map.header;
    }

    final LinkedHashMapEntry nextEntry() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        LinkedHashMapEntry entry = this.next;
        // Reaching the header means the list is used up.
        if (entry == this.map.header) {
            throw new NoSuchElementException();
        }
        LinkedHashMapEntry before = entry.before;
        this.next = before;
        this.lastReturned = entry;
        return entry;
    }

    @Override
    public final void remove() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else if (this.lastReturned == null) {
            throw new IllegalStateException();
        } else {
            this.map.remove(this.lastReturned.key);
            this.lastReturned = null;
            // Resyncing lets iteration continue after this iterator's own removal.
            this.expectedModCount = this.map.modCount;
        }
    }
}
