/*
 * Exit dialog handler that leaves without saving. It dismisses the dialog and finishes the
 * activity, leaving mShouldSave as it was, unlike the save-and-exit handler.
 */
package FenleRen;

import android.content.DialogInterface;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 退出确认弹窗：不保存直接退出
 */
public final class ExitListener implements DialogInterface.OnClickListener {

    private VideoRecordActivity activity;

    public ExitListener(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
