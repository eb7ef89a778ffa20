/*
 * Adds horizontal gaps to RecyclerView items: startMargin left of the first item, endMargin right
 * of the last, and spacing on both sides of each item in between.
 */
package FenleRen;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int startMargin;
    private int endMargin;
    private int spacing;

    public SpaceItemDecoration(int startMargin, int endMargin, int spacing) {
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // For example, with 3 items, position 0 gets (start,0,0,0), position 1 gets
        // (spacing,0,spacing,0) and position 2 gets (0,0,end,0). A lone item counts as the first.
        if (itemPosition == 0) {
            rect.set(this.startMargin, 0, 0, 0);
        } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
            rect.set(0, 0, this.endMargin, 0);
        } else {
            rect.set(this.spacing, 0, this.spacing, 0);
        }

    }
}
