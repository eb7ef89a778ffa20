package FenleRen;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common holder type of the project's RecyclerView adapters.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
