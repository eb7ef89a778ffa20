package FenleRen;

import java.util.HashMap;

public class UriRegistry {
    protected static HashMap<String, String> uriCache;
    protected static HashMap<String, CacheTableConfig> tableConfigs;

    static {
        uriCache = new HashMap<>();
        tableConfigs = new HashMap<>();
    }

    public static String buildUri(String authority, String databaseName, String tableName) {
        String key = databaseName + "/" + tableName;
        String uri = "content://" + authority + "/" + key;
        uriCache.put(key, uri);
        return uri;
    }

    public static CacheTableConfig getTableConfig(String key) {
        return tableConfigs.get(key);
    }
}
