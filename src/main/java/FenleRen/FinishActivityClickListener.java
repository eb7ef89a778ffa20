/*
 * Finishes the cover-choosing activity when any button of the dialog it is attached to is clicked,
 * regardless of which button.
 */
package FenleRen;

import android.content.DialogInterface;

import com.ss.android.mediaedit.ChooseCoverActivity;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private ChooseCoverActivity activity = null;

    public FinishActivityClickListener(ChooseCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
