/*
 * Lets a download report failure by posting message 3, carrying the APK path, to the owning
 * install controller's handler.
 */
package FenleRen;

import android.os.Message;

public final class DownloadCallback {
	
	final String apkPath;  
	DownloadStarter owner;
	
	DownloadCallback(DownloadStarter owner, String apkPath){
		this.owner = owner;
		this.apkPath = apkPath;  
	}
	
	public final void notifyError() {
		Message msg = owner.owner.handler.obtainMessage(3, apkPath);
		owner.owner.handler.sendMessage(msg);
	}
	
}
