package FenleRen;

import android.support.v7.widget.RecyclerView;

/**
 * Common adapter type of the project's RecyclerViews, over BaseViewHolder.
 */
public abstract class BaseEffectAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Binds the item at position to holder. Adapters that bind through list items override it;
     * the default binds nothing.
     */
    public void bindItem(BaseViewHolder holder, int position) {
    }
}
