/*
 * A singleton facade over DownloadController for starting, pausing, resuming, deleting and
 * querying song downloads. Each per-song operation first maps downloadType to a bitrate string:
 * DOWNLOAD_TYPE_LOSSLESS sends "1000", DOWNLOAD_TYPE_LOSSLESS_EXP sends "2000", and any other type
 * sends the caller's bitrate unchanged. Calls with an invalid music id do nothing, and every
 * operation except addDownload also does nothing for an empty bitrate. Progress listeners are
 * stored in the controller keyed by music id; the remaining methods adjust the download thread
 * pool, the save path and the download database.
 */
package com.baidu.music.manager;

import FenleRen.DownloadConfig;
import FenleRen.DownloadController;
import FenleRen.DownloadThreadManager;
import FenleRen.LogUtil;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.music.download.db.DBHelper;
import com.baidu.music.model.DownloadEntry;
import com.baidu.music.model.Music;
import com.baidu.utils.TextUtil;

public class DownloadManager {

	private static String TAG = DownloadManager.class.getSimpleName();

	// 无损优惠版下载bitrate
	public final static String LOSSLESS_DOWNLOAD_EXPERIENCE = "2000";

	// 无损下载bitrate
	public final static String LOSSLESS_DOWNLOAD_BITRATE = "1000";

	public static final int DOWNLOAD_TYPE_DEFAULT = 1;

	public static final int DOWNLOAD_TYPE_LOSSLESS = 2;

	public static final int DOWNLOAD_TYPE_LOSSLESS_EXP = 3;

	// 默认的下载bitrate
	private final static String DEFAULT_DOWNLOAD_BITRATE = "128";

	private static volatile DownloadManager instance;
	private DownloadController mDownloadController;

	public static DownloadManager getInstance(Context context) {
		if (null == instance) {
			synchronized (DownloadManager.class) {
				if (null == instance) {
					instance = new DownloadManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * The controller's task manager is initialised here, once, when the singleton is first built;
	 * later getInstance calls reuse it and ignore their context.
	 */
	protected DownloadManager(Context context) {
		mDownloadController = DownloadController.getInstance(context);
		mDownloadController.initTaskManager();
	}

	/**
	 * 提供给外部接口，用于添加下载
	 * 
	 * @param musicId
	 *            歌曲Id
	 * @param bitrate
	 *            质量
	 */
	public void addDownload(long musicId, String bitrate, int downloadType) {
		LogUtil.debug(TAG, "in addDownload musicId = " + musicId + " bitrate = " + bitrate);
		// Only the id is checked here, so for the default type a null or empty bitrate is passed
		// straight to startDownload.
		if (Music.isValidId(musicId)) {
			if(downloadType == DOWNLOAD_TYPE_LOSSLESS) {
				mDownloadController.startDownload(musicId, LOSSLESS_DOWNLOAD_BITRATE);
			} else if(downloadType == DOWNLOAD_TYPE_LOSSLESS_EXP) {
				mDownloadController.startDownload(musicId, LOSSLESS_DOWNLOAD_EXPERIENCE);
			} else {
				mDownloadController.startDownload(musicId, bitrate);
			}
		}
	}

	public void setMaxDownloadingSize(int maxSize) {
		// If the controller or its task manager is null, the whole call does nothing, including
		// the maxSize check below.
		if (null != mDownloadController && null != mDownloadController.taskManager) {
			DownloadThreadManager taskManager = mDownloadController.taskManager;
			if (maxSize <= 0) {
				throw new IllegalArgumentException("the maxSize must greatter than zero");
			}
			taskManager.maxThreads = maxSize;
			// The order keeps the core size from ever exceeding the maximum between the two calls,
			// since setMaximumPoolSize rejects a value below the core size. Growing from 3 to 5
			// raises the maximum first; shrinking from 5 to 2 lowers the core size first.
			if (maxSize > taskManager.threadPool.getMaximumPoolSize()) {
				taskManager.threadPool.setMaximumPoolSize(maxSize);
				taskManager.threadPool.setCorePoolSize(maxSize);
			} else {
				taskManager.threadPool.setCorePoolSize(maxSize);
				taskManager.threadPool.setMaximumPoolSize(maxSize);
			}
		}
	}

	// 提供给外部的删除下载中的任务
	public void deleteDownload(long musicId, String bitrate, int downloadType) {
		LogUtil.debug(TAG, "in deleteDownload musicId = " + musicId + " bitrate = " + bitrate);
		// For the lossless types the bitrate argument is replaced but must still be non-empty.
		// deleteDownload(id, "", DOWNLOAD_TYPE_LOSSLESS) does nothing, while deleteDownload(id,
		// "x", DOWNLOAD_TYPE_LOSSLESS) deletes the "1000" entry.
		if (Music.isValidId(musicId) && !TextUtil.isEmpty(bitrate)) {
			if(downloadType == DOWNLOAD_TYPE_LOSSLESS) {
				mDownloadController.deleteDownload(musicId, LOSSLESS_DOWNLOAD_BITRATE);
			} else if(downloadType == DOWNLOAD_TYPE_LOSSLESS_EXP) {
				mDownloadController.deleteDownload(musicId, LOSSLESS_DOWNLOAD_EXPERIENCE);
			} else {
				mDownloadController.deleteDownload(musicId, bitrate);
			}
		}
	}

	/**
	 * 提供给外部的暂停下载
	 * 
	 * @param musicId
	 *            歌曲id
	 */
	public void pauseDownload(long musicId, String bitrate, int downloadType) {
		LogUtil.debug(TAG, "in pauseDownload musicId = " + musicId + " bitrate = " + bitrate);
		// Same guards and type mapping as deleteDownload.
		if (Music.isValidId(musicId) && !TextUtil.isEmpty(bitrate)) {
			if(downloadType == DOWNLOAD_TYPE_LOSSLESS) {
				mDownloadController.pauseDownload(musicId, LOSSLESS_DOWNLOAD_BITRATE);
			} else if(downloadType == DOWNLOAD_TYPE_LOSSLESS_EXP) {
				mDownloadController.pauseDownload(musicId, LOSSLESS_DOWNLOAD_EXPERIENCE);
			} else {
				mDownloadController.pauseDownload(musicId, bitrate);
			}
		}
	}

	/**
	 * 提供给外部继续下载
	 * 
	 * @param musicId
	 *            歌曲id
	 */
	public void resumeDownload(long musicId, String bitrate, int downloadType) {
		LogUtil.debug(TAG, "in resumeDownload musicId = " + musicId + " bitrate = " + bitrate);
		// Same guards and type mapping as deleteDownload.
		if (Music.isValidId(musicId) && !TextUtil.isEmpty(bitrate)) {
			if(downloadType == DOWNLOAD_TYPE_LOSSLESS) {
				mDownloadController.resumeDownload(musicId, LOSSLESS_DOWNLOAD_BITRATE);
			} else if(downloadType == DOWNLOAD_TYPE_LOSSLESS_EXP) {
				mDownloadController.resumeDownload(musicId, LOSSLESS_DOWNLOAD_EXPERIENCE);
			} else {
				mDownloadController.resumeDownload(musicId, bitrate);
			}
		}
	}

	public void setSavePath(String filePath) {
		DownloadConfig.setSavePath(filePath);
	}

	/**
	 * 提供给外部获得下载中的任务的信息
	 * 
	 * @param musicId
	 *            歌曲id
	 * @return DownloadEntry
	 */
	public DownloadEntry getDownloadEntryInfo(long musicId, String bitrate, int downloadType) {
		DownloadEntry result = null;
		LogUtil.debug(TAG, "in getDownloadEntryInfo musicId = " + musicId + "bitrate:" + bitrate);
		// Returns null when the id is invalid or the bitrate is empty; otherwise it returns
		// whatever the controller holds for the mapped bitrate.
		if (Music.isValidId(musicId) && !TextUtils.isEmpty(bitrate)) {
			if(downloadType == DOWNLOAD_TYPE_LOSSLESS) {
				result = mDownloadController.getDownloadEntry(musicId, LOSSLESS_DOWNLOAD_BITRATE);
			} else if(downloadType == DOWNLOAD_TYPE_LOSSLESS_EXP) {
				result = mDownloadController.getDownloadEntry(musicId, LOSSLESS_DOWNLOAD_EXPERIENCE);
			} else {
				result = mDownloadController.getDownloadEntry(musicId, bitrate);
			}
		}
		return result;
	}

	/**
	 * 接口，用于给外部提供下载进度的增加删除
	 * 
	 * @param musicId
	 *            歌曲id
	 * @param listener
	 *            需要进行下载监听的对象
	 */
	public void addDownloadListener(long musicId, DownloadManager$DownloadProgressListener listener) {
		LogUtil.debug(TAG, "in addListener musicId =" + musicId);
		if (Music.isValidId(musicId) && null != listener) {
			// Only a valid id with a non-null listener is stored, and the listener is keyed by
			// music id alone, not by bitrate.
			mDownloadController.downloadListeners.put(musicId, listener);
		}
	}

	/**
	 * 接口，用于给外部提供下载进度的增加删除
	 * 
	 * @param musicId
	 *            歌曲id
	 */
	public void deleteDownloadListener(long musicId) {
		LogUtil.debug(TAG, "in deleteDownloadListener musicId =" + musicId);
		if (Music.isValidId(musicId)) {
			mDownloadController.downloadListeners.remove(musicId);
		}
	}

	/**
	 * Passes the same file name and version as openDownloadDB.
	 */
	public void closeDownloadDB(Context context) {
		// 关闭下载数据库
		DBHelper.getInstance(context, "TingMp3DB.db", 2).closeDataBase();
	}

	public void openDownloadDB(Context context) {
		// 开启下载数据库
		DBHelper.getInstance(context, "TingMp3DB.db", 2).openDataBase();
	}
}
