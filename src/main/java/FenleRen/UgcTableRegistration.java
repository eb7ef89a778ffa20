package FenleRen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UgcTableRegistration extends UriRegistry {
    // Registers the UGC tables and maps each table URI to the shared cache config
    static {
        buildUri("com.ss.android.auto.ugc", "ugc_module.db", "ugc_feed_video");
        buildUri("com.ss.android.auto.ugc", "ugc_module.db", "ugc_activity");
        String[] tables = new String[]{"ugc_feed_video", "ugc_activity"};
        List<String> tableStringList = new ArrayList();
        tableStringList.addAll(Arrays.asList(tables));
        CacheTableConfig cacheTableConfig = new CacheTableConfig("ugc_module.db", tableStringList);
        // The bound 2 must match tables.length. Both table URIs map to the same config instance,
        // looked up by "ugc_module.db/" plus the table name.
        for (int i = 0; i < 2; i++) {
            tableConfigs.put(uriCache.get("ugc_module.db/" + tables[i]), cacheTableConfig);
        }
    }

    /**
     * Declared here so that a lookup through this class runs the static block above first; the
     * inherited UriRegistry.getTableConfig alone would not initialise this class.
     */
    public static CacheTableConfig getTableConfig(String key) {
        return UriRegistry.getTableConfig(key);
    }
}
