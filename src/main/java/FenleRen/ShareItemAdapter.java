/*
 * Binds one DialogModel into the share-dialog item layout, using ShareItemViewHolder for the icon
 * and text views and the inherited click listener for taps.
 */
package FenleRen;

import android.view.View;

import com.ss.android.auto.sharedialog.DialogModel;
import com.ss.android.auto.sharedialog.R;

public final class ShareItemAdapter extends ListItem<DialogModel> {
    /**
     * The dp sizes are converted to pixels once per item, at construction.
     */
    private int itemWidth = DisplayUtils.dpToPx(100f);
    private int itemHeight = DisplayUtils.dpToPx(80f);
    private int itemMargin = DisplayUtils.dpToPx(20f);

    public ShareItemAdapter(DialogModel model, boolean isLast) {
        super(model, isLast);
    }

    @Override
    public final int getViewType() {
        return 1010;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_plugin_dialog;
    }

    @Override
    public final BaseViewHolder createViewHolder(View itemView) {
        return new ShareItemViewHolder(itemView);
    }

    @Override
    public final void bindViewHolder(final BaseViewHolder holder) {
        ShareItemViewHolder shareHolder = (ShareItemViewHolder) holder;
        // With no model, binding stops here, before the click listener is set.
        if (model == null) {
            return;
        }
        // A zero id means no resource, so the icon or text is left untouched.
        if (model.mIconId > 0) {
            shareHolder.icon.setBackgroundResource(model.mIconId);
        }
        if (model.mTextId > 0) {
            shareHolder.text.setText(model.mTextId);
        }

        // The last item gets the 100 dp value and a 20 dp margin in both the start and end
        // arguments. Every other item gets the 80 dp value, a 20 dp start margin and 0 at the end.
        if (isLast()) {
            DisplayUtils.setViewSize(holder.itemView, itemWidth, -100);
            ViewUtils.setMarginStartEnd(holder.itemView, itemMargin, itemMargin);
        } else {
            DisplayUtils.setViewSize(holder.itemView, itemHeight, -100);
            ViewUtils.setMarginStartEnd(holder.itemView, itemMargin, 0);
        }
        holder.itemView.setOnClickListener(getClickListener());
    }
}
