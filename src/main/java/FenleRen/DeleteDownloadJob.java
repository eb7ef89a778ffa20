/*
 * Removes the download rows for one song id and bitrate through the downloads content URI when the
 * job runs on the database thread pool.
 */
package FenleRen;

import com.baidu.music.download.db.DBConfig$DownloadItemColumns;
import com.baidu.music.download.db.DBHelper;
import com.baidu.music.manager.Job;

final class DeleteDownloadJob extends Job {
    private final long songId;
    private final String bitrate;

    DeleteDownloadJob(long j, String str) {
        this.songId = j;
        this.bitrate = str;
    }

    @Override
    public final void run() {
        long j = this.songId;
        String str = this.bitrate;
        // The long id is joined into the text, while the bitrate is bound to the placeholder: id
        // 42 with bitrate "128" deletes rows where song_id = 42 AND bitrate = '128'.
        String musicSelect = "song_id = " + j;
        String bitrateSelect = "bitrate = ?";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(musicSelect).append(" AND ").append(bitrateSelect);
        DBHelper.getInstance(DownloadController.appContext, "TingMp3DB.db", 2).delete(DBConfig$DownloadItemColumns.getContentUri(), stringBuilder.toString(), new String[]{str});
    }
}
