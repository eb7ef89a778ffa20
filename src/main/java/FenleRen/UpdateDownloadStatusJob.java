/*
 * Pool job that writes the prepared column values to every download row that matches a prebuilt
 * where clause; DownloadController.updateDatabase creates it.
 */
package FenleRen;

import android.content.ContentValues;

import com.baidu.music.download.db.DBConfig$DownloadItemColumns;
import com.baidu.music.download.db.DBHelper;
import com.baidu.music.manager.Job;

final class UpdateDownloadStatusJob extends Job {
    private final ContentValues values;
    private final String whereClause;

    UpdateDownloadStatusJob(ContentValues contentValues, String str) {
        this.values = contentValues;
        this.whereClause = str;
    }

    @Override
    public final void run() {
        // Selection args are null because the clause arrives fully built, with any bitrate already
        // quoted by sqlEscapeString.
        DBHelper.getInstance(DownloadController.appContext, "TingMp3DB.db", 2).update(DBConfig$DownloadItemColumns.getContentUri(), this.values, this.whereClause, null);
    }
}
