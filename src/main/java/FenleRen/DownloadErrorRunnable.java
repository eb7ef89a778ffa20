/*
 * Reports a failed music download on the UI thread and returns the fragment to its idle state. A
 * server error with alert text gets a dialog with one acknowledge button, one with only a prompt
 * gets a toast, and a server error with neither shows nothing. Any other exception shows the
 * generic download-failure toast. Afterwards the download dialog and timeout timer are cleared,
 * and when both the local player and the adapter exist, the player is released and the row
 * selection reset.
 */
package FenleRen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.bytedance.ies.api.exceptions.server.ApiServerException;
import com.ss.android.mediaedit.ChooseOnlineMusicActivity;
import com.ss.android.mediaedit.R;

final class DownloadErrorRunnable implements Runnable {
    private MusicListFragment fragment;
    private ChooseOnlineMusicActivity activity;
    private Exception e;
    DownloadErrorRunnable(MusicListFragment fragment, ChooseOnlineMusicActivity activity, Exception e) {
        this.fragment = fragment;
        this.activity = activity;
        this.e = e;
    }

    @Override
    public final void run() {
        Context context = activity;
        Exception e = this.e;
        int tipIdDownloadLoadFail = R.string.download_fail;
        // The alert wins over the prompt, so an exception carrying both shows only the dialog.
        if (e instanceof ApiServerException) {
            ApiServerException apiServerException = (ApiServerException) e;
            String prompt = apiServerException.getPrompt();
            String alert = apiServerException.getAlert();
            if (!TextUtils.isEmpty(alert)) {
                Resources res = context.getResources();
                String okText = res.getString(R.string.i_have_known);
                if (context != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(alert);
                    builder.setPositiveButton(okText, null);
                    builder.create().show();
                }
            } else if (!TextUtils.isEmpty(prompt)) {
                UiUtil.showToast(context, prompt);
            }
        } else {
            UiUtil.showToastResId(context, tipIdDownloadLoadFail);
        }

        e.printStackTrace();
        // Each field is nulled after closing so later null checks, such as the one in
        // LoadDoneRunnable, see nothing left to close.
        if (fragment.downloadDialog != null) {
            fragment.downloadDialog.dismiss();
            fragment.downloadDialog = null;
        }
        if (fragment.timeoutTimer != null) {
            fragment.timeoutTimer.cancel();
            fragment.timeoutTimer = null;
        }

        if (fragment.playbackController != null && fragment.adapter != null) {
            fragment.playbackController.release();
            fragment.adapter.clearSelection();
            fragment.adapter.setPlaying(false);
        }
    }

}
