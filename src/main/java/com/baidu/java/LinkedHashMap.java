package com.baidu.java;

import FenleRen.HashMapEntry;
import FenleRen.LinkedEntryIterator;
import FenleRen.LinkedHashMapEntry;
import FenleRen.LinkedKeyIterator;
import FenleRen.LinkedValueIterator;

import java.util.Iterator;
import java.util.Map;

/**
 * The SDK's hash map that also keeps its entries in a circular list through the header: from
 * header.before, following before links, come the eldest to the youngest entry. The order is that
 * of insertion, or with accessOrder that of last access (get or put), which LruCache uses to find
 * the least recently used entry.
 */
public class LinkedHashMap<K, V> extends HashMap<K, V> {

    public LinkedHashMapEntry<K, V> header;

    private final boolean accessOrder;

    public LinkedHashMap(int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor);
        header = new LinkedHashMapEntry<K, V>();
        this.accessOrder = accessOrder;
    }

    /**
     * A copy in insertion order of map's entries.
     */
    public LinkedHashMap(Map<? extends K, ? extends V> map) {
        this(map.size(), 0.75f, false);
        putAll(map);
    }

    /**
     * The eldest entry (least recently used with accessOrder), or null when the map is empty.
     */
    public Map.Entry<K, V> eldest() {
        LinkedHashMapEntry<K, V> eldest = header.before;
        return eldest != header ? eldest : null;
    }

    @Override
    public V get(Object key) {
        HashMapEntry<K, V> e = getEntry(key);
        if (e == null) {
            return null;
        }
        if (accessOrder) {
            makeYoungest((LinkedHashMapEntry<K, V>) e);
        }
        return e.value;
    }

    @Override
    public void clear() {
        super.clear();
        // Unlinks every entry, so iterators still holding one find no neighbours.
        for (LinkedHashMapEntry<K, V> e = header.before; e != header; ) {
            LinkedHashMapEntry<K, V> next = e.before;
            e.before = null;
            e.after = null;
            e = next;
        }
        header.before = header;
        header.after = header;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Iterator<K> newKeyIterator() {
        return new LinkedKeyIterator(this, (byte) 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Iterator<V> newValueIterator() {
        return new LinkedValueIterator(this, (byte) 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Iterator<Map.Entry<K, V>> newEntryIterator() {
        return new LinkedEntryIterator(this, (byte) 0);
    }

    @Override
    protected void addNewEntry(K key, V value, int hash, int index) {
        LinkedHashMapEntry<K, V> youngest = header.after;
        LinkedHashMapEntry<K, V> e = new LinkedHashMapEntry<K, V>(key, value, hash, table[index], header, youngest);
        table[index] = e;
        youngest.before = e;
        header.after = e;
    }

    @Override
    protected void addNewEntryForNullKey(V value) {
        LinkedHashMapEntry<K, V> youngest = header.after;
        LinkedHashMapEntry<K, V> e = new LinkedHashMapEntry<K, V>(null, value, 0, null, header, youngest);
        entryForNullKey = e;
        youngest.before = e;
        header.after = e;
    }

    @Override
    protected void preModify(HashMapEntry<K, V> e) {
        if (accessOrder) {
            makeYoungest((LinkedHashMapEntry<K, V>) e);
        }
    }

    @Override
    protected void postRemove(HashMapEntry<K, V> e) {
        LinkedHashMapEntry<K, V> entry = (LinkedHashMapEntry<K, V>) e;
        entry.after.before = entry.before;
        entry.before.after = entry.after;
        entry.before = null;
        entry.after = null;
    }

    /**
     * Moves e to the young end of the list; a change of order counts as a change of the map.
     */
    private void makeYoungest(LinkedHashMapEntry<K, V> e) {
        if (header.after == e) {
            return;
        }
        e.after.before = e.before;
        e.before.after = e.after;
        LinkedHashMapEntry<K, V> youngest = header.after;
        e.before = header;
        e.after = youngest;
        youngest.before = e;
        header.after = e;
        modCount++;
    }
}
