/*
 * Forwards a click on an item's view to the ItemClickListener, with the position last set by
 * ItemAdapter.bindItem; long clicks are always reported as consumed.
 */
package FenleRen;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener, View.OnLongClickListener {
    ItemClickListener listener;
    int position;

    @Override
    public final void onClick(View v) {
        if (this.listener != null) {
            ItemClickListener listener = this.listener;
            int position = this.position;
            v.getId();
            listener.onItemClick(position);
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        if (this.listener != null) {
            v.getId();
        }
        return true;
    }
}
