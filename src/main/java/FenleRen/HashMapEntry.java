/*
 * Bucket node for a hash map: it stores the key, its precomputed hash and the value, plus next,
 * the following node in the same bucket's chain.
 */
package FenleRen;

import java.util.Map;

public class HashMapEntry<K, V> implements Map.Entry<K, V> {

    public final int hash;

    public final K key;

    public HashMapEntry<K, V> next;
    public V value;

    public HashMapEntry(K k, V v, int i, HashMapEntry<K, V> hashMapEntry) {
        this.key = k;
        this.value = v;
        this.hash = i;
        this.next = hashMapEntry;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    @Override
    public final V setValue(V v) {
        V v2 = this.value;
        this.value = v;
        return v2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        // Equal only when both key and value match through ViewUtils.isEqual; any object that is
        // not a Map.Entry is unequal.
        if (ViewUtils.isEqual(entry.getKey(), this.key) && ViewUtils.isEqual(entry.getValue(), this.value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the Map.Entry rule of key hash XOR value hash, with null as 0; for example, key
        // hash 5 and value hash 3 give 6.
        int hashCode = 0;
        int hashCode2 = this.key == null ? 0 : this.key.hashCode();
        if (this.value != null) {
            hashCode = this.value.hashCode();
        }
        return hashCode2 ^ hashCode;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
