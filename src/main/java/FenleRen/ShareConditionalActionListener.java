/*
 * Handles a tap on a share-dialog item: dispatches the model to the share callback, then reports
 * channel 2 and finishes the dialog. For ids 1, 2, 3, 4 and 8 it returns early when an action
 * callback is registered. In that case ShareResultReceiver finishes the activity once it receives
 * a broadcast.
 */
package FenleRen;

import com.ss.android.auto.sharedialog.DialogModel;
import com.ss.android.auto.sharedialog.ShareDlgActivity;

public final class ShareConditionalActionListener extends ItemClickListener {
    private ShareDlgActivity activity;
    private ItemAdapter adapter;

    public ShareConditionalActionListener(ShareDlgActivity activity, ItemAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int position) {
        // A non-ShareItemAdapter item throws ClassCastException here.
        final DialogModel model = ((ShareItemAdapter) adapter.getItem(position)).getModel();
        if (ShareDlgActivity.getShareCallback() != null) {
            ShareActionHandler.dispatchModelClick(model, position,
                    ShareDlgActivity.getReportExtraParams(activity));
        }
        if ((model.mItemType == 1 || model.mItemType == 2 || model.mItemType == 3
                || model.mItemType == 4 || model.mItemType == 8)
                && ShareDlgActivity.getActionCallback() != null) {
            // Share channels stay open while a result callback is registered.
            return;
        }

        if (ShareDlgActivity.getShareCallback() != null) {
            ShareDlgActivity.getShareCallback().onChannelClick(2);
        }
        activity.finish();
    }
}
