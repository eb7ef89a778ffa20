/*
 * Handles a share-dialog click by reporting channel id 1 to the share callback when one is
 * registered, then finishes the dialog activity in every case.
 */
package FenleRen;

import android.view.View;

import com.ss.android.auto.sharedialog.ShareDlgActivity;

public final class ShareMomentsClickListener implements View.OnClickListener {
    private ShareDlgActivity activity;

    public ShareMomentsClickListener(ShareDlgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (ShareDlgActivity.getShareCallback() != null) {
            ShareDlgActivity.getShareCallback().onChannelClick(1);
        }
        activity.finish();
    }
}
