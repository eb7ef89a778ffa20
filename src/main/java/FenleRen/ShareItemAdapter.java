package FenleRen;

import android.view.View;

import com.ss.android.auto.sharedialog.DialogModel;
import com.ss.android.auto.sharedialog.R;

/**
 * One item in the dialog's item row. The last item is wider and keeps a margin on both sides.
 */
public final class ShareItemAdapter extends ListItem<DialogModel> {
    private int itemWidth = ViewUtils.dpToPx(100f);
    private int itemHeight = ViewUtils.dpToPx(80f);
    private int itemMargin = ViewUtils.dpToPx(20f);

    public ShareItemAdapter(DialogModel model, boolean isLast) {
        super(model, isLast);
    }

    @Override
    public final int getViewType() {
        return 1010;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.item_plugin_dialog;
    }

    @Override
    protected final BaseViewHolder createViewHolder(View itemView) {
        return new ShareItemViewHolder(itemView);
    }

    @Override
    protected final void bindViewHolder(final BaseViewHolder holder) {
        ShareItemViewHolder shareHolder = (ShareItemViewHolder) holder;
        // A null model leaves the recycled view as it was, including its old click listener.
        if (model == null) {
            return;
        }
        // An id of 0 or less keeps the layout's default icon or text.
        if (model.mIconId > 0) {
            shareHolder.icon.setBackgroundResource(model.mIconId);
        }
        if (model.mTextId > 0) {
            shareHolder.text.setText(model.mTextId);
        }

        // Last item: 100dp wide with 20dp on both sides. Others: 80dp wide with 20dp at the start
        // only, so the gap between items is 20dp.
        if (isLast()) {
            ViewUtils.setLayoutWidth(holder.itemView, itemWidth);
            ViewUtils.setMarginStartEnd(holder.itemView, itemMargin, itemMargin);
        } else {
            ViewUtils.setLayoutWidth(holder.itemView, itemHeight);
            ViewUtils.setMarginStartEnd(holder.itemView, itemMargin, 0);
        }
        holder.itemView.setOnClickListener(getClickListener());
    }
}
