/*
 * Handles a tap on a share-dialog item: the item's model is dispatched to the share callback, then
 * channel 2 is reported and the dialog finishes. For ids 1, 2, 3, 4 or 8 a RuntimeException is
 * thrown right after the dispatch, which skips the report and the finish.
 */
package FenleRen;

import com.ss.android.auto.sharedialog.DialogModel;
import com.ss.android.auto.sharedialog.ShareDlgActivity;

public final class ShareActionListener extends ItemClickListener {
    private ShareDlgActivity activity;
    private ItemAdapter adapter;

    public ShareActionListener(ShareDlgActivity activity, ItemAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int position) {
        // The adapter item must be a ShareItemAdapter; any other type throws ClassCastException.
        final DialogModel model = ((ShareItemAdapter) adapter.getItem(position))
                .getModel();
        if (ShareDlgActivity.getShareCallback() != null) {
            ShareActionHandler.dispatchModelClick(model, position,
                    ShareDlgActivity.getReportExtraParams(activity));
        }
        if (model.mItemType == 1 || model.mItemType == 2 || model.mItemType == 3
                || model.mItemType == 4 || model.mItemType == 8) {
            throw new RuntimeException("action click error, please put the model to share line");
        }
        if (ShareDlgActivity.getShareCallback() != null) {
            ShareDlgActivity.getShareCallback().onChannelClick(2);
        }
        activity.finish();
    }
}
