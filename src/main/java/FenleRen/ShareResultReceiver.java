/*
 * Turns a share-result broadcast into action-callback results and then closes the share dialog.
 * Each of the three result extras present in the intent yields one onResult call, with channel id
 * 2, 3 or 8, in that order.
 */
package FenleRen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ss.android.auto.sharedialog.ShareDlgActivity;

public final class ShareResultReceiver extends BroadcastReceiver {
    private ShareDlgActivity activity;

    public ShareResultReceiver(ShareDlgActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Results are skipped when there is no action callback or the intent is null, but the
        // dialog below is still finished.
        if (ShareDlgActivity.getActionCallback() != null && intent != null) {
            if (intent.hasExtra("host_wx_share_result_key")) {
                // hasExtra is checked first, so false means the sender reported failure or the
                // extra was not a boolean.
                boolean wxResult = intent.getBooleanExtra(
                        "host_wx_share_result_key", false);
                ShareDlgActivity.getActionCallback().onResult(2, wxResult);
            }

            if (intent.hasExtra("host_qq_share_result_key")) {
                boolean qqResult = intent.getBooleanExtra(
                        "host_qq_share_result_key", false);
                ShareDlgActivity.getActionCallback().onResult(3, qqResult);
            }

            if (intent.hasExtra("host_sina_weibo_share_result_key")) {
                boolean sinaWeiboResult = intent.getBooleanExtra(
                        "host_sina_weibo_share_result_key", false);
                ShareDlgActivity.getActionCallback().onResult(8, sinaWeiboResult);
            }
        }

        // The isFinishing check avoids a second finish call when the activity is already closing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
