/*
 * Holds a cacheable object with its entry time and validity period, and turns that object into
 * cache text through buildCacheData, giving null when no object is set.
 */
package FenleRen;

public final class CacheEntry {
    private CacheableObject data;
    private long enterTime;
    public long validTime;

    public CacheEntry() {
    }

    public final String getCacheData() {
        return this.data == null ? null : this.data.buildCacheData();
    }

    public CacheEntry(CacheableObject cacheableObject, long enterTime, long validTime) {
        this.data = cacheableObject;
        this.enterTime = enterTime;
        this.validTime = validTime;
    }

    @Override
    public final String toString() {
        // The key and lastUsedTime parts are printed as the literals null and 0 rather than taken
        // from fields.
        return "CacheEntry [object=" + this.data + ", key=" + null + ", enterTime=" + this.enterTime + ", validTime=" + this.validTime + ", lastUsedTime=" + 0 + "]";
    }
}
