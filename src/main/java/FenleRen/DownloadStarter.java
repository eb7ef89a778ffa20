/*
 * Reads package info from the APK at the stored path and asks the install controller for a
 * download URL based on it. When a URL comes back, it downloads that URL over the same path. When
 * the URL is null, it posts message 4 with the path.
 */
package FenleRen;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Message;

final class DownloadStarter implements Runnable {

	private final String apkPath;
	InstallController owner;

	DownloadStarter(InstallController host, String path){
		owner = host;
		apkPath = path;
	}
	
	public final void run() {
		

		Context cxt = owner.context;
		PackageManager pm = cxt.getPackageManager();
		String path = apkPath;
		PackageInfo info = pm.getPackageArchiveInfo(path,
				PackageManager.GET_META_DATA);

		String url = owner.getDownloadUrl(info);
		if (url != null) {
			DownloadTask task = new DownloadTask();
			task.downloadUrl = url;
			task.filePath = apkPath;
			// The task also needs a temp file, at the APK path plus .tmp, that records the bytes
			// written so far.
			task.tempFilePath = task.filePath + ".tmp";
			task.callback = new DownloadCallback(this,apkPath);
			// Progress ticks are handled on the main thread.
			DownloadProgressHandler handler = new DownloadProgressHandler(task, Looper.getMainLooper());
			new Thread(new DownloadRunnable(task, handler)).start();
		} else {
			Message msg = owner.handler.obtainMessage(4, apkPath);
			owner.handler.sendMessage(msg);
		}
		
		
		
	}

}
