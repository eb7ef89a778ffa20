/*
 * Content provider that looks up its database helper per request in UgcTableRegistration by the
 * URI's full string, so each registered URI can use its own database.
 */
package com.ss.android.auto.ugc.video.videoDetail.provider;

import FenleRen.SqliteContentProvider;
import FenleRen.UgcTableRegistration;

import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class UgcCacheProvider extends SqliteContentProvider {

    @Override
    public final SQLiteOpenHelper getHelper(Uri uri) {
        return UgcTableRegistration.getTableConfig(uri.toString()).
                getHelper(getContext());
    }
}
