/*
 * Trims finished download rows (status 200 or above) once more than 30 exist, deleting the oldest
 * by last_mod. Their _data paths then go to FileUtil.clearFiles with the temp marker. Database
 * access uses DownloadController.appContext.
 */
package FenleRen;

import android.database.Cursor;

import com.baidu.music.download.db.DBConfig.DownloadItemColumns;
import com.baidu.music.download.db.DBHelper;
import com.baidu.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

final class ClearTempThread extends Thread {

	@Override
	public void run() {

		List<String> datas = new ArrayList<String>();
		// delete temp files
		Cursor cursor = DBHelper.getInstance(
				DownloadController.appContext, "TingMp3DB.db",
				2)
				.query(DownloadItemColumns
						.getContentUri(), new String[] {
						"_id", "_data" }, "status >= 200", null,
						"last_mod");

		if (null == cursor) {
			LogUtil.debug("DownloadController",
					"++++null cursor in trimDatabase ");
			datas = null;
		} else {
			LogUtil.debug("DownloadController",
					"++++trim cursor.getCount() : "
							+ cursor.getCount());
			ArrayList<Long> deleteIds = new ArrayList<Long>();
			if (cursor.moveToFirst()) {

				int count = cursor.getCount();
				// Only rows beyond the first 30 count. With 35 rows count2delete is 5 and the five
				// oldest are collected. With 100 rows the size check stops at 30, so one run
				// removes at most 30 rows. With 30 or fewer rows nothing is collected and no
				// delete runs.
				int count2delete = count
						- 30;
				int idColumn = cursor
						.getColumnIndexOrThrow("_id");
				int dataIndex = cursor.getColumnIndexOrThrow("_data");
				while (count2delete > 0) {
					long id = cursor.getLong(idColumn);
					deleteIds.add(id);
					String path = cursor.getString(dataIndex);
					datas.add(path);
					if (deleteIds.size() >= 30
							|| !cursor.moveToNext()) {
						break;
					}
					count2delete--;
				}
			}

			if (cursor != null) {
				cursor.close();
				cursor = null;
			}

			LogUtil.debug("DownloadController",
					"+++trimDatabase,delete size;" + deleteIds.size());

			StringBuilder whereClause = new StringBuilder();

			// 组装whereclase.
			if (deleteIds.size() > 0) {
				// The ids are longs joined by commas, so ids 3, 7 and 9 give _id IN(3,7,9).
				whereClause.append("_id").append(" IN(");
				for (int i = 0; i < deleteIds.size(); i++) {
					whereClause.append(deleteIds.get(i));
					if (i != deleteIds.size() - 1) {
						whereClause.append(",");
					}
				}
				whereClause.append(")");
				LogUtil.debug("DownloadController",
						"+++trimDatabase,sql:"
								+ whereClause.toString());
				DBHelper.getInstance(
						DownloadController.appContext,
						"TingMp3DB.db", 2)
						.delete(DownloadItemColumns
								.getContentUri(), whereClause
								.toString(), null);
			}
		}

		FileUtil.clearFiles(
				datas, "temp");
	}

}
