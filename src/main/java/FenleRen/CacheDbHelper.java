/*
 * Process-wide SQLite helper for the cache table that CacheManager's jobs write to. getInstance
 * builds one instance with double-checked locking on a volatile field. The constructor opens the
 * writable database at once and leaves database null if opening fails. The job classes use the
 * database field directly, and onUpgrade drops and recreates the table, so raising the schema
 * version discards every cached row.
 */
package FenleRen;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDbHelper extends SQLiteOpenHelper {
    private static volatile CacheDbHelper instance = null;
    /**
     * Row limit used by CacheManager's trim query; rows beyond it with the oldest last_used_time
     * are deleted.
     */
    public static int maxEntries = 200;
    SQLiteDatabase database = null;

    private CacheDbHelper(Context context) {
        super(context, "baidu_cache.db", null, 2);
        try {
            this.database = getWritableDatabase();
        } catch (IllegalStateException | SQLiteException e) {
            this.database = null;
        }
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * the argument.
     */
    public static CacheDbHelper getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        synchronized (CacheDbHelper.class) {
            if (instance == null) {
                instance = new CacheDbHelper(context);
            }
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
        this.database = db;
    }

    private static void createTable(SQLiteDatabase db) {
        try {
            // key is UNIQUE, so any row for an existing key must be deleted before a new one for
            // it can be inserted.
            db.execSQL("CREATE TABLE IF NOT EXISTS cache (_id INTEGER PRIMARY KEY AUTOINCREMENT,key TEXT UNIQUE,data TEXT NOT NULL,enter_time INTEGER NOT NULL,last_used_time INTEGER NOT NULL,valid_time INTEGER NOT NULL); ");
        } catch (SQLException e) {
            LogUtil.error("CacheDBHelper", "create cache db err");
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.info("CacheDBHelper", "onupgrade oldVersion = " + oldVersion + " and newVersion is " + newVersion);
        try {
            db.execSQL("DROP TABLE IF EXISTS cache");
        } catch (SQLException e) {
            LogUtil.error("CacheDBHelper", "can not  drop table cache");
            e.printStackTrace();
        }
        createTable(db);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (this.database == null) {
            return;
        }
        if (this.database.isOpen()) {
            try {
                this.database.close();
            } catch (Exception e) {
                LogUtil.error("CacheDBHelper", "closeDataBase error");
                e.printStackTrace();
            }
        }
    }
}
