/*
 * Exit dialog handler that saves before leaving. It sets mShouldSave, dismisses the dialog and
 * finishes the activity.
 */
package FenleRen;

import android.content.DialogInterface;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 退出确认弹窗：保存后退出
 */
public final class SaveAndExitListener implements DialogInterface.OnClickListener {

    private VideoRecordActivity activity;

    public SaveAndExitListener(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The flag is set before finish, so it is already true when finishing begins.
        activity.mShouldSave = true;
        dialog.dismiss();
        activity.finish();
    }
}
