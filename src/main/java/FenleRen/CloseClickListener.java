/*
 * Dialog button handler that only finishes the recording activity. It does not dismiss the dialog
 * itself and ignores which button was pressed.
 */
package FenleRen;

import android.content.DialogInterface;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 点击后结束页面
 */
public final class CloseClickListener implements DialogInterface.OnClickListener {

    private VideoRecordActivity activity;

    public CloseClickListener(VideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
