/*
 * Serves each URI's last path segment as a table in the SQLite database that subclasses choose per
 * URI through getHelper. Queries register their URI. Inserts, updates and deletes that change rows
 * send a change notification for that URI only once it has been queried.
 */
package FenleRen;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SqliteContentProvider extends ContentProvider {
    /**
     * Used as a concurrent set of queried URIs; entries are never removed.
     */
    private ConcurrentHashMap<Uri, Integer> notifiedUris;

    public SqliteContentProvider() {
        this.notifiedUris = new ConcurrentHashMap<>();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    public abstract SQLiteOpenHelper getHelper(Uri uri);

    private void notifyIfRegistered(Uri uri) {
        // Exact Uri equality is required, so a write to a URI that differs from the queried one,
        // even only in its query string, sends no notification.
        if (this.notifiedUris.containsKey(uri)) {
            Context context = getContext();
            if (context != null) {
                ContentResolver resolver = context.getContentResolver();
                if (resolver != null) {
                    resolver.notifyChange(uri, null);
                }
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.notifiedUris.put(uri, 1);
        return getHelper(uri).getWritableDatabase().query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri nUri = null;
        // insert returns the new row id or -1 on failure, so only a positive id returns the URI
        // and notifies; a null result signals failure.
        if (getHelper(uri).getWritableDatabase().insert(uri.getLastPathSegment(), null, values) > 0) {
            nUri = uri;
            notifyIfRegistered(uri);
        }
        return nUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int result = getHelper(uri).getWritableDatabase().delete(uri.getLastPathSegment(), selection, selectionArgs);
        if (result > 0) {
            notifyIfRegistered(uri);
        }
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int result = getHelper(uri).getWritableDatabase().update(uri.getLastPathSegment(), values, selection, selectionArgs);
        if (result > 0) {
            notifyIfRegistered(uri);
        }
        return result;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        // Keeps the default ContentProvider behaviour, which calls insert once for each element.
        return super.bulkInsert(uri, valuesArray);
    }
}
