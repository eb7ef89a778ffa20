/*
 * Shared cursor for the HashMap key, value and entry iterators. It starts at the map's null-key
 * entry if present, otherwise at the first non-empty bucket. It then follows each bucket's chain
 * before scanning forward, and index always points at the next bucket to scan. It records modCount
 * at creation and fails fast if the map changes other than through remove.
 */
package FenleRen;

import com.baidu.java.HashMap;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public abstract class HashMapIterator {

    private HashMapEntry lastReturned;

    private HashMap map;
    private int modCount;
    private HashMapEntry next;

    private int index;

    HashMapIterator(HashMap hashMap) {
        this.map = hashMap;
        this.next = hashMap.entryForNullKey;
        this.modCount = hashMap.modCount;
        if (this.next == null) {
            HashMapEntry[] arr = hashMap.table;
            HashMapEntry hashMapEntry = null;
            int i = 0;
            // With buckets [null, A, null, B], the loop stops at A with i equal to 2, so the next
            // scan starts at bucket 2 and reaches B.
            while (hashMapEntry == null && i < arr.length) {
                int i2 = i + 1;
                hashMapEntry = arr[i];
                i = i2;
            }
            this.index = i;
            this.next = hashMapEntry;
        }
    }

    public boolean hasNext() {
        return this.next != null;
    }

    final HashMapEntry nextEntry() {
        if (this.map.modCount != this.modCount) {
            throw new ConcurrentModificationException();
        } else if (this.next == null) {
            throw new NoSuchElementException();
        } else {
            HashMapEntry hashMapEntry = this.next;
            HashMapEntry[] arr = this.map.table;
            HashMapEntry hashMapEntry2 = hashMapEntry.next;
            while (hashMapEntry2 == null && this.index < arr.length) {
                int i = this.index;
                this.index = i + 1;
                hashMapEntry2 = arr[i];
            }
            this.next = hashMapEntry2;
            this.lastReturned = hashMapEntry;
            return hashMapEntry;
        }
    }

    public void remove() {
        if (this.lastReturned == null) {
            throw new IllegalStateException();
        } else if (this.map.modCount != this.modCount) {
            throw new ConcurrentModificationException();
        } else {
            this.map.remove(this.lastReturned.key);
            this.lastReturned = null;
            // Resyncs so this iterator's own removal does not trip the next check.
            this.modCount = this.map.modCount;
        }
    }
}
