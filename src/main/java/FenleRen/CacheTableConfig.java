/*
 * Describes one cache database by name and table list at version 1. It hands out one
 * CacheDatabaseHelper per database name, shared across all instances, created lazily under a
 * class-wide lock.
 */
package FenleRen;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public class CacheTableConfig {
    /**
     * Keyed by database name only, so two configs with the same name but different tables share
     * whichever helper was created first.
     */
    private static HashMap<String, CacheDatabaseHelper> helperCache;
    private String databaseName;
    private List<String> tableNames;
    private int version;

    public CacheTableConfig(String databaseName, List<String> tableNames) {
        this.databaseName = databaseName;
        this.tableNames = tableNames;
        this.version = 1;
    }

    public final CacheDatabaseHelper getHelper(Context context) {
        CacheDatabaseHelper databaseHelper;
        synchronized (CacheTableConfig.class) {
            if (helperCache == null) {
                helperCache = new HashMap<>();
            }
            databaseHelper = helperCache.get(this.databaseName);
            if (databaseHelper == null) {
                databaseHelper = new CacheDatabaseHelper(context, this.databaseName, this.version, this.tableNames);
                helperCache.put(this.databaseName, databaseHelper);
            }
        }
        return databaseHelper;
    }
}
