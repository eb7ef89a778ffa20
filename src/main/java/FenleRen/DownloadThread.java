/*
 * Downloads one entry's URL over HTTP into a ".temp" file and reports progress and the outcome to
 * a Handler. If the temp file already exists, it resumes from that file's length using a Range
 * header. run() holds a partial wake lock for the transfer and picks the save directory and name
 * from the entry, with fallbacks. On a fresh download it stores the total size in the database
 * row, opens the file through generateSaveFile, and at the end renames the temp file to its final
 * name. Progress is posted as what 103, completion as 104 and errors as 107 with a status in arg2,
 * all through sendDownloadMessage.
 */
package FenleRen;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.os.StatFs;
import android.text.TextUtils;

import com.baidu.music.download.db.DBConfig;
import com.baidu.music.download.db.DBHelper;
import com.baidu.music.model.DownloadEntry;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * run() shuts down the connection manager of its single HTTP client in its finally block, so each
 * instance serves one run.
 */
public final class DownloadThread implements Runnable {

    /**
     * the DownloadEntry being downloaded.
     */
    private DownloadEntry downloadEntry;
    /**
     * Checked before each read of the response body; once true, the loop stops, the rename is
     * skipped and the temp file is left on disk, where a later run resumes from it.
     */
    boolean cancelled;
    private final DefaultHttpClient httpClient = ViewUtils.createHttpClient();

    /**
     * Used only on fresh downloads, to write the file name, postfix and total size into this
     * entry's row.
     */
    private DBHelper dbHelper;

    private Context context;
    private Handler handler;

    /**
     * Creates a DownloadThread for the given DownloadEntry.
     */
    protected DownloadThread(Context context,
            DownloadEntry downloadEntry, Handler handler) {
        this.context = context;
        // The row that run() updates is picked by appending the entry's mId to the content URI.
        dbHelper = DBHelper.getInstance(context, "TingMp3DB.db", 2);
        this.downloadEntry = downloadEntry;
        this.handler = handler;
    }

    @Override
    public final void run() {
        /* 将下载线程优先级设置为后台 */
        downloadEntry.isRunning = true;
        // Lowers this thread's priority so the transfer yields to foreground work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        PowerManager.WakeLock wakeLock = null;
        // 当前写入的文件路径
        String tempFilenameStr = "";
        Uri contentUri = ContentUris.withAppendedId(
                DBConfig.DownloadItemColumns.getContentUri(), downloadEntry.mId);
        LogUtil.debug("DownloadThread", "+++DownloadThread,run,id:"
                + this.downloadEntry.mMusicId);

        // Opened in append mode, either here for a resume or by generateSaveFile for a fresh
        // download, and closed in the finally block.
        FileOutputStream fileChannel = null;
        // bytesSoFarForNotif and timeWhenNotif throttle progress messages; timeWhenNotif starts at
        // 0, so the first report waits only on the byte count.
        int bytesSoFarForNotif = 0;
        long timeWhenNotif = 0l;
        boolean isResume = false;
        int bytesSoFar = 0;
        String contentLength = null;

        try {
            // 申请wake lock，以防止CPU在下载时进入休眠状态
            PowerManager pm = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "DownloadHelper");
            wakeLock.acquire();

            // The read buffer has the same size as the byte threshold for progress reports.
            byte data[] = new byte[4096];

            HttpGet httpget = null;
            String sFileName = downloadEntry.mFileName;
            String sSavePath = downloadEntry.mSavePath;
            String sSaveName = downloadEntry.mSaveName;
            String sPostFix = downloadEntry.mPostFix;

            if (TextUtil.isEmpty(sSavePath)) {
                // mSavePath为空时使用默认的保存目录
                sSavePath = DownloadConfig.savePath;
                LogUtil.debug("DownloadThread",
                        "savepath is null,use the default save path :"
                                + sSavePath);
            }

            if (TextUtil.isEmpty(sSaveName)) {
                // mSaveName为空时使用mFileName作为文件名
                sSaveName = sFileName;
            }

            final StringBuilder tempFilename = new StringBuilder();
            // For example, save path "/sdcard/music" and save name "song" give
            // "/sdcard/music/song.temp".
            tempFilename.append(sSavePath).append(File.separator)
                    .append(sSaveName).append(".temp");
            tempFilenameStr = tempFilename.toString();

            LogUtil.debug("DownloadThread", "check temp file :"
                    + tempFilenameStr);

            // 检查是否有之前下载的同名临时文件,如果有，就在该临时文件的长度后续继续下载(下载续传)
            File tempFile = new File(tempFilenameStr);
            // Resume case: bytes are appended after the existing data, the count starts at the
            // file's length, and the total comes from the entry unless it is -1.
            if (tempFile.exists()) {
                isResume = true;
                long fileLength = tempFile.length();
                LogUtil.debug("DownloadThread",
                        "tempFile exist and the fileLength:" + fileLength);
                fileChannel = new FileOutputStream(tempFilenameStr, true);
                bytesSoFar = (int) fileLength;

                if (this.downloadEntry.mTotalBytes != -1L) {
                    contentLength = Long.toString(this.downloadEntry.mTotalBytes);
                }
            } else {
                LogUtil.debug("DownloadThread",
                        "tempFile is  not exist,"); // i.e . new download
                // 检查文件目录是否存在,不存在则创建目录
                File fileParent = tempFile.getParentFile();
                // Only fresh downloads create missing parent folders here; generateSaveFile later
                // calls only mkdir on the same directory.
                if (!fileParent.exists())
                    fileParent.mkdirs();
            }

            String urlString = downloadEntry.mUrl;
            LogUtil.debug("DownloadThread", "mDownloadEntry.mUrl = "
                    + downloadEntry.mUrl);
            httpget = new HttpGet(urlString);

            // With 1048576 bytes already on disk, the header becomes "bytes=1048576-".
            if (isResume) {
                // 如果有续传下载的临时文件,修改Header
                httpget.addHeader("RANGE", new StringBuilder("bytes=")
                        .append(bytesSoFar).append("-").toString());
            }

            HttpResponse response = this.httpClient.execute(httpget);
            int statusCode = response.getStatusLine().getStatusCode();
            LogUtil.debug("DownloadThread", new StringBuilder()
                    .append("http response,statusCode:").append(statusCode)
                    .toString());
            // A fresh download must get 200 and a resume must get 206; a 200 answer to a resume
            // counts as a failure. A code of 400 or more is stored as is, and anything else, such
            // as 302 or that 200, becomes 495.
            if ((!isResume && statusCode != 200)
                    || (isResume && statusCode != 206)) {
                DownloadConfig.isErrorCode(statusCode);
                this.downloadEntry.mDownloadStatus = statusCode >= 400 ? statusCode : 495;
                sendDownloadMessage(107, this.downloadEntry.mDownloadStatus);
                httpget.abort();
                return;
            } else {
                LogUtil.debug("DownloadThread",
                        new StringBuilder()
                                .append("+++received response for ")
                                .append(urlString)
                                .append(",continuingDownload:")
                                .append(isResume).toString());
                String saveFileName = null;
                if (!isResume) {
                    // 非续传，创建文件并打开文件输出流
                    Header header = response.getFirstHeader("Content-Length");
                    if (header != null) {
                        contentLength = header.getValue();
                    }
                    // Without a Content-Length, the method returns without posting any Handler
                    // message; only the finally block runs.
                    if (contentLength == null) {
                        // length unknown, the download is not started
                        LogUtil.debug("DownloadThread",
                                "content length is zero");
                        return;
                    } else {
                        long min = 0;
                        if (contentLength != null) {
                            // The expected length is passed to generateSaveFile as the minimum
                            // free space required.
                            min = Integer.parseInt(contentLength);
                        }
                        // Because no temp file existed, this normally creates the same path built
                        // above; it adds a timestamp suffix only if that file has appeared since.
                        SaveFileResult result = generateSaveFile(sSavePath,
                                sSaveName, ".temp", min);
                        saveFileName = result.path;
                        if (TextUtil.isEmpty(saveFileName)) {
                            int errorStatus = result.status;
                            httpget.abort();
                            LogUtil.debug("DownloadThread",
                                    "error: generateSaveFile,error,status:"
                                            + errorStatus);
                            sendDownloadMessage(107, errorStatus);
                            return;
                        }
                        tempFilenameStr = saveFileName;
                        fileChannel = result.stream;
                        LogUtil.debug("DownloadThread", "writing " + urlString
                                + " to " + tempFilenameStr);
                        // Update the info in the database.
                        ContentValues values = new ContentValues();
                        // "_data" gets the bare file name, not the final path that success later
                        // stores in mData.
                        values.put("_data", sFileName);
                        values.put("postfix", sPostFix);

                        int totalBytes = -1;

                        if (contentLength != null) {
                            totalBytes = Integer.parseInt(contentLength);
                        }

                        values.put("total_bytes", totalBytes);
                        dbHelper.update(contentUri, values, null, null);
                        // Storing the total on the entry lets a later resume reuse it as
                        // contentLength.
                        this.downloadEntry.mTotalBytes = totalBytes;
                    }
                }
                final InputStream entityStream = response.getEntity()
                        .getContent();
                bytesSoFarForNotif = bytesSoFar;
                int bytesRead = -1;
                // Cancellation is checked only between reads, so a read that blocks is not
                // interrupted by it.
                while ((cancelled == false)
                        && ((bytesRead = entityStream.read(data)) != -1)) {
                    try {
                        if (fileChannel == null) {
                            fileChannel = new FileOutputStream(tempFilenameStr, true);
                        }
                        fileChannel.write(data, 0, bytesRead);
                        bytesSoFar += bytesRead;

                        long timeNow = System.currentTimeMillis();
                        // Report download process repeatedly.
                        if (bytesSoFar - bytesSoFarForNotif > 4096
                                && ((timeNow - timeWhenNotif) > 1000L)) {
                            LogUtil.debug("DownloadThread",
                                    "download process notify,downloaded "
                                            + bytesSoFar + ", contentLength:"
                                            + contentLength);

                            this.downloadEntry.mCurrentBytes = bytesSoFar;
                            sendDownloadMessage(103,
                                    downloadEntry.getDownloadStatus());

                            bytesSoFarForNotif = bytesSoFar;
                            timeWhenNotif = timeNow;
                        }
                    } catch (IOException ex) {
                        LogUtil.debug("DownloadThread",
                                "write file error,ex:" + ex.toString());
                        // Running out of space reports 498, the same status as the free-space
                        // check in generateSaveFile; any other write error reports 492.
                        if (ex.getMessage() != null
                                && ex.getMessage().contains("No space left on device")) {
                            sendDownloadMessage(107, 498);
                        } else {
                            sendDownloadMessage(107, 492);
                        }
                        // Aborting releases the connection before the early return.
                        httpget.abort();
                        return;
                    } // end write

                } // end of while
            }

            if (!cancelled) {
                // The final name uses mFileName rather than the save name, with a default postfix:
                // "/sdcard/music" plus "song" and an empty postfix give "/sdcard/music/song.mp3".
                String postFix = TextUtils.isEmpty(sPostFix) ? "mp3"
                        : sPostFix;
                String fileName = downloadEntry.mFileName;
                String finalStatusPath = sSavePath
                        + File.separator + fileName + "." + postFix;
                File tempFileTmp = new File(tempFilenameStr);
                File tempFinalFile = new File(finalStatusPath);

                LogUtil.debug("DownloadThread", "+++success,rename temp:"
                        + tempFilenameStr + ",to real:" + finalStatusPath);
                // If the final file already exists, the new temp file is deleted, the existing
                // file is kept, and the entry is still marked 200 pointing to it.
                if (tempFinalFile.exists()) {
                    tempFileTmp.delete();
                } else if (!tempFileTmp.renameTo(new File(finalStatusPath))) {
                    this.downloadEntry.mDownloadStatus = 492;
                    sendDownloadMessage(107, 492);
                    return;
                }
                // Setting both counts to the bytes actually written makes the completion check
                // below pass.
                this.downloadEntry.mTotalBytes = bytesSoFar;
                this.downloadEntry.mCurrentBytes = bytesSoFar;
                this.downloadEntry.mData = finalStatusPath;
                this.downloadEntry.mDownloadStatus = 200;
            }
            LogUtil.debug("DownloadThread",
                    "download thread has complete for path = "
                            + this.downloadEntry.mData);
            LogUtil.debug("DownloadThread",
                    "download thread has complete  id = ("
                            + this.downloadEntry.mMusicId
                            + "), currentbytes: "
                            + this.downloadEntry.mCurrentBytes + ", mTotalBytes\uff1a"
                            + this.downloadEntry.mTotalBytes);
            // After a cancel, mCurrentBytes holds only the last reported count, so whether 104 is
            // sent depends on those stored values.
            if (this.downloadEntry.mCurrentBytes >= this.downloadEntry.mTotalBytes) {
                sendDownloadMessage(104, 200);
            }
        } catch (FileNotFoundException ex) {
            LogUtil.debug("DownloadThread", "file error : FileNotFoundException for "
                    + tempFilenameStr + " : " + ex);
            ex.printStackTrace();

            this.downloadEntry.mDownloadStatus = 492;
            sendDownloadMessage(107, 492);
        } catch (IOException ex) {
            LogUtil.debug("DownloadThread", " IOException : " + this.downloadEntry.mMusicId
                    + "  ex : " + ex);
            ex.printStackTrace();

            this.downloadEntry.mDownloadStatus = 495;
            sendDownloadMessage(107, 495);
        } catch (RuntimeException ex) {
            LogUtil.debug("DownloadThread", "+++Exception for id "
                    + this.downloadEntry.mMusicId + ",ex:" + ex);
            ex.printStackTrace();

            this.downloadEntry.mDownloadStatus = 491;
            sendDownloadMessage(107, 491);
        } finally {
            // Runs on every exit, including the early returns above, so the entry's running flags
            // are always cleared and the lock released.
            downloadEntry.isRunning = false;
            downloadEntry.mHasActiveThread = false;
            if (wakeLock != null)
                wakeLock.release();
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ex) {
                    LogUtil.debug("DownloadThread",
                            "+++Exception when closing the file after download : "
                                    + ex);
                    // ignore
                }
            }
        }
    }

    /**
     * Posts a message carrying the entry's mId in arg1, the status in arg2 and the entry itself in
     * obj; it does nothing when no Handler was given.
     */
    private void sendDownloadMessage(int what, int result) {
        if (handler != null) {
            Message m = handler.obtainMessage(what);
            m.arg1 = this.downloadEntry.mId;
            m.arg2 = result;
            m.obj = this.downloadEntry;
            LogUtil.debug("DownloadThread", "sendDownloadMessage :  what = "
                    + what + " status = " + result);
            handler.sendMessage(m);
        }
    }

    /****************************
     * Creates the file to save into and opens a stream on it. On failure the
     * result has an empty path, no stream and an error status.
     */
    private static SaveFileResult generateSaveFile(
            String sSavePath, String sSaveName, String sPostFix, long length) {
        LogUtil.debug("DownloadThread", "+++generateSaveFile,savePath:"
                + sSavePath + ",saveName:" + sSaveName + ",postFix:" + sPostFix);

        // Returns status 499 when external storage is not mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) == false) {
            LogUtil.debug("DownloadThread",
                    "+++download aborted - no external storage");
            return new SaveFileResult("", null, 499);
        }

        // check space.
        String externalRoot = Environment.getExternalStorageDirectory()
                .getPath();

        // Keeps four blocks in reserve: with 4096-byte blocks and 100 available, (100 - 4) * 4096
        // = 393216 bytes must cover the length. The check measures the external storage root, not
        // the save path.
        StatFs stat = new StatFs(externalRoot);
        long bsize = stat.getBlockSize();
        if ((stat.getAvailableBlocks() - 4L) * bsize < length) {
            LogUtil.debug("DownloadThread",
                    "+++download aborted - not enough free space");
            return new SaveFileResult("", null, 498);
        }

        // mkdir creates only the last folder level, so a missing parent makes this return 492.
        File base = new File(sSavePath);
        // make sure we've created the containing folders
        if (!base.isDirectory() && !base.mkdir()) {
            // can't create the base directory
            LogUtil.debug("DownloadThread",
                    "file error :  can't create base directory "
                            + base.getPath());
            return new SaveFileResult("", null, 492);
        }

        String saveFileName = new StringBuilder().append(base.getPath())
                .append(File.separator).append(sSaveName).append(sPostFix)
                .toString();
        final File newFile = new File(saveFileName);
        // If the file exists, the new name becomes, for example, "song.temp-<millis>"; that file
        // is not created here, because the stream below creates it.
        if (newFile.exists()) {
            Long timestamp = System.currentTimeMillis();
            saveFileName = new StringBuilder().append(saveFileName).append("-")
                    .append(timestamp).toString();
        } else {
            try {
                newFile.createNewFile();
            } catch (IOException ex) {
                LogUtil.debug("DownloadThread",
                        "file error: newFile.createNewFile");
                return new SaveFileResult("", null, 492);
            }
        }
        FileOutputStream fileChannel = null;
        try {
            // Append mode leaves any existing content in place instead of truncating it.
            fileChannel = new FileOutputStream(saveFileName, true);
        } catch (Exception ex) {
            LogUtil.debug("DownloadThread",
                    "file error: FileOutputStream error");
            return new SaveFileResult("", null, 492);
        }
        // Status 0 marks success; callers detect failure by the empty path instead.
        return new SaveFileResult(saveFileName, fileChannel, 0);// success.
    }

}
