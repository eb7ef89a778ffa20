/*
 * Applies download status messages: arg1 carries the id, arg2 a status and obj the DownloadEntry.
 * Codes 104 (finish) and 107 free the entry's task slot, write bytes, path and status to the row
 * matching song_id and bitrate, notify DownloadController and update the RecordStore. Code 103
 * only forwards progress and 101 only logs.
 */
package FenleRen;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;

import com.baidu.music.model.DownloadEntry;

final class DownloadHandler extends Handler{
	
private DownloadTaskManager owner;
	
	DownloadHandler(DownloadTaskManager owner){
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {

		int downloadId = msg.arg1;
		int downloadStatus = msg.arg2;
		DownloadEntry downloadInfo = null;
		try {
			// An obj of the wrong type is logged and leaves downloadInfo null.
			downloadInfo = (DownloadEntry) msg.obj;
		} catch (ClassCastException e) {
			e.printStackTrace();
			LogUtil.error("DownloadThreadManager", "ClassCastException DownloadInfo : "
					+ e.getMessage());
		}
		switch (msg.what) {
		case 101:
			LogUtil.debug("DownloadThreadManager", "++ handle DOWNLOAD_MESSAGE_DATA_CHANGED,");
			break;

		case 103:
			LogUtil.debug("DownloadThreadManager", "++ handle DOWNLOAD_MESSAGE_PROGRESS_CHANGED,downloadId:"
					+ downloadId);

			if (owner.dbController != null) {

				owner.dbController.notifyProgressChanged(downloadInfo);
			}
			break;

		case 104:
			LogUtil.debug("DownloadThreadManager",
					" handle DOWNLOAD_MESSAGE_PROGRESS_FINISH id : "
							+ downloadInfo.mMusicId + "mData="
							+ downloadInfo.mData);
			// The slot is freed before startPendingDownloads runs further down. That call starts a
			// queued entry only while runningCount is below maxThreads.
			owner.cancelDownloadThread(downloadInfo);

			if (owner.dbController != null) {

				String wherestr = "song_id" + " = "
						+ downloadInfo.mMusicId;
				String bitrate = "bitrate" + " = "+downloadInfo.bitrate;
				ContentValues values = new ContentValues();
				// current_bytes is set to total_bytes, so a finished 4096-byte file is stored as
				// 4096 of 4096 with status 200.
				values.put("current_bytes",
						downloadInfo.mTotalBytes);
				values.put("total_bytes",
						downloadInfo.mTotalBytes);
				values.put("_data", downloadInfo.mData);
				values.put("postfix", downloadInfo.mPostFix);
				values.put("status", 200);

				DownloadController.updateDatabase(values,
						wherestr + " AND " + bitrate);

				owner.dbController.notifyStatusChanged(downloadInfo,
						downloadInfo.getDownloadStatus());
				owner.dbController.notifyProgressChanged(downloadInfo);

			}
			owner.startPendingDownloads();
			DownloadEntry playerMsg = (DownloadEntry) msg.obj;
			RecordStore store = owner.recordStore;
			// The record is flagged true here and false on the 107 path, then saved either way.
			store.updateRecord(playerMsg.mMusicId, true);
			store.saveRecord(playerMsg.mMusicId);

			break;
		case 107:

			owner.cancelDownloadThread(downloadInfo);

			if (owner.dbController != null) {

				owner.dbController.notifyStatusChanged(downloadInfo,
						downloadStatus);

			}

			String whereClause = "song_id" + " = "
					+ downloadInfo.mMusicId;
			String bitrate = "bitrate" + " = "+downloadInfo.bitrate;
			ContentValues values = new ContentValues();
			// Unlike the finish path, this stores whatever status arg2 carried, and current_bytes
			// keeps the partial count.
			values.put("status", downloadStatus);
			values.put("current_bytes",
					downloadInfo.mCurrentBytes);
			values.put("total_bytes", downloadInfo.mTotalBytes);
			values.put("_data", downloadInfo.mData);
			values.put("postfix", downloadInfo.mPostFix);

			DownloadController.updateDatabase(values, whereClause + " AND "
					+ bitrate);

			DownloadEntry playerMsg2 = (DownloadEntry) msg.obj;
			RecordStore store2 = owner.recordStore;
			store2.updateRecord(playerMsg2.mMusicId, false);
			store2.saveRecord(playerMsg2.mMusicId);

			break;
		}
	};

}
