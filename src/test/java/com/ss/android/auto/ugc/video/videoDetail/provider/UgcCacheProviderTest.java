/*
 * Exercises UgcCacheProvider through the ContentResolver, using URIs whose last path segment names
 * the table. setUp registers the provider under the com.ss.android.auto.ugc authority before each
 * test so the resolver can reach it. The tests insert a row into each of two tables and read it
 * back, check that a queried table notifies its URI on insert, and check that an unknown table
 * fails.
 */
package com.ss.android.auto.ugc.video.videoDetail.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UgcCacheProviderTest {
    /**
     * Each test appends a table name to this base as the last path segment.
     */
    private static final String BASE = "content://com.ss.android.auto.ugc/ugc_module.db/";
    private ContentResolver resolver;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(UgcCacheProvider.class, "com.ss.android.auto.ugc");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void bothRegisteredTablesStoreAndReturnRows() {
        for (String table : new String[]{"ugc_feed_video", "ugc_activity"}) {
            Uri uri = Uri.parse(BASE + table);
            ContentValues values = new ContentValues();
            values.put("_id", 5);
            values.put("_expend", "{\"table\":\"" + table + "\"}");
            // insert must return the same URI it was given, not one with the row id appended.
            assertEquals(uri, resolver.insert(uri, values));

            // Selection arguments are strings, so the id 5 is passed as "5".
            Cursor cursor = resolver.query(uri, null, "_id = ?", new String[]{"5"}, null);
            assertTrue(cursor.moveToFirst());
            assertEquals("{\"table\":\"" + table + "\"}", cursor.getString(cursor.getColumnIndex("_expend")));
            cursor.close();
        }
    }

    @Test
    public void aQueriedTableNotifiesItsObserversOfAnInsert() {
        Uri uri = Uri.parse(BASE + "ugc_feed_video");
        // The table is queried once before the insert, and the insert's notification is then
        // expected on the exact table URI.
        resolver.query(uri, null, null, null, null).close();
        ContentValues values = new ContentValues();
        values.put("_id", 6);
        resolver.insert(uri, values);
        assertEquals(uri, shadowOf(resolver).getNotifiedUris().get(0).uri);
    }

    @Test
    public void anUnregisteredTableHasNoDatabase() {
        // A table the provider does not register has no database behind it, so the query throws
        // NullPointerException rather than returning an empty cursor.
        assertThrows(NullPointerException.class,
                () -> resolver.query(Uri.parse(BASE + "ugc_comment"), null, null, null, null));
    }
}
