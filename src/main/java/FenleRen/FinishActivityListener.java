/*
 * Dialog button handler that finishes the edit activity and then has it delete its temporary
 * files, so leaving through this dialog discards the work.
 */
package FenleRen;

import android.content.DialogInterface;

import com.ss.android.mediaedit.VideoProcessActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    private VideoProcessActivity activity;

    public FinishActivityListener(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
        VideoProcessActivity.deleteTempFilesFor(this.activity);
    }
}
