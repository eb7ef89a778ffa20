package FenleRen;

import android.annotation.SuppressLint;

/**
 * Holds the state of one download.
 */
@SuppressLint("HandlerLeak")
public final class DownloadTask {
	
	String downloadUrl;
	String filePath;
	String tempFilePath;
	DownloadCallback callback;
	HttpDownloader downloader;
	
}
