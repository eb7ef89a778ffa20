/*
 * Deletes every row of the cache table, since a null where clause matches all rows.
 */
package FenleRen;

import com.baidu.music.manager.Job;

public final class ClearCacheJob extends Job {

    private CacheDbHelper helper;

    public ClearCacheJob(CacheDbHelper helper) {
        this.helper = helper;
    }

    @Override
    protected final void run() {
        this.helper.database.delete("cache", null, null);
    }
}
