/*
 * Handles the cover commit click. It shows a loading dialog and asks the cover engine for the
 * selected frame's pixels. On failure it logs, dismisses the dialog and shows a toast when a
 * context is available. On success it turns the pixels into a bitmap, records a save path on the
 * activity and hands the write to a background task, leaving the dialog showing.
 */
package FenleRen;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.ChooseCoverActivity;
import com.ss.android.mediaedit.R;
import com.ss.android.medialib.SelectCoverManager;

public final class CoverCommitClickListener implements View.OnClickListener {
    final ChooseCoverActivity activity;

    public CoverCommitClickListener(ChooseCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is stored on the activity; it can be null if the activity is finishing, which
        // is why the failure path checks it.
        this.activity.mCommitDialog = LoadingDialog.show(this.activity,
                this.activity.getResources().getString(R.string.process));
        int[] selectedCover = SelectCoverManager.getInstance().coverInvoker.getSelectedCover();
        if (selectedCover == null) {
            Logger.e(ChooseCoverActivity.TAG, "select cover failed");
            if (this.activity.mCommitDialog != null) {
                this.activity.mCommitDialog.dismiss();
            }
            Context context = this.activity.mContext;
            if (context != null) {
                UiUtil.showToast(context, context.getResources().getString(R.string.cover_select_failed));
            }
        } else {
            final ChooseCoverActivity chooseActivity = this.activity;
            Logger.e(ChooseCoverActivity.TAG, "select cover success");
            // The int array is read as ARGB_8888 pixels of cover width by cover height, so it must
            // hold at least width × height values.
            Bitmap bitmap = Bitmap.createBitmap(selectedCover,
                    chooseActivity.mCoverWidth, chooseActivity.mCoverHeight, Bitmap.Config.ARGB_8888);
            // The path is set before the task is submitted because the save task reads it back
            // from the activity.
            chooseActivity.mCoverPath = AutoUgcFiles.buildPath(chooseActivity.videoDirPath, AutoUgcFiles.
                    imageSuffix);
            // The save runs as a scheduled task; the activity's handler and 274 are passed along
            // with it.
            TaskScheduler.getInstance().submit(chooseActivity.mHandler, new SaveCoverCallable(this, bitmap), 274);
        }
    }
}
