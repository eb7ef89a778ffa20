/*
 * Supplies shared collection logic for a map that exposes its storage through index-based hooks.
 * Subclasses provide size, lookup by key or value, entry access by index, put, remove and
 * set-value; this class builds arrays and a cached key set on top of those hooks. The static
 * helpers do retain-all on a map's keys and equality checks for set views.
 */
package FenleRen;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class MapCollections<K, V> {
    public MapEntrySet entrySet;
    public MapValuesCollection values;
    private MapKeySet keySet;

    protected MapCollections() {
    }

    /**
     * Removes, through the key-set iterator, every key not contained in collection and reports
     * whether the size changed; e.g. keys {a,b,c} with collection [a] removes b and c and returns
     * true, while [a,b,c] returns false.
     */
    public static <K, V> boolean retainKeys(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        Iterator<K> iterator = map.keySet().iterator();
        while(iterator.hasNext()) {
            if(collection.contains(iterator.next())) {
                continue;
            }

            iterator.remove();
        }

        return oldSize != map.size();
    }

    public abstract void  clear();

    public abstract int  colGetKeyIndex(Object key);

    public abstract int  colGetValueIndex(Object value);

    public abstract Map<K, V>  colGetMap();

    public abstract int  colGetSize();

    public abstract Object  colGetEntry(int index, int offset);

    public abstract void  colPut(K key, V value);

    public abstract void  colRemoveAt(int index);

    public abstract V  colSetValue(int index, V value);

    /**
     * Builds a fresh array of colGetSize() elements, each taken from colGetEntry(index, offset)
     * with offset passed unchanged; an empty map yields a zero-length array.
     */
    public final Object[] toArray(int offset) {
        int size = this.colGetSize();
        Object[] result = new Object[size];
        int index = 0;
        while(index < size) {
            result[index] = this.colGetEntry(index, offset);
            ++index;
        }

        return result;
    }

    public final <T> T[] toTypedArray(T[] array, int offset) {
        Object[] result;
        int size = this.colGetSize();
        // An array that is too small is replaced by a new one of the same component type and exact
        // size; otherwise the caller's array is filled in place.
        if(array.length < size) {
            result = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
        }
        else {
            result = array;
        }

        int index = 0;
        while(index < size) {
            result[index] = this.colGetEntry(index, offset);
            ++index;
        }

        // When the given array is longer, the slot just past the data is nulled to mark the end;
        // e.g. size 2 in a length-5 array sets index 2 to null and leaves 3 and 4 untouched.
        if(result.length > size) {
            result[size] = null;
        }

        return (T[]) result;
    }

    /**
     * True for the same reference, false for non-sets, otherwise true only when sizes match and
     * set contains every element of object; a ClassCastException or NullPointerException from
     * containsAll counts as not equal.
     */
    public static <T> boolean setsEqual(Set<T> set, Object object) {
        boolean equal = true;
        if(set == object) {
            return equal;
        }

        try {
            if(!(object instanceof Set)) {
                return false;
            }

            if(set.size() == ((Set)object).size() && set.containsAll(((Set)object))) {
                return equal;
            }

            equal = false;
        }
        catch(ClassCastException castException) {
            return false;
        }
        catch(NullPointerException nullPointerException) {
            return false;
        }

        return equal;
    }

    public final Set<K> getKeySet() {
        // Created on first use and reused afterwards, so repeated calls return the same view.
        if(this.keySet == null) {
            this.keySet = new MapKeySet(this);
        }

        return this.keySet;
    }
}
