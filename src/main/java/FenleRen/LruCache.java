/*
 * Size-bounded cache built on a LinkedHashMap created with its third argument true. size is the
 * sum of sizeOf over all entries (1 each by default) and is kept in step with the map under the
 * object lock. When size exceeds maxSize, trimToSize removes whatever entry the map reports as
 * eldest, one at a time. Every removal, whether evicted, replaced or removed, goes through
 * entryRemoved, which passes the old value to the subclass's recycleEldestEntry. get counts hits
 * and misses and can fill a miss through create, and trim shrinks maxSize by a fifth, down to
 * minSize.
 */
package FenleRen;

import com.baidu.java.LinkedHashMap;

import java.util.Map;
import java.util.Set;

public abstract class LruCache<K, V> {

    private static final String TAG = "LruCache2";
    public static final int DEFAULT_CACHE_MAX_SIZE = 60;
    public static final int DEFAULT_CACHE_MIN_SIZE = 10;
    private int createCount;

    private int evictionCount;

    private int hitCount;

    private final LinkedHashMap<K, V> map;
    private int maxSize = DEFAULT_CACHE_MAX_SIZE;
    private int minSize = DEFAULT_CACHE_MIN_SIZE;
    private int missCount;
    private int putCount;
    private int size;

    public LruCache() {
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    /**
     * Requires maxSize above 0 and minSize below it: (2, 0) passes, while (10, 10) throws.
     */
    public LruCache(int maxSize, int minSize) {
        if (maxSize <= 0 || minSize >= maxSize) {
            throw new IllegalArgumentException("maxSize <= 0 || minSize >= maxSize");
        }
        this.maxSize = maxSize;
        this.minSize = minSize;
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    /**
     * 获取缓存中所有的key
     */
    public Set<K> keySet() {
        return map.keySet();
    }

    /**
     * 返回当前key的缓存值，如果没有则从create方法返回其值。
     * 如果缓存中查询到了，记录缓存命中值
     * 如果缓存中没有查询到，则返回create中的数据
     * <p>
     * 即 缓存中有，从缓存中直接获取，并记录命中了；缓存中没有，调用create方法获取对应的值
     */
    public final V get(K key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        V mapValue;
        synchronized (this) {
            mapValue = this.map.get(key);
            if (mapValue != null) {
                this.hitCount++;
                return mapValue;
            }
            this.missCount++;
        }
        // create runs outside the lock, so another thread may store the key meanwhile; by default
        // create returns null, so a miss returns null.
        V createdValue = create(key);
        if (createdValue == null) {
            return null;
        }
        synchronized (this) {
            this.createCount++;
            mapValue = this.map.put(key, createdValue);
            if (mapValue != null) {
                this.map.put(key, mapValue);
            } else {
                this.size += safeSizeOf(key, createdValue);
            }
        }
        // 已有旧值时保留旧值，并回收新创建的值
        if (mapValue != null) {
            entryRemoved(false, key, createdValue, mapValue);
            return mapValue;
        }
        trimToSize(this.maxSize);
        return createdValue;
    }


    public final V put(K key, V value) {
        V previous;
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        // Eviction runs before the new entry is counted, so after adding a new key, size can be
        // one above maxSize until the next trim; with maxSize 2 and two entries held, a third put
        // leaves three.
        trimToSize(this.maxSize);
        synchronized (this) {
            this.putCount++;
            this.size += safeSizeOf(key, value);
            previous = this.map.put(key, value);
            if (previous != null) {
                this.size -= safeSizeOf(key, previous);
            }
            // 触发map的eldest()执行排序
            map.get(key);
        }
        if (previous != null) {
            // The replaced value is handed to recycleEldestEntry.
            entryRemoved(false, key, previous, value);
        }
        return previous;

    }

    public void boom() {
        // Raises the limit by one without evicting anything or taking the lock.
        this.maxSize++;
    }

    /**
     * 根据缓冲大小，保留最大缓冲
     */
    public void trimToSize(int maxSize) {
        // The argument also becomes the new maxSize, so evictAll restores the previous maxSize afterwards.
        this.maxSize = maxSize;
        LogUtil.debug(TAG, "trimToSize : " + maxSize + ", original size : " + this.size);

        while (true) {
            Object key;
            Object value;
            synchronized (this) {
                // size 与 map 状态不一致时退出
                if (this.size < 0 || (this.map.isEmpty() && this.size != 0)) {
                    break;
                }
                if (this.size <= maxSize) {
                    break;
                }
                // Removes one entry per pass and calls entryRemoved outside the lock, so a slow
                // recycle does not block other cache calls.
                Map.Entry toEvict = this.map.eldest();
                if (toEvict == null) {
                    break;
                }
                key = toEvict.getKey();
                value = toEvict.getValue();
                this.map.remove(key);
                this.size -= safeSizeOf((K) key, (V) value);
                this.evictionCount++;
            }
            entryRemoved(true, (K) key, (V) value, null);
        }
        LogUtil.debug(TAG, "trimToSize : " + maxSize + ", final size : " + this.size);
    }

    public void trim() {
        // Shrinks the limit by a fifth, rounded down, but not below minSize: from 60 with minSize
        // 10 it goes 48, 38, 30, 24, 19, 15, 12, then stays at 10.
        this.maxSize = Math.max((int) (this.maxSize * 0.8), this.minSize);
        trimToSize(this.maxSize);
    }

    /**
     * 删除当前的缓存
     */
    public final V remove(K key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        V previous;
        synchronized (this) {
            previous = this.map.remove(key);
            if (previous != null) {
                this.size -= safeSizeOf(key, previous);
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous, null);
        }

        return previous;
    }

    /**
     * Holds the lock while recycling, so recycleEldestEntry calls on one cache never overlap; it
     * runs for evictions, replacements and removals alike.
     */
    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
        synchronized (this) {
            recycleEldestEntry(oldValue);
        }
    }

    /**
     * 子类可以重写它来计算丢失的值。
     */
    protected V create(K key) {
        return null;
    }

    /**
     * 安全的获取对象的大小
     */
    private int safeSizeOf(K key, V value) {
        int lSizeOf = sizeOf(key, value);
        if (lSizeOf >= 0) {
            return lSizeOf;
        }
        // A negative size would corrupt the running total, so this fails instead.
        throw new IllegalStateException("Negative size: " + key + "=" + value);
    }


    /**
     * The default weight of 1 makes size a count of entries.
     */
    protected int sizeOf(K key, V value) {
        return 1;
    }

    public final synchronized void setMaxSize(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("the maxSize can not less than zero");
        }
        // Takes effect at the next put, create-filled get or trim; nothing is evicted here.
        this.maxSize = maxSize;
    }

    public final void evictAll() {
        int lMaxSize = this.maxSize;
        // With -1 as the limit no size fits, so entries are removed until the map reports no
        // eldest entry.
        trimToSize(-1);
        this.maxSize = lMaxSize;
    }

    public final synchronized int size() {
        return this.size;
    }

    public final synchronized int maxSize() {
        return this.maxSize;
    }

    public final synchronized int hitCount() {
        return this.hitCount;
    }

    public final synchronized int missCount() {
        return this.missCount;
    }

    public final synchronized int createCount() {
        return this.createCount;
    }

    public final synchronized int putCount() {
        return this.putCount;
    }

    public final synchronized int evictionCount() {
        return this.evictionCount;
    }

    public final synchronized Map<K, V> snapshot() {
        return new LinkedHashMap<>(this.map);
    }

    @Override
    public final synchronized String toString() {
        int accesses;
        int hitPercent;
        accesses = this.hitCount + this.missCount;
        if (accesses != 0) {
            // Integer percentage, rounded down: 3 hits and 1 miss give 300 / 4 = 75.
            hitPercent = (this.hitCount * 100) / accesses;
        } else {
            hitPercent = 0;
        }
        return String.format("LruCache2[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]", Integer.valueOf(this.maxSize),
                Integer.valueOf(this.hitCount), Integer.valueOf(this.missCount), Integer.valueOf(hitPercent));
    }

    public final synchronized int getHitRate() {
        int accesses;
        int hitPercent;
        accesses = this.hitCount + this.missCount;
        // Same calculation as toString, returning 0 before any access.
        if (accesses != 0) {
            hitPercent = (this.hitCount * 100) / accesses;
        } else {
            hitPercent = 0;
        }
        return hitPercent;
    }

    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    /**
     * Called under the cache lock with each value that leaves the map; subclasses free or reuse it
     * here.
     */
    public abstract void recycleEldestEntry(V v);
}
