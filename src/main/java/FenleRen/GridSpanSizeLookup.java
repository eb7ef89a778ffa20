/*
 * Tells a GridLayoutManager how many columns each adapter position takes, asking the ItemAdapter
 * about header, footer and view type per position, and the manager for its span count.
 */
package FenleRen;

import android.support.v7.widget.GridLayoutManager;

/**
 * Headers, footers and view type 2 items span the manager's full span count; every other item
 * takes 1.
 */
final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private ItemAdapter adapter;
    private GridLayoutManager layoutManager;

    GridSpanSizeLookup(ItemAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        // Without items, every position takes a single column.
        if (this.adapter.items == null) {
            return 1;
        }
        Boolean isHeader = Boolean.valueOf(this.adapter.isHeaderPosition(position));
        Boolean isFooterPosition = Boolean.valueOf(this.adapter.isFooterPosition(position));
        Boolean isStickyPosition;
        if (this.adapter.items == null) {
            isStickyPosition = Boolean.valueOf(false);
        } else {
            isStickyPosition = Boolean.valueOf(this.adapter.items.getItem(position) != null && this.adapter.items.getItem(position).getViewType() == 2);
        }
        if (isHeader.booleanValue() || isFooterPosition.booleanValue() || isStickyPosition.booleanValue()) {
            // The span count is read at call time, so full-width rows stay correct if the
            // manager's span count changes later; e.g. with 3 spans a footer gets 3.
            return this.layoutManager.getSpanCount();
        }
        return 1;
    }
}
