/*
 * Hash map node that also sits in a doubly linked list through its before and after links.
 */
package FenleRen;

public final class LinkedHashMapEntry<K, V> extends HashMapEntry<K, V> {

    public LinkedHashMapEntry<K, V> after;

    public LinkedHashMapEntry<K, V> before;

    /**
     * A self-linked node with null key and value, suited to act as the list's sentinel header.
     */
    public LinkedHashMapEntry() {
        super(null, null, 0, null);
        this.after = this;
        this.before = this;
    }

    public LinkedHashMapEntry(K k, V v, int i, HashMapEntry<K, V> hashMapEntry,
                              LinkedHashMapEntry<K, V> linkedHashMapEntry,
                              LinkedHashMapEntry<K, V> linkedHashMapEntry2) {
        super(k, v, i, hashMapEntry);
        this.before = linkedHashMapEntry;
        this.after = linkedHashMapEntry2;
    }

}
