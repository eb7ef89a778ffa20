/*
 * Runs on the main looper and receives the ticks that DownloadRunnable posts while a download
 * runs. Each tick checks whether the downloader has finished. The completionSent flag is reset by
 * DownloadRunnable before each start, and it keeps later ticks from posting message 2 again.
 */
package FenleRen;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DownloadProgressHandler extends Handler{
	
	private DownloadTask task;
	boolean completionSent = false;
	
	@SuppressLint("HandlerLeak")
	public DownloadProgressHandler(DownloadTask task, Looper looper) {
		super(looper);
		this.task = task;
	}

	/**
	 * Reports a finished download once to the install handler.
	 */
	public final void handleMessage(Message msg) {
		
		if (task.callback != null) {
			if (task.callback != null) {
				float progress;
				try {
					progress = task.downloader.finished ? 100 : 50;
					if (task.downloader.finished) {
						if (progress == 100 && !completionSent) {
							task.callback.owner.owner.handler.sendMessage(task.callback.owner.owner.handler.obtainMessage(
									2, task.callback.apkPath));
							completionSent = true;
						} else if(!completionSent){
							task.callback.notifyError();
						}
					}
				} catch (Exception e) {
					// Any exception while checking is reported as a failure through message 3.
					task.callback.notifyError();
				}
			}
		}
		
	}
}
