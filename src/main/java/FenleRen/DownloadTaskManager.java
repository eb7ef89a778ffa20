/*
 * Coordinates music downloads with three parts. An entry map keyed musicId#bitrate is filled from
 * the database by BuildListThread. A FIFO pending queue holds waiting entries. A five-thread pool
 * runs DownloadTask jobs, and runningCount tracks the active ones. The constructor starts a
 * ClearTempThread and the BuildListThread. Pause, resume and delete look up an entry, set its
 * status and user action, cancel its task, adjust the queue and then call startPendingDownloads.
 * DownloadHandler feeds finished and failed tasks back the same way.
 */
package FenleRen;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.baidu.music.download.db.DBConfig.DownloadItemColumns;
import com.baidu.music.download.db.DBHelper;
import com.baidu.music.manager.Job;
import com.baidu.music.manager.MediaScanner;
import com.baidu.music.manager.MinPriorityThreadPool;
import com.baidu.music.model.DownloadEntry;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 下载线程管理类
 * 
 */
public final class DownloadTaskManager implements
		MediaScanner.MediaScannerListener {

	Context context;

	/**
	 * addPending skips an entry whose music id is already waiting here.
	 */
	private LinkedBlockingQueue<DownloadEntry> pendingQueue = new LinkedBlockingQueue<DownloadEntry>();// 使用FIFO形式保存所有等待下载的任务
	/**
	 * The synchronized wrapper guards the map, which BuildListThread fills while getDownloadEntry
	 * reads it and deleteDownload removes from it.
	 */
	Map<String, DownloadEntry> entryMap = Collections
			.synchronizedMap(new HashMap<String, DownloadEntry>());
	private LinkedBlockingQueue<Runnable> taskQueue= new LinkedBlockingQueue<Runnable>();


	/**
	 * Core and maximum size are both 5 and taskQueue has no bound, so extra submissions wait in
	 * the queue rather than creating threads.
	 */
	public ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
			5, 5, 0,
			TimeUnit.SECONDS, taskQueue, new PriorityThreadFactory());// 开启下载线程池
	/**
	 * Raised for each task startPendingDownloads submits, and lowered by cancelDownloadThread,
	 * which clamps it at 0.
	 */
	private AtomicInteger runningCount = new AtomicInteger();// 当前正在下载的任务个数


	/**
	 * The start limit is checked against runningCount, not the pool. Raising it above 5 only lets
	 * more tasks wait in the pool's queue.
	 */
	public int maxThreads = 5;// 默认最多5个同时任务
	BuildListThread buildThread = null; // 启动时用来构建entry map的线程

	RecordStore recordStore;
	/**
	 * Passed to every DownloadTask, and DownloadHandler acts on the messages it receives.
	 */
	private Handler handler = new DownloadHandler(this);// 用来更新下载状态并通知更新数据库
	DownloadController dbController;
	private ClearTempThread clearThread;



	protected DownloadTaskManager(Context context) {
		
		this.context = context;
		recordStore = RecordStore.getInstance(context);
		dbController = DownloadController.getInstance(context);
		
		if (clearThread == null) {
			clearThread = new ClearTempThread();
			clearThread.start();
		}
		// buildThread is assigned inside this block before start, and BuildListThread checks that
		// assignment when it runs.
		synchronized (this) {
			if (null == buildThread) {
				buildThread = new BuildListThread(this);
				buildThread.start();
			}
		}
	}

	/**
	 * 下载文件扫描完成的回调
	 * 
	 * @param path
	 * @param uri
	 */
	@Override
	public void onScanCompleted(String path, Uri uri) {
		LogUtil.debug("DownloadThreadManager", "+++onScanCompleted,uri:" + uri);
		LogUtil.debug("DownloadThreadManager", "+++ downloadInfo == null onScanCompleted ");
	}

	/**
	 * Starts at most one pending entry per call, so each caller that frees a slot or queues an
	 * entry moves exactly one entry forward. With runningCount 5 and maxThreads 5 nothing happens.
	 * At 4 the head entry is polled, marked 192 in memory and in the database, counted and
	 * submitted.
	 */
	protected void startPendingDownloads() {

		synchronized (context) {
			LogUtil.debug("DownloadThreadManager", "in chooseToStart,running thread:" + runningCount + " mMaxSize = " + maxThreads);
			if (runningCount.get() < maxThreads
					&& pendingQueue.size() != 0) {
				DownloadEntry pendingInfo = pendingQueue.poll();
				LogUtil.debug("DownloadThreadManager", "pendingInfo = " + pendingInfo);
				LogUtil.debug("DownloadThreadManager", "in startDownload mRunningThread = "
						+ runningCount + " mPendingList.size =  "
						+ pendingQueue.size());
				pendingInfo.mDownloadStatus = 192;
				pendingInfo.mUserAction = 0;
				DownloadController.updateStatus(pendingInfo.mMusicId, pendingInfo.bitrate,
						pendingInfo.mDownloadStatus);
				// The count rises before submit while the context lock is held, so the next caller
				// already sees the slot as taken.
				runningCount.incrementAndGet();
				DownloadTask task = new DownloadTask(context,pendingInfo, handler);
				pendingInfo.mDownloadThread = task;
				pendingInfo.mHasActiveThread = true;
				threadPool.submit(task);

				// save records
				RecordStore store = recordStore;
				long pendingId;
				if (pendingInfo == null) {
					pendingId = -1L;
				} else {
					// A new DownloadRecord replaces any stored one for this music id. It is then
					// looked up again and stamped with status 1 and the current time.
					DownloadRecord newRecord = new DownloadRecord();
					newRecord.musicId = pendingInfo.getMusicId();
					newRecord.musicVersion = pendingInfo.getMusicVersion();
					newRecord.artist = pendingInfo.getArtist();
					newRecord.album = pendingInfo.getAlbum();
					newRecord.trackTitle = pendingInfo.getTrackTitle();
					newRecord.addedTime = System.currentTimeMillis();
					store.records.put(newRecord.musicId, newRecord);
					pendingId = newRecord.musicId;
				}
				DownloadRecord record = recordStore.records
						.get(pendingId);
				if (record != null) {
					long currentTime = System.currentTimeMillis();
					record.status = 1;
					record.statusTime = currentTime;
				}

			}
		}
	}

	/**
	 * 暂停指定的下载
	 * 
	 * @param musicId
	 * @param bitrate
	 * @return
	 */
	protected boolean pauseDownload(long musicId, String bitrate) {


		// Only 192 (set when a task starts) and 190 (set when resumeDownload queues an entry) can
		// be paused. Other statuses report 210 and return false, and a missing entry reports 189
		// with a null entry.
		DownloadEntry actionEntry = getDownloadEntry(musicId, bitrate);
		if (actionEntry == null) {// 未找到
			LogUtil.debug("DownloadThreadManager", "the music(id=" + musicId
					+ ")  hasn't been download yet, " + "so you can't do the pause operation");
			dbController.notifyStatusChanged(actionEntry,
					189);
		} else {// 状态处理
			int status = actionEntry.getDownloadStatus();
			LogUtil.debug("DownloadThreadManager", "in pause status = " + status);
			if (status == 192
					|| status == 190) {
			} else {
				LogUtil.debug("DownloadThreadManager", "the invalidate status of the  music(id="
						+ musicId + ")");
				dbController.notifyStatusChanged(actionEntry,
						210);
				return false;
			}
			if (status == 190) {// 如果正处于等待状态得清除
				removePending(actionEntry);
			}
			// The entry is marked 193 with user action 1 and its task is cancelled. The slot it
			// frees can then go to the next pending entry.
			actionEntry.mUserAction = 1;
			actionEntry.mDownloadStatus = 193;
			cancelDownloadThread(actionEntry);
			startPendingDownloads();
			return true;
		}
		return false;
	}

	/**
	 * 暂停下载线程 更新下载线程数
	 * 
	 * @param downloadingInfo
	 *            正在下载的任务
	 */
	final void cancelDownloadThread(DownloadEntry downloadingInfo) {
		// The task is stopped through its cancelled flag, and the pool thread is not interrupted.
		// Only an entry with a task attached lowers runningCount, so cancelling the same entry
		// twice does not undercount.
		downloadingInfo.mHasActiveThread = false;
		if (downloadingInfo.mDownloadThread != null) {
			downloadingInfo.mDownloadThread.cancelled = true;
			LogUtil.debug("DownloadThread", "cancelTask :  ");
			downloadingInfo.mDownloadThread = null;
			runningCount.decrementAndGet();
			if (runningCount.get() < 0) {
				runningCount.set(0);
			}

		}
	}

	/**
	 * 重新下载指定的下载
	 * 
	 * @param musicId
	 * @param bitrate
	 */
	protected boolean resumeDownload(long musicId, String bitrate) {

		// Resume is refused with 211 for an entry that is queued (190), running (192) or at 200 or
		// 201. Any other status is requeued as 190 after its old task is cancelled, and a missing
		// entry reports 189.
		DownloadEntry actionEntry = getDownloadEntry(musicId, bitrate);
		if (actionEntry == null) {// 未找到
			LogUtil.debug("DownloadThreadManager", "the entry(id=" + musicId
					+ ") for resumeDownload is null");
			dbController.notifyStatusChanged(actionEntry,
					189);
		} else {// 状态处理
			int status = actionEntry.getDownloadStatus();
			LogUtil.debug("DownloadThreadManager", "in resume status = " + status);
			if (!(status == 190
					|| status == 192
					|| status == 200
					|| status == 201)) {
			} else {
				LogUtil.debug("DownloadThreadManager", "the invalidate status of the  music(id="
						+ musicId + ")");
				dbController.notifyStatusChanged(actionEntry,
						211);
				return false;
			}
			actionEntry.mUserAction = 0;
			actionEntry.mDownloadStatus = 190;
			cancelDownloadThread(actionEntry);// 停掉原来的线程
			addPending(actionEntry);
			startPendingDownloads();
			return true;
		}
		return false;
	}

	/**
	 * 执行对应下载的删除指令
	 * 
	 * @param musicId
	 * @param bitrate
	 */
	protected void deleteDownload(long musicId, String bitrate) {


		// A missing entry does nothing. A found one is marked 490 with user action 4, cancelled,
		// dropped from the map and the queue, and its temp file is deleted on
		// MinPriorityThreadPool.
		DownloadEntry actionEntry = getDownloadEntry(musicId, bitrate);
		if (actionEntry != null) {

			actionEntry.mDownloadStatus = 490;
			actionEntry.mUserAction = 4;

			cancelDownloadThread(actionEntry);// 删除下载线程
			String musicKey = buildEntryKey(musicId, bitrate);

			entryMap.remove(musicKey);
			removePending(actionEntry);// 如果处于等待队里删掉

			String name = actionEntry.mFileName;
			String path = actionEntry.mSavePath;
			String saveName = actionEntry.mSaveName;
			// The directory falls back to the download_directory preference, then to
			// DownloadConfig.savePath if that gives null.
			if (TextUtil.isEmpty(path)) {
				LogUtil.debug("DownloadThreadManager", "++savepath is null");
				path = PreferenceHelper
						.getInstance(context).preferences.getString("download_directory",
								PreferenceHelper.defaultDownloadDir);
				if (path == null) {
					path = DownloadConfig.savePath;
				}
			}
			if (!TextUtil.isEmpty(saveName)) {

				name = saveName;
			}
			StringBuilder sb = new StringBuilder();
			// Path /sdcard/music and save name song give /sdcard/music/song.temp. When save_name
			// is empty, mFileName is used instead.
			sb.append(path).append(File.separator).append(name).append(".temp");
			String tempFile = sb.toString();
			LogUtil.debug("DownloadThreadManager", "+++savePath:" + path + " tempFile = "
					+ tempFile);
			Job job = new TempFileDeleteJob(tempFile);
			job.setName("delete temp file job ");
			MinPriorityThreadPool.submit(job);
			startPendingDownloads();
		}


	}

	protected void cacheEntry(DownloadEntry entry) {

		String musicKey = buildEntryKey(entry.mMusicId, entry.bitrate);
		entryMap.put(musicKey,entry);

	}
	
	/**
	 * The id and bitrate are joined with '#': 123 and "128" give "123#128", and a null bitrate
	 * gives "123#null".
	 */
	private static String buildEntryKey(long musicId, String bitrate){
		
	return	new StringBuilder().append(musicId).append("#").append(bitrate).toString();
	}

	/**
	 * Reads the cursor's current row. A missing column makes getColumnIndexOrThrow throw
	 * IllegalArgumentException. scanned is true only when stored as 1, and mHasActiveThread starts
	 * false because a freshly read row has no task attached.
	 */
	static DownloadEntry entryFromCursor(Cursor cursor) {

		if (null == cursor) {
			return null;
		}
		
		int statusColumn = cursor.getColumnIndexOrThrow("status");
		DownloadEntry entry = new DownloadEntry(cursor.getInt(
				cursor.getColumnIndexOrThrow("_id")),
				cursor.getString(cursor
						.getColumnIndexOrThrow("url")),
				cursor.getString(cursor
						.getColumnIndexOrThrow("url_md")),
				cursor.getString(cursor
						.getColumnIndexOrThrow("track_title")),
				cursor.getString(cursor
						.getColumnIndexOrThrow("artist")),
				cursor.getString(cursor
						.getColumnIndexOrThrow("album")),
				cursor.getString(cursor
						.getColumnIndexOrThrow("singer_img")),
				cursor.getString(cursor
						.getColumnIndexOrThrow("lyric_url")),
				cursor.getString(cursor
						.getColumnIndexOrThrow("save_path")),
				cursor.getString(cursor
						.getColumnIndexOrThrow("file_name")),
				cursor.getString(cursor
						.getColumnIndexOrThrow("save_name")),
				cursor.getString(cursor
						.getColumnIndexOrThrow("postfix")),
				cursor.getLong(cursor
						.getColumnIndexOrThrow("added_time")),
				cursor.getLong(cursor
						.getColumnIndexOrThrow("last_mod")),
				cursor.getInt(cursor
						.getColumnIndexOrThrow("visibility")),
				cursor.getInt(cursor
						.getColumnIndexOrThrow("control")),
				cursor.getInt(statusColumn),
				cursor.getLong(cursor
						.getColumnIndexOrThrow("total_bytes")),
				cursor.getLong(cursor
						.getColumnIndexOrThrow("current_bytes")),
				cursor.getInt(cursor
						.getColumnIndexOrThrow("scanned")) == 1,
				cursor.getLong(cursor
						.getColumnIndexOrThrow("song_id")),
				cursor.getString(cursor
						.getColumnIndexOrThrow("bitrate")));
		entry.mHasActiveThread = false;
		entry.mData = cursor.getString(cursor
				.getColumnIndexOrThrow("_data"));

		return entry;
	}

	/**
	 * 从pendingList中删除
	 * 
	 * @param downloadInfo
	 */
	private void removePending(DownloadEntry downloadInfo) {

		if (null != downloadInfo) {

			downloadInfo.isPending = false;
			pendingQueue.remove(downloadInfo);
		}
	}
	

	
	protected void addPending(DownloadEntry entry){
		
		entry.isPending = true;
		boolean inQueue = false;
		// contains matches by equals, and the loop then matches by music id alone. The same song
		// at another bitrate therefore counts as queued and is not added. isPending is set true
		// either way.
		if (pendingQueue.contains(entry)){
			
			inQueue = true;
		} else {
			Iterator<DownloadEntry> iterator = pendingQueue.iterator(); 
			while(iterator.hasNext()){
				DownloadEntry checkPending = iterator.next();
				long checkId = checkPending.mMusicId;
				if(checkId == entry.mMusicId){
					inQueue = true;
					break;
				}
			}
		}
		if (!inQueue) {
			pendingQueue.offer(entry);
		}
		
	}





	protected DownloadEntry getDownloadEntry(long musicId, String bitrate) {
		
		String musicKey = buildEntryKey(musicId, bitrate);
		LogUtil.debug("DownloadThreadManager", "getDownloadEntry=========== musicId="+musicId+", bitrate="+bitrate);

		DownloadEntry entry = null;
		// While the map holds anything, only the map is consulted, so a miss returns null. An
		// empty map, as before BuildListThread has cached anything, falls back to the newest
		// matching database row, which is not added to the map.
		if (null != entryMap && entryMap.size() != 0) {
			entry = entryMap.get(musicKey);
		} else {
			
			Cursor cursor = DBHelper.getInstance(context, "TingMp3DB.db", 2)
					.query(DownloadItemColumns.getContentUri(), null,
					"song_id=? and bitrate=?", new String[] { String.valueOf(musicId), bitrate },
					"added_time DESC");
			if (cursor != null && cursor.getCount() > 0) {

				cursor.moveToFirst();
				entry = entryFromCursor(cursor);
			}

			if (cursor != null) {

				cursor.close();
			}
		}

		return entry;
	}
}
