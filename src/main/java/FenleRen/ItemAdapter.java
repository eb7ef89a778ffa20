/*
 * Adapts an ItemCollection to a RecyclerView: positions map onto header, body and footer items,
 * and each item's view type picks a template item that inflates the layout and creates the holder.
 * Binding then hands the holder back to the item at that position. The constructor requires the
 * RecyclerView to have a layout manager already and turns on stable IDs, which are simply the
 * positions. When attached to a grid, the adapter installs GridSpanSizeLookup so that header,
 * footer and type 2 rows fill the width.
 */
package FenleRen;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public final class ItemAdapter extends BaseEffectAdapter {
    /**
     * The same map object as the collection's typeTemplates, so types registered by later
     * addModels calls are found here too.
     */
    private SparseArray<ListItem> holderTypes;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    public ItemClickListener itemClickListener;
    /**
     * Null when the adapter was built without a collection; every accessor then treats the list as
     * empty.
     */
    ItemCollection items;

    public ItemAdapter(RecyclerView recyclerView, ItemCollection items) {
        this.holderTypes = new SparseArray<>();
        this.recyclerView = recyclerView;
        if (items != null) {
            this.holderTypes = items.typeTemplates;
            this.items = items;
            new SparseArray<>(this.items.getTotalCount());
        }
        this.inflater = LayoutInflater.from(recyclerView.getContext());
        // The layout manager must be set before construction; it is read here and again on every
        // bind.
        if (recyclerView.getLayoutManager() == null) {
            throw new IllegalArgumentException("Please set layout manager for recycle view");
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // setHasStableIds throws under this same condition, so the check mirrors RecyclerView's
        // own rule.
        if (hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        setHasStableIds(true);
    }

    public final ListItem getItem(int position) {
        if (this.items == null || position < 0 || position >= this.items.getTotalCount()) {
            return null;
        }
        return this.items.getItem(position);
    }

    @Override
    public final int getItemCount() {
        return this.items != null ? this.items.getTotalCount() : 0;
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the ID, so getItemId converts back into a position, and an item
        // moved to another position takes a new ID.
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.items != null && position >= 0 && position < this.items.getTotalCount()) {
            ListItem item = this.items.getItem(position);
            if (item != null) {
                return item.getViewType();
            }
        }
        // Out-of-range positions and null items map to type 0.
        return 0;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A missing template map or an unknown view type is logged, and null is returned instead
        // of a holder.
        if (this.holderTypes == null) {
            LogUtil.debugDefault("TypeMap is null");
            return null;
        }
        ListItem listItem = this.holderTypes.get(viewType);
        if (listItem != null) {
            // The template's layout is inflated against parent without attaching, and the template
            // wraps it in its own holder type.
            return listItem.createViewHolder(this.inflater.inflate(listItem.getLayoutId(), parent, false));
        }
        LogUtil.debugDefault("SimpleItem is null, viewType=" + viewType);
        return null;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        List payloads = Collections.EMPTY_LIST;
        bindItem(holder, position);
    }

    @Override
    public final void onViewAttachedToWindow(BaseViewHolder holder) {
        int position = (int) holder.getItemId();
        if (!(this.items == null || position < 0 || position >= this.items.getTotalCount())) {
            this.items.getItem(position);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(BaseViewHolder holder) {
        int position = (int) holder.getItemId();
        int oldPos = holder.getOldPosition();
        if (!(this.items == null || position < 0 || position >= this.items.getTotalCount())) {
            this.items.getItem(position);
        }
    }

    @Override
    public final void bindItem(BaseViewHolder holder, int position) {
        // Out-of-range positions are ignored, so binding never reaches a missing item.
        if (this.items == null || position < 0 || position >= this.items.getTotalCount()) {
            return;
        }
        ListItem item = this.items.getItem(position);
        if (item != null) {
            // Records whether this is the final adapter position, so the item can read it through
            // isLast() during bindViewHolder.
            item.last = position == getItemCount() - 1;
            getItemCount();
            getItemViewType(position - 1);
            getItemViewType(position + 1);
            // The item's click handler is repointed at the current listener and position on every
            // bind, so a recycled row reports the position it now shows.
            ItemClickHandler clickHandler = item.clickListener;
            clickHandler.listener = this.itemClickListener;
            clickHandler.position = position;
            // Items read the live layout manager; FooterItem uses it to detect a staggered grid.
            item.layoutManager = this.recyclerView.getLayoutManager();
            isFooterPosition(position + 1);
            isHeaderPosition(position - 1);
            getItemBlankType(position);
            getItemBlankType(position - 1);
            getItemBlankType(position + 1);
            // The model is stored as the view's tag before bindViewHolder runs.
            holder.itemView.setTag(item.model);
            item.bindViewHolder(holder);
            // needsBind starts true and is cleared after the first bind.
            if (item.needsBind) {
                item.needsBind = false;
            }
        }
    }

    /**
     * Returns 0 for positions with no item, otherwise the model's blank type.
     */
    private int getItemBlankType(int position) {
        ListItem item = getItem(position);
        if (item == null) {
            return 0;
        }
        return item.getBlankType();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
        // Only grids get a span lookup; other managers are left untouched.
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager gridLayout = (GridLayoutManager) layout;
            gridLayout.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayout));
        }
    }

    final boolean isHeaderPosition(int position) {
        if (this.items != null) {
            ItemCollection items = this.items;
            // Headers occupy positions 0 to header count - 1.
            boolean z = items.headerItems.size() > 0 && position < items.headerItems.size() && position >= 0;
            if (z) {
                return true;
            }
        }
        return false;
    }

    final boolean isFooterPosition(int position) {
        if (this.items != null) {
            ItemCollection items = this.items;
            // Footers follow headers and body, e.g. 2 headers, 5 body items and 1 footer place the
            // footer at position 7.
            boolean z = items.getFooterCount() > 0 && position >= items.headerItems.size() + items.bodyItems.size() && position < (items.headerItems.size() + items.bodyItems.size()) + items.getFooterCount();
            if (z) {
                return true;
            }
        }
        return false;
    }
}
