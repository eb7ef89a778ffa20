/*
 * Opens an SQLite database in which each listed table has an integer _id key and a TEXT _expend
 * column. Creation builds any missing table, and a version increase empties every table instead of
 * altering its schema.
 */
package FenleRen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class CacheDatabaseHelper extends SQLiteOpenHelper {
    private List<String> tableNames;

    public CacheDatabaseHelper(Context context, String databaseName, int databaseVersion, List<String> tableNames) {
        super(context, databaseName, null, databaseVersion);
        // Copies the given names so later changes to the caller's list do not change which tables
        // are created or cleared; a null list throws here.
        this.tableNames = new ArrayList<>();
        this.tableNames.addAll(tableNames);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        for (String table : this.tableNames) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + "(_id integer PRIMARY KEY,_expend TEXT);");
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db != null && newVersion > oldVersion) {
            for (String table : this.tableNames) {
                Log.w("CacheSQLiteOpenHelper", "delete from " + table);
                db.execSQL("delete from " + table);
            }
        }
    }
}
