/*
 * Base for a list row that pairs a model with its layout, view type and holder binding;
 * ItemAdapter fills clickListener, layoutManager and last before calling bindViewHolder.
 */
package FenleRen;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ss.android.basicapi.ui.simpleadapter.recycler.SimpleModel;

public abstract class ListItem<T extends SimpleModel> {
    protected ItemClickHandler clickListener;
    protected T model;
    protected RecyclerView.LayoutManager layoutManager;
    protected boolean last;
    protected boolean needsBind;

    public abstract void bindViewHolder(BaseViewHolder baseViewHolder);

    public abstract BaseViewHolder createViewHolder(View view);

    public abstract int getLayoutId();

    public abstract int getViewType();

    /**
     * Template items, built with isTypeItem true, keep a null model and only serve to create
     * holders; getBlankType then returns 0.
     */
    public ListItem(T model, boolean isTypeItem) {
        this.needsBind = true;
        if (!isTypeItem) {
            this.model = model;
        }
    }

    protected final int getBlankType() {
        return this.model == null ? 0 : this.model.getBlankType();
    }

    public final T getModel() {
        return this.model;
    }

    public final boolean isLast() {
        return this.last;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }
}
