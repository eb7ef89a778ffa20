/*
 * Rebuilds the download manager's in-memory entry map from the download table on a background
 * thread. The whole run holds the owner's context lock, which startPendingDownloads also takes, so
 * pending downloads cannot start while the map is being rebuilt.
 */
package FenleRen;

import android.database.Cursor;
import android.os.Process;

import com.baidu.music.download.db.DBConfig.DownloadItemColumns;
import com.baidu.music.download.db.DBHelper;
import com.baidu.music.model.DownloadEntry;

final class BuildListThread extends Thread {

	private DownloadTaskManager owner;

	public BuildListThread(DownloadTaskManager owner) {
		super("DownloadThreadManager");
		this.owner = owner;
	}

	@Override
	public void run() {

		synchronized (owner.context) {
			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
			LogUtil.debug("DownloadThreadManager", "+++buildListThread run begin!!");
			// The owner assigns buildThread before calling start, so only the thread it registered
			// passes this check.
			if (owner.buildThread != this) {

				throw new IllegalStateException(
						"++multiple BuildThreads in DownloadThreadManager");
			}
			owner.entryMap.clear();

			// Rows come newest first by added_time, and cacheEntry keys by music id plus bitrate,
			// so when two rows share a key the older one, read later, overwrites the newer.
			Cursor cursor = DBHelper.getInstance(owner.context, "TingMp3DB.db", 2)
					.query(DownloadItemColumns.getContentUri(), null, null, null,
					"added_time DESC");

			if (cursor != null) {
				cursor.moveToFirst();

				boolean afterLast = cursor.isAfterLast();
				LogUtil.debug("DownloadThreadManager", "isAfterLast : " + afterLast);
				LogUtil.debug("DownloadThreadManager", "cursor.getCount() : " + cursor.getCount());

				while (!afterLast) {

					DownloadEntry infoUpdate = DownloadTaskManager.entryFromCursor(cursor);
					if (null != infoUpdate) {
						owner.cacheEntry(infoUpdate);
					}
					cursor.moveToNext();
					afterLast = cursor.isAfterLast();
				}

				cursor.close();
				LogUtil.debug("DownloadThreadManager", "+++buildListThread run end!!");
			} else {

				LogUtil.debug("DownloadThreadManager", "+++update thread get null cursor!!");
				return;
			}
		}
	}
}
