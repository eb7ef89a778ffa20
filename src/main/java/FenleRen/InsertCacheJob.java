/*
 * Inserts one prepared row into the cache table; because key is UNIQUE, the insert only succeeds
 * once any row with that key is gone.
 */
package FenleRen;

import android.content.ContentValues;

import com.baidu.music.manager.Job;

public final class InsertCacheJob extends Job {

    private final ContentValues values;
    private CacheDbHelper helper;

    public InsertCacheJob(CacheDbHelper helper, ContentValues contentValues) {
        this.helper = helper;
        this.values = contentValues;
    }

    @Override
    protected final void run() {
        this.helper.database.insert("cache", null, this.values);
    }
}
