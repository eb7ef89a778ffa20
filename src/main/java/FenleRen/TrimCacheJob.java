/*
 * Deletes cache rows matching a raw where clause with no bound arguments, as built by
 * CacheManager's trim step.
 */
package FenleRen;

import com.baidu.music.manager.Job;

public final class TrimCacheJob extends Job {

    private CacheDbHelper helper;
    private final String whereClause;

    public TrimCacheJob(CacheDbHelper helper, String str) {
        this.helper = helper;
        this.whereClause = str;
    }

    @Override
    protected final void run() {
        this.helper.database.delete("cache", this.whereClause, null);
    }
}
