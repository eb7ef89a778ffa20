/*
 * Implements a map as a power-of-two table of singly linked bucket chains, with the null-key entry
 * kept in its own field outside the table. Lookups, puts and removals mix the key's hashCode
 * through secondaryHash and mask it with table.length - 1 to pick a bucket. size counts the
 * null-key entry too and drives doubling through threshold, while modCount grows on each
 * structural change for the iterators. Entry creation, value replacement and removal go through
 * protected hooks, which LinkedHashMap overrides to keep its ordered list in step.
 */
package com.baidu.java;

import FenleRen.EntryIterator;
import FenleRen.EntrySet;
import FenleRen.HashMapEntry;
import FenleRen.KeyIterator;
import FenleRen.KeySet;
import FenleRen.ValueCollection;
import FenleRen.ValueIterator;
import FenleRen.ViewUtils;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The SDK's own hash map: a table of chained buckets (its length a power of two) plus one entry
 * for the null key kept outside the table. Subclasses hook into entry creation, access and
 * removal (see LinkedHashMap).
 */
public class HashMap<K, V> extends AbstractMap<K, V> {

    private static final int MINIMUM_CAPACITY = 4;
    /**
     * Largest table length: 2^30 is the biggest power of two a positive int holds.
     */
    private static final int MAXIMUM_CAPACITY = 1 << 30;
    /**
     * Two-slot array shared by maps that are empty at construction; with threshold -1 the first
     * non-null put replaces it with a fresh four-slot table, so the shared array never holds an
     * entry.
     */
    private static final HashMapEntry[] EMPTY_TABLE = new HashMapEntry[MINIMUM_CAPACITY >>> 1];

    /**
     * Its length is always a power of two, so hash & (length - 1) is a valid index.
     */
    public HashMapEntry<K, V>[] table;
    public HashMapEntry<K, V> entryForNullKey;
    public int size;
    /**
     * Counts structural changes, so iterators notice changes made around them.
     */
    public int modCount;
    /**
     * The size at which the table doubles: three quarters of its length.
     */
    private int threshold;

    private Set<K> keySet;
    private Set<Map.Entry<K, V>> entrySet;
    private Collection<V> values;

    @SuppressWarnings("unchecked")
    public HashMap() {
        table = (HashMapEntry<K, V>[]) EMPTY_TABLE;
        // With -1, the check 0 > -1 in put passes, so the first non-null key grows the table.
        threshold = -1;
    }

    public HashMap(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("Capacity: " + capacity);
        }
        if (capacity == 0) {
            @SuppressWarnings("unchecked")
            HashMapEntry<K, V>[] empty = (HashMapEntry<K, V>[]) EMPTY_TABLE;
            table = empty;
            threshold = -1;
            return;
        }
        // Example: capacity 10 gives a 16-slot table with threshold 12, and capacity 1 is raised
        // to the 4-slot minimum.
        makeTable(tableSizeFor(Math.max(capacity, MINIMUM_CAPACITY)));
    }

    /**
     * The load factor is fixed at 0.75; the argument is only checked.
     */
    public HashMap(int capacity, float loadFactor) {
        this(capacity);
        // NaN needs its own test because every comparison with NaN is false.
        if (loadFactor <= 0 || Float.isNaN(loadFactor)) {
            throw new IllegalArgumentException("Load factor: " + loadFactor);
        }
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public V get(Object key) {
        HashMapEntry<K, V> e = getEntry(key);
        return e == null ? null : e.value;
    }

    @Override
    public boolean containsKey(Object key) {
        return getEntry(key) != null;
    }

    @Override
    public boolean containsValue(Object value) {
        // The null-key entry is outside the table, so it is checked first; the scan then visits
        // every slot, so it costs table length plus size.
        if (entryForNullKey != null && ViewUtils.isEqual(value, entryForNullKey.value)) {
            return true;
        }
        for (HashMapEntry<K, V> bucket : table) {
            for (HashMapEntry<K, V> e = bucket; e != null; e = e.next) {
                if (ViewUtils.isEqual(value, e.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public V put(K key, V value) {
        // A null key skips hashing: it is replaced in place, or added with size counted but no
        // resize check, since it takes no slot.
        if (key == null) {
            if (entryForNullKey != null) {
                // Replacing a value leaves modCount and size alone; preModify runs before setValue
                // so an access-ordered subclass can move the entry.
                preModify(entryForNullKey);
                return entryForNullKey.setValue(value);
            }
            modCount++;
            size++;
            addNewEntryForNullKey(value);
            return null;
        }
        // The mixed hash is stored in each entry and compared before equals, so most non-matching
        // entries are rejected without calling equals.
        int hash = secondaryHash(key.hashCode());
        int index = hash & (table.length - 1);
        for (HashMapEntry<K, V> e = table[index]; e != null; e = e.next) {
            if (e.hash == hash && key.equals(e.key)) {
                preModify(e);
                return e.setValue(value);
            }
        }
        modCount++;
        // This compares the size before this entry: with threshold 3 on a 4-slot table, the fifth
        // new key (old size 4) doubles it.
        if (size++ > threshold) {
            doubleCapacity();
            // The index must be recomputed because the mask changed with the table length.
            index = hash & (table.length - 1);
        }
        addNewEntry(key, value, hash, index);
        return null;
    }

    @Override
    public V remove(Object key) {
        if (key == null) {
            HashMapEntry<K, V> e = entryForNullKey;
            if (e == null) {
                return null;
            }
            entryForNullKey = null;
            modCount++;
            size--;
            postRemove(e);
            return e.value;
        }
        int hash = secondaryHash(key.hashCode());
        int index = hash & (table.length - 1);
        // prev trails e so unlink can splice e out; a null prev means e heads the bucket.
        for (HashMapEntry<K, V> e = table[index], prev = null; e != null; prev = e, e = e.next) {
            if (e.hash == hash && key.equals(e.key)) {
                unlink(index, prev, e);
                return e.value;
            }
        }
        return null;
    }

    @Override
    public void clear() {
        // On an empty map nothing changes, not even modCount; otherwise the table keeps its length
        // rather than shrinking.
        if (size != 0) {
            for (int i = 0; i < table.length; i++) {
                table[i] = null;
            }
            entryForNullKey = null;
            modCount++;
            size = 0;
        }
    }

    @Override
    public Set<K> keySet() {
        // Built on the first call and cached, so repeated calls return the same view object.
        if (keySet == null) {
            keySet = new KeySet(this, (byte) 0);
        }
        return keySet;
    }

    @Override
    public Collection<V> values() {
        if (values == null) {
            values = new ValueCollection(this, (byte) 0);
        }
        return values;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        if (entrySet == null) {
            entrySet = new EntrySet(this, (byte) 0);
        }
        return entrySet;
    }

    /**
     * Whether key maps to value (EntrySet.contains).
     */
    public boolean containsMapping(Object key, Object value) {
        HashMapEntry<K, V> e = getEntry(key);
        return e != null && ViewUtils.isEqual(value, e.value);
    }

    /**
     * Removes key only while it maps to value (EntrySet.remove).
     */
    public boolean removeMapping(Object key, Object value) {
        // Looks the key up twice, here and again in remove; only an exact key-and-value match
        // removes.
        if (!containsMapping(key, value)) {
            return false;
        }
        remove(key);
        return true;
    }

    @SuppressWarnings("unchecked")
    public Iterator<K> newKeyIterator() {
        // These are overridable factories; LinkedHashMap overrides all three to return its linked
        // iterators.
        return new KeyIterator(this, (byte) 0);
    }

    @SuppressWarnings("unchecked")
    public Iterator<V> newValueIterator() {
        return new ValueIterator(this, (byte) 0);
    }

    @SuppressWarnings("unchecked")
    public Iterator<Map.Entry<K, V>> newEntryIterator() {
        return new EntryIterator(this, (byte) 0);
    }

    // Hooks for subclasses

    /**
     * An existing entry is about to get a new value.
     */
    protected void preModify(HashMapEntry<K, V> e) {
    }

    /**
     * An entry has left the map.
     */
    protected void postRemove(HashMapEntry<K, V> e) {
    }

    /**
     * Puts a new entry at the head of bucket index.
     */
    protected void addNewEntry(K key, V value, int hash, int index) {
        // The newest entry goes at the head of the chain, linked to the old head, so insertion
        // takes constant time.
        table[index] = new HashMapEntry<K, V>(key, value, hash, table[index]);
    }

    protected void addNewEntryForNullKey(V value) {
        // Hash 0 and no next link: the null-key entry never joins a chain.
        entryForNullKey = new HashMapEntry<K, V>(null, value, 0, null);
    }

    /**
     * The entry of key, or null.
     */
    protected HashMapEntry<K, V> getEntry(Object key) {
        // Same bucket search as put and remove: the stored hash is matched first, then equals.
        if (key == null) {
            return entryForNullKey;
        }
        int hash = secondaryHash(key.hashCode());
        for (HashMapEntry<K, V> e = table[hash & (table.length - 1)]; e != null; e = e.next) {
            if (e.hash == hash && key.equals(e.key)) {
                return e;
            }
        }
        return null;
    }

    // Internals

    private void unlink(int index, HashMapEntry<K, V> prev, HashMapEntry<K, V> e) {
        if (prev == null) {
            // Removing the head of a chain means rewriting the table slot itself.
            table[index] = e.next;
        } else {
            prev.next = e.next;
        }
        modCount++;
        size--;
        postRemove(e);
    }

    @SuppressWarnings("unchecked")
    private void makeTable(int newCapacity) {
        table = (HashMapEntry<K, V>[]) new HashMapEntry[newCapacity];
        // Three quarters of newCapacity computed with shifts: 16 gives 8 + 4 = 12.
        threshold = (newCapacity >> 1) + (newCapacity >> 2);
    }

    /**
     * Doubles the table; each chain splits between its index and index + the old length.
     */
    private void doubleCapacity() {
        HashMapEntry<K, V>[] oldTable = table;
        int oldCapacity = oldTable.length;
        // At 2^30 slots the table stops growing and threshold stays the same, so later puts keep
        // reaching here and the chains just lengthen.
        if (oldCapacity == MAXIMUM_CAPACITY) {
            return;
        }
        int newCapacity = oldCapacity * 2;
        makeTable(newCapacity);
        if (size == 0) {
            return;
        }
        for (HashMapEntry<K, V> bucket : oldTable) {
            HashMapEntry<K, V> e = bucket;
            while (e != null) {
                HashMapEntry<K, V> next = e.next;
                // Example: hash 5 sits in slot 1 of a 4-slot table and moves to slot 5 of 8, while
                // hash 9 stays in slot 1. Each entry is pushed onto its new head, so chain order
                // reverses.
                int index = e.hash & (newCapacity - 1);
                e.next = table[index];
                table[index] = e;
                e = next;
            }
        }
    }

    private static int tableSizeFor(int capacity) {
        if (capacity > MAXIMUM_CAPACITY) {
            return MAXIMUM_CAPACITY;
        }
        int size = MINIMUM_CAPACITY;
        // Smallest power of two that is at least capacity, starting from 4: 10 gives 16. The cap
        // above keeps the shift from overflowing.
        while (size < capacity) {
            size <<= 1;
        }
        return size;
    }

    /**
     * Spreads the bits of a key's hash code, so keys whose codes differ only in high bits fall in
     * different buckets.
     */
    private static int secondaryHash(int h) {
        h ^= (h >>> 20) ^ (h >>> 12);
        h ^= (h >>> 7) ^ (h >>> 4);
        return h;
    }
}
