package FenleRen;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The music SDK's store of stats URLs made while offline: table log (log_data, the encrypted
 * URL; action, its "action=name" pair).
 */
public final class LogDatabase extends SQLiteOpenHelper {

    private static LogDatabase instance;

    private LogDatabase(Context context) {
        super(context, "music_sdk_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS log (_id INTEGER PRIMARY KEY AUTOINCREMENT, log_data TEXT, action TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static synchronized LogDatabase get(Context context) {
        if (instance == null) {
            instance = new LogDatabase(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Adds one row; a failure is logged.
     */
    public static void insert(Context context, ContentValues values) {
        try {
            get(context).getWritableDatabase().insert("log", null, values);
        } catch (SQLiteException e) {
            LogUtil.error("LogDatabase", "insert failed: " + e.getMessage());
        }
    }

    /**
     * Rows stored now; 0 when the database can't be opened.
     */
    public static int count(Context context) {
        try {
            return (int) DatabaseUtils.queryNumEntries(get(context).getReadableDatabase(), "log");
        } catch (SQLiteException e) {
            LogUtil.error("LogDatabase", "count failed: " + e.getMessage());
            return 0;
        }
    }
}
