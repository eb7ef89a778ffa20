/*
 * Turns the controller's messages 2, 3 and 4 into an install prompt. DownloadProgressHandler sends
 * 2 on completion, DownloadCallback sends 3 on error, and DownloadStarter sends 4 when no URL is
 * found. All three dismiss the current dialog and show one whose OK button passes the carried APK
 * path to InstallClickListener. Other codes are only logged.
 */
package FenleRen;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class InstallPromptHandler extends Handler {
	
	private InstallController host;
	
	InstallPromptHandler(InstallController host) {
		this.host = host;
	}
	
	public final void handleMessage(Message msg) {
		
		// Any exception while building the dialog is printed and the message is dropped.
		try {
			Log.e("MobileSecurePayHelper", "msg = " + msg);
			switch (msg.what) {
			case 2:
			case 3:
			case 4:
				Log.i("MobileSecurePayHelper", "show Install dialog");
				try {
					if (host.dialog != null) {
						host.dialog.dismiss();
						host.dialog = null;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				String path = (String) msg.obj;
				Context context = host.context;
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("\u5b89\u88c5\u63d0\u793a");
				builder.setMessage("\u4e3a\u4fdd\u8bc1\u60a8\u7684\u4ea4\u6613\u5b89\u5168\uff0c\u9700\u8981\u60a8\u5b89\u88c5\u79fb\u52a8\u5feb\u6377\u652f\u4ed8\uff0c\u624d\u80fd\u8fdb\u884c\u4ed8\u6b3e\u3002\n\n\u70b9\u51fb\u786e\u5b9a\uff0c\u7acb\u5373\u5b89\u88c5\u3002");
				builder.setPositiveButton(android.R.string.ok, new InstallClickListener(path, context));
				builder.setNegativeButton(context.getResources().getString(android.R.string.cancel), null);
				builder.show();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
