/*
 * Deletes cache rows whose key equals the first argument; the clause has one placeholder, so
 * CacheManager passes a one-element array.
 */
package FenleRen;

import com.baidu.music.manager.Job;

public final class DeleteByKeysJob extends Job {

    private CacheDbHelper helper;
    private final String[] whereArgs;

    public DeleteByKeysJob(CacheDbHelper helper, String[] strArray) {
        this.helper = helper;
        this.whereArgs = strArray;
    }

    @Override
    protected final void run() {
        this.helper.database.delete("cache", "key=?", this.whereArgs);
    }
}
