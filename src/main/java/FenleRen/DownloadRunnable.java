/*
 * Runs one download on a background thread: it clears old files, starts the HttpDownloader on its
 * own thread, and posts a tick to the progress handler every 1.5 seconds until the downloader
 * finishes.
 */
package FenleRen;

import java.io.File;

final class DownloadRunnable implements Runnable{
	
	private DownloadTask task;
	private final DownloadProgressHandler handler;
	
	DownloadRunnable(DownloadTask task, DownloadProgressHandler handler) {
		this.task = task;
		this.handler = handler;
	}
	
	public final void run() {
		task.downloader = new HttpDownloader(task.downloadUrl,task.filePath,task);
		File file = new File(task.filePath);
		// FileSink appends, so an old APK left here would be extended instead of replaced.
		if (file.exists()) {
			file.delete();
		}
		File tempFile = new File(task.tempFilePath);
		if (tempFile.exists()) {
			tempFile.delete();
		}
		new Thread(task.downloader).start();
		handler.completionSent = false;
		while (!task.downloader.finished) {
			try {
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			handler.sendEmptyMessage(0);
		}
		handler.sendEmptyMessage(0);
	}
}
