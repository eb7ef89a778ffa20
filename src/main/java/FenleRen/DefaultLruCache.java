/*
 * LRU cache with max size 2 and min size 0 that ignores removed values.
 */
package FenleRen;

final class DefaultLruCache extends LruCache {

    @Override
    public final void recycleEldestEntry(Object obj) {
    }

    DefaultLruCache() {
        super(2, 0);
    }
}
