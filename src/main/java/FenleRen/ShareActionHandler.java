/*
 * Routes a share-dialog model click to the share callback and, for share channel ids, also to
 * ViewUtils and the share service's click report. onModelClick and onChannelClick are empty hooks
 * for subclasses to override.
 */
package FenleRen;

import com.ss.android.auto.sharedialog.DialogModel;
import com.ss.android.auto.sharedialog.ShareDlgActivity;

public class ShareActionHandler {

    /**
     * Notifies the share callback and reports the click for share channels.
     */
    static void dispatchModelClick(DialogModel model, int position, String reportParams) {
        // Only models with ids 1 to 18 are reported here.
        if (ShareChannels.isShareChannel(model.mItemType)) {
            // This branch calls the callback without a null check, so callers must first confirm
            // that getShareCallback is non-null, as both item listeners do.
            ShareDlgActivity.getShareCallback().onModelClick(model, position);
            ViewUtils.onShareAction();
            int channelId = model.mItemType;
            ShareManager shareManager = ShareManager.getInstance();
            if (shareManager.shareService != null) {
                try {
                    // With no share service the report is skipped; any Throwable it raises is
                    // printed and dropped.
                    shareManager.shareService.onShareClickReport(channelId, reportParams);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (ShareDlgActivity.getShareCallback() != null) {
            ShareDlgActivity.getShareCallback().onModelClick(model, position);
        }
    }

    public void onModelClick(DialogModel model, int position) {

    }

    public void onChannelClick(int shareChannel) {

    }
}
