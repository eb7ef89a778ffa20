package FenleRen;

public interface CacheableObject {
    String buildCacheData();

    boolean isCacheable();
}
