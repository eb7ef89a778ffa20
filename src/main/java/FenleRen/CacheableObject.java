package FenleRen;

public interface CacheableObject {
    String buildCacheData();

    boolean isCacheable();

    /**
     * Fills the object from data that buildCacheData gave.
     */
    CacheableObject parseCacheData(String cacheData);
}
