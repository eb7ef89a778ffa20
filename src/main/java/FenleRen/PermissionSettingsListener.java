/*
 * Dialog handler that opens this app's details page in system settings, where permissions can be
 * granted. It then closes both the dialog and the activity.
 */
package FenleRen;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 打开应用详情设置页，方便用户授予权限
 */
public final class PermissionSettingsListener implements DialogInterface.OnClickListener {

    private VideoRecordActivity activity;

    public PermissionSettingsListener(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        try {
            // The URI is "package:" followed by the app's package name, which tells the settings
            // action which app to show.
            Uri packageUri = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    packageUri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
        activity.finish();
    }
}
