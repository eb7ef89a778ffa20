/*
 * Singleton that runs song downloads: it starts, pauses, resumes and deletes them by song id plus
 * bitrate, keeping an in-memory task manager and a database table in step. Starting a song with no
 * cached entry asks the online music service for its link, and one of three listener classes
 * passes the result to onMusicFetched, which inserts a database row and queues the entry. Status
 * updates and deletes go through jobs on DatabaseThreadPool, so they finish after the calling
 * method returns; the query and insert in onMusicFetched run on the calling thread. Listeners
 * registered per song id in downloadListeners receive status and progress callbacks.
 * initTaskManager must run before startDownload, getDownloadEntry or onMusicFetched.
 */
package FenleRen;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.baidu.java.HashMap;
import com.baidu.music.download.db.DBConfig$DownloadItemColumns;
import com.baidu.music.download.db.DBHelper;
import com.baidu.music.manager.DatabaseThreadPool;
import com.baidu.music.manager.DownloadManager$DownloadProgressListener;
import com.baidu.music.manager.Job;
import com.baidu.music.model.DownloadEntry;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicFile;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.utils.MD5Util;
import com.baidu.utils.TextUtil;

import java.io.File;

public final class DownloadController {
    /**
     * Static so the job classes can open the database without a controller reference; only the
     * first getInstance call sets it, because later calls reuse the instance.
     */
    static Context appContext;
    private static DownloadController instance;
    /**
     * Keyed by song id only, so every bitrate of the same song reports to one listener.
     */
    public HashMap<Long, DownloadManager$DownloadProgressListener> downloadListeners = new HashMap<>();
    /**
     * Null until initTaskManager runs; pause, resume and delete do nothing to the task manager
     * while it is null.
     */
    public DownloadTaskManager taskManager = null;

    private DownloadController(Context context) {
        appContext = context;
    }

    /**
     * Calling this again keeps the existing task manager and its cached entries.
     */
    public final void initTaskManager() {
        if (this.taskManager == null) {
            this.taskManager = new DownloadTaskManager(appContext);
        }
    }

    /**
     * The synchronized modifier and the inner block both lock DownloadController.class, so only
     * one instance is created; the context passed on later calls is ignored.
     */
    public static synchronized DownloadController getInstance(Context context) {
        DownloadController downloadController;
        synchronized (DownloadController.class) {
            if (instance == null) {
                instance = new DownloadController(context);
            }
            downloadController = instance;
        }
        return downloadController;
    }

    /**
     * Looks up the listener by the entry's song id and forwards the given status code; if no
     * listener is registered, nothing is sent.
     */
    public final void notifyStatusChanged(DownloadEntry entry, int i) {
        if (entry == null) {
            Logger2.debug("DownloadController", "onDownloadDataChanged downloadInfo == null");
            return;
        }
        Logger2.debug("DownloadController", "onDownloadDataChanged songId=" + entry.mMusicId);
        DownloadManager$DownloadProgressListener listener = this.downloadListeners.get(entry.mMusicId);
        if (listener != null) {
            listener.onDownloadStatusChanged(entry.mMusicId, i);
        }
    }

    /**
     * Byte counts are forwarded only while the entry's status is 192; progress for any other
     * status is dropped without a log.
     */
    public final void notifyProgressChanged(DownloadEntry entry) {
        if (entry == null) {
            Logger2.debug("DownloadController", "onDownloadProgressChanged downloadInfo == null");
            return;
        }
        DownloadManager$DownloadProgressListener listener = this.downloadListeners.get(Long.valueOf(entry.mMusicId));
        if (listener != null && entry.mDownloadStatus == 192) {
            listener.onDownloadProgressChanged(entry.mMusicId, entry.mCurrentBytes, entry.mTotalBytes);
        }
    }

    /**
     * The database delete is queued on the pool while the task manager entry is removed right
     * away, so the row can outlive this call for a short time.
     */
    public final void deleteDownload(long j, String str) {
        Job deleteDownloadJob = new DeleteDownloadJob(j, str);
        deleteDownloadJob.setName(new StringBuilder("deleteDownload thread  : songId = ").append(j).toString());
        DatabaseThreadPool.submit(deleteDownloadJob);
        if (this.taskManager != null) {
            this.taskManager.deleteDownload(j, str);
        }
    }

    /**
     * Decides by the cached entry's status: with no entry the link is requested; otherwise the
     * switch either returns early or breaks out so the row is set to 190 and the entry queued.
     */
    public final synchronized void startDownload(long j, String str) {
        DownloadEntry downloadEntry = getDownloadEntry(j, str);
        if (downloadEntry != null) {
            Logger2.debug("DownloadController", " mDownloadStatus = " + downloadEntry.mDownloadStatus);
            switch (downloadEntry.mDownloadStatus) {
                case 189:
                    Logger2.debug("DownloadController", "error in the status of STATUS_UNDOWNLOADED");
                    return;
                case 190:
                    // A 190 entry flagged pending is already queued; without the flag the case
                    // falls into the isRunning check shared with 192.
                    if (downloadEntry.isPending) {
                        Logger2.debug("DownloadController", new StringBuilder("the entry id= (").append(j).append(")is pending ").toString());
                        return;
                    }
                    // falls through to the running check
                case 192:
                    if (downloadEntry.isRunning) {
                        Logger2.debug("DownloadController", new StringBuilder("the entry id= (").append(j).append(")is running ").toString());
                        return;
                    }
                    break;
                case 200:
                case 201:
                    // For 200 and 201 the file on disk is checked: save path d, name a and postfix
                    // mp3 give d/a.mp3. If that file is missing, the record is deleted and the
                    // link requested again; otherwise listeners are told 201.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(downloadEntry.getSavePath()).append(File.separator).append(downloadEntry.getFileName()).append(".").append(downloadEntry.getPostFix());
                    String stringBuilder2 = stringBuilder.toString();
                    Logger2.debug("DownloadController", "name = " + stringBuilder2 + "bitrate = " + downloadEntry.bitrate);
                    if (!new File(stringBuilder2).exists()) {
                        // The delete uses the entry's stored bitrate, while the new request uses
                        // the bitrate passed in.
                        deleteDownload(j, downloadEntry.bitrate);
                        requestDownloadUrl(j, str);
                        return;
                    }
                    notifyStatusChanged(downloadEntry, 201);
                    return;
                default:
                    break;
            }
            // Reached by 190 entries that are neither pending nor running, by 192 entries that are
            // not running, and by any status outside the listed cases.
            updateStatus(j, str, 190);
            this.taskManager.addPending(downloadEntry);
            this.taskManager.startPendingDownloads();
            return;
        }
        requestDownloadUrl(j, str);
    }

    /**
     * Picks the fetch by bitrate: "2000" uses the exp music call, "1000" the lossless manager, and
     * any other value getMusicAsync with that bitrate. mIsHD is set when the bitrate parses to 192
     * or more, so "320" and "2000" count as HD and "128" does not; "1000" is never parsed. Any
     * other bitrate that is not numeric makes Integer.valueOf throw NumberFormatException.
     */
    private void requestDownloadUrl(long j, String str) {
        DownloadEntry downloadEntry = new DownloadEntry();
        downloadEntry.mMusicId = j;
        boolean z = false;
        if (!(str.equals("1000"))) {
            if (Integer.valueOf(str).intValue() >= 192) {
                z = true;
            }
        }
        downloadEntry.mIsHD = z;
        downloadEntry.bitrate = str;
        if (str.equals("2000")) {
            downloadEntry.mIsLossless = true;
            OnlineManagerEngine.getInstance(appContext).getMusicManager(appContext).getLosslessExpMusicAsync(j, new ExpMusicListener(this, downloadEntry));
        } else if (str.equals("1000")) {
            downloadEntry.mIsLossless = true;
            OnlineManagerEngine.getInstance(appContext).getLosslessManager(appContext).getLosslessMusicSync(appContext, j, new LosslessMusicListener(this, downloadEntry));
        } else {
            OnlineManagerEngine.getInstance(appContext).getMusicManager(appContext).getMusicAsync(j, 2, str, new MusicDownloadListener(this, downloadEntry));
        }
    }

    /**
     * sqlEscapeString quotes the bitrate, so (42, "128", 190) writes status 190 to rows where
     * song_id = 42 AND bitrate = '128'.
     */
    public static void updateStatus(long j, String str, int i) {
        String musicSelect = "song_id = " + j;
        String bitrateSelect = "bitrate = " + DatabaseUtils.sqlEscapeString(str);
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", Integer.valueOf(i));
        updateDatabase(contentValues, new StringBuilder().append(musicSelect).append(" AND ").append(bitrateSelect).toString());
    }

    /**
     * Adds last_mod to the caller's ContentValues, so the caller's object is changed, then queues
     * the update as a job; the result of the write is never returned to the caller.
     */
    public static void updateDatabase(ContentValues contentValues, String str) {
        contentValues.put("last_mod", Long.valueOf(System.currentTimeMillis()));
        Job updateDownloadStatusJob = new UpdateDownloadStatusJob(contentValues, str);
        updateDownloadStatusJob.setName(new StringBuilder("updateDownloadStatus thread  : ").append(str).toString());
        DatabaseThreadPool.submit(updateDownloadStatusJob);
    }

    public final void pauseDownload(long j, String str) {
        Logger2.debug("DownloadController", "pauseDownload songId : " + j + " bitrate = " + str);
        if (this.taskManager != null) {
            // The row and the listener are updated only when the task manager reports that the
            // pause took effect.
            if (this.taskManager.pauseDownload(j, str)) {
                String musicSelect = "song_id = " + j;
                String bitrateSelect = "bitrate = " + DatabaseUtils.sqlEscapeString(str);
                DownloadEntry downloadEntry = getDownloadEntry(j, str);
                Logger2.debug("DownloadController", "entry.mCurrentBytes:" + downloadEntry.mCurrentBytes);
                ContentValues contentValues = new ContentValues();
                contentValues.put("status", Integer.valueOf(193));
                contentValues.put("current_bytes", Long.valueOf(downloadEntry.mCurrentBytes));
                // The extra status = 192 condition restricts the write to rows still in that
                // status, so a row that has already left it keeps its status and byte count.
                updateDatabase(contentValues, new StringBuilder().append(musicSelect).append(" AND ").append(bitrateSelect).append(" AND ").append("status = 192").toString());
                DownloadManager$DownloadProgressListener downloadManager$DownloadProgressListener = this.downloadListeners.get(j);
                if (downloadManager$DownloadProgressListener != null) {
                    downloadManager$DownloadProgressListener.onDownloadStatusChanged(j, 193);
                }
            }
        }
    }

    public final void resumeDownload(long j, String str) {
        if (this.taskManager != null) {
            if (this.taskManager.resumeDownload(j, str)) {
                // The database gets 190 while the listener is told 192, so right after a resume
                // the two can show different values.
                updateStatus(j, str, 190);
                DownloadManager$DownloadProgressListener downloadManager$DownloadProgressListener = this.downloadListeners.get(j);
                if (downloadManager$DownloadProgressListener != null) {
                    downloadManager$DownloadProgressListener.onDownloadStatusChanged(j, 192);
                }
            }
        }
    }

    public final DownloadEntry getDownloadEntry(long j, String str) {
        // Reads only the task manager's cache, never the database.
        return this.taskManager.getDownloadEntry(j, str);
    }

    // Handles the song info fetched for an entry: reports errors, or registers the download and queues it.
    void onMusicFetched(DownloadEntry entry, Music music) {
        // The checks run in order and the first match wins: a null music gives 500, a null or "3"
        // copy type gives 601, the two service error codes give 1100 and 1001, a lossless refusal
        // gives 602, and an invalid music gives 500.
        if (music == null) {
            Logger2.debug("DownloadController", "onGet music is null ");
            notifyStatusChanged(entry, 500);
        } else if (music.mCopyType == null || "3".equals(music.mCopyType)) {
            notifyStatusChanged(entry, 601);
        } else if (music.getErrorCode() == 22465) {
            notifyStatusChanged(entry, 1100);
        } else if (music.getErrorCode() == 22466) {
            notifyStatusChanged(entry, 1001);
        } else if (entry.bitrate.equals("1000") && music.getErrorCode() == 22009) {
            Logger2.debug("DownloadController", "sorry, you don't have the authority to download  the lossless music");
            notifyStatusChanged(entry, 602);
        } else if (music.isValid()) {
            entry.mMusic = music;
            MusicFile musicFile = null;
            // Only the first file item is used; a missing or empty list, or an empty link, reports
            // 500.
            if (music.getItems() != null && !music.getItems().isEmpty()) {
                musicFile = (MusicFile) music.getItems().get(0);
            }
            if (musicFile == null || TextUtil.isEmpty(musicFile.mFileLink)) {
                notifyStatusChanged(entry, 500);
            } else {
                entry.mUrl = musicFile.mFileLink;
                // mFileSize must be a decimal string; any other value throws NumberFormatException
                // out of this callback.
                entry.mTotalBytes = Long.parseLong(musicFile.mFileSize);
                entry.mPostFix = musicFile.mFileExt;
                Music entryMusic = entry.mMusic;
                boolean shouldStart;
                if (entryMusic == null) {
                    shouldStart = false;
                } else {
                    // The song id and bitrate used from here on come from the fetched music, and
                    // ExpMusicListener sets that bitrate to "2000".
                    long songId = Long.parseLong(entryMusic.mId);
                    // If the task manager already caches this song and bitrate, nothing is
                    // inserted or queued.
                    if (this.taskManager.getDownloadEntry(songId, entryMusic.bitrate) != null) {
                        shouldStart = false;
                    } else {
                        String url = entry.mUrl;
                        String title = entryMusic.mTitle;
                        String savePath = DownloadConfig.savePath;
                        String artist = entryMusic.mArtist;
                        String album = entryMusic.mAlbumTitle;
                        String singerImage = entryMusic.mPicBig;
                        String bitrate = entryMusic.bitrate;
                        String fileName = ViewUtils.buildFileName(artist, album, title, bitrate);
                        // The readable name built from artist, album, title and bitrate is stored
                        // as file_name, and its MD5 is stored as save_name.
                        String saveName = MD5Util.encode(fileName);
                        Logger2.debug("SongFileName", "fileName : " + fileName);
                        entry.mFileName = fileName;
                        long currentTimeMillis = System.currentTimeMillis();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("url", url);
                        contentValues.put("url_md", entry.mUrlDigest);
                        contentValues.put("album", album);
                        contentValues.put("artist", artist);
                        contentValues.put("singer_img", singerImage);
                        contentValues.put("track_title", title);
                        contentValues.put("lyric_url", "");
                        contentValues.put("save_path", savePath);
                        contentValues.put("save_name", saveName);
                        contentValues.put("file_name", fileName);
                        contentValues.put("added_time", Long.valueOf(currentTimeMillis));
                        contentValues.put("last_mod", Long.valueOf(currentTimeMillis));
                        contentValues.put("status", Integer.valueOf(190));
                        contentValues.put("visibility", Integer.valueOf(1));
                        contentValues.put("song_id", Long.valueOf(songId));
                        contentValues.put("bitrate", bitrate);
                        // The existence query uses the requested id entry.mMusicId with the
                        // music's bitrate; if any row matches, nothing is inserted and the entry
                        // is not queued.
                        String[] selectionArgs = {String.valueOf(entry.mMusicId), bitrate};
                        Cursor cursor = DBHelper.getInstance(appContext, "TingMp3DB.db", 2).query(DBConfig$DownloadItemColumns.getContentUri(), null, "song_id=? and bitrate=?", selectionArgs, "added_time DESC");
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.close();
                            shouldStart = false;
                        } else {
                            if (cursor != null) {
                                cursor.close();
                            }
                            Uri insert = DBHelper.getInstance(appContext, "TingMp3DB.db", 2).insert(DBConfig$DownloadItemColumns.getContentUri(), contentValues);
                            // A failed insert reports 491, and shouldStart stays false, so
                            // the entry is not queued.
                            if (insert == null) {
                                Logger2.debug("DownloadController", "prepareDownload error songId : " + songId + " row id : " + insert);
                                notifyStatusChanged(entry, 491);
                            } else {
                                // ContentUris.parseId reads the row id from the URI's last path
                                // segment, and entry.update copies the stored values into the
                                // entry with that id narrowed to int.
                                long rowId = ContentUris.parseId(insert);
                                Logger2.debug("DownloadController", "prepareDownload songId : " + songId + " row idxxx : " + rowId);
                                if (entry != null) {
                                    entry.update((int) rowId, url, entry.mUrlDigest, title, artist, album, singerImage, "", savePath, fileName, saveName, entry.mPostFix, currentTimeMillis, currentTimeMillis, 1, 0, 190, 0L, 0L, false, songId);
                                }
                            }
                            shouldStart = insert != null;
                        }
                    }
                }
                if (shouldStart) {
                    // The entry is cached before it is queued, so a later startDownload for the
                    // same song and bitrate finds it and takes the status path instead of fetching
                    // again.
                    this.taskManager.cacheEntry(entry);
                    this.taskManager.addPending(entry);
                    this.taskManager.startPendingDownloads();
                }
            }
        } else {
            Logger2.debug("DownloadController", "music.id is null ");
            notifyStatusChanged(entry, 500);
        }
    }
}
