/*
 * Handles a share-dialog click by reporting channel id 3 to the share callback if one is
 * registered, then finishes the dialog activity in every case.
 */
package FenleRen;

import android.view.View;

import com.ss.android.auto.sharedialog.ShareDlgActivity;

public final class ShareQqClickListener implements View.OnClickListener {
    private ShareDlgActivity activity;

    public ShareQqClickListener(ShareDlgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (ShareDlgActivity.getShareCallback() != null) {
            ShareDlgActivity.getShareCallback().onChannelClick(3);
        }
        activity.finish();
    }
}
