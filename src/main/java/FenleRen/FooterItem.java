/*
 * Binds the list footer row, showing one of three states chosen by the model's refreshStatus.
 * Status 1 shows the loading layout with an endlessly spinning circle and loadingMsg, 2 shows the
 * empty layout with emptyMsg, and 3 shows the retry layout with retryMsg. Each of these states
 * hides the other layouts and clears the texts it does not use, so a recycled holder shows no
 * stale text. Under a staggered grid the footer is forced to span the full width.
 */
package FenleRen;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.RotateAnimation;

import com.ss.android.auto.refreshmanager.R;
import com.ss.android.basicapi.ui.datarefresh.defaultimpl.FooterModel;

public final class FooterItem extends ListItem<FooterModel> {

    public FooterItem(FooterModel model, boolean isTypeItem) {
        super(model, isTypeItem);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.normal_footer_view;
    }

    @Override
    public final void bindViewHolder(BaseViewHolder holder) {
        FooterViewHolder footer = (FooterViewHolder) holder;
        // A staggered grid lays items into columns, so the footer gets new full-span params (match
        // width, wrap height) unless it already spans fully.
        if (this.layoutManager != null && (this.layoutManager instanceof StaggeredGridLayoutManager) && footer.itemView != null) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) footer.itemView.getLayoutParams();
            if (lp != null && !lp.isFullSpan()) {
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
                params.setFullSpan(true);
                footer.itemView.setLayoutParams(params);
            }
        }
        if (this.model != null) {
            // The listener is cleared first so that only state 3 ends up with one attached.
            footer.retryLayout.setOnClickListener(null);
            switch (((FooterModel) this.model).refreshStatus) {
                case 1:
                    UiUtil.setVisibilityIfChanged(footer.emptyLayout, 8);
                    UiUtil.setVisibilityIfChanged(footer.retryLayout, 8);
                    UiUtil.setVisibilityIfChanged(footer.loadingLayout, 0);
                    // Rebinding replaces the previous rotation instead of leaving it running.
                    footer.loadingCircle.clearAnimation();
                    // Rotates 0 to 360 degrees about the view's own centre (relative type 1 at
                    // 0.5, 0.5), once every 500 ms, repeating without end (-1).
                    RotateAnimation loadingAnim = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    loadingAnim.setDuration(500);
                    loadingAnim.setRepeatCount(-1);
                    footer.loadingCircle.setAnimation(loadingAnim);
                    footer.loadingCircle.startAnimation(loadingAnim);
                    footer.noMoreDataText.setText("");
                    footer.refreshText.setText("");
                    footer.loadingText.setText(((FooterModel) this.model).loadingMsg);
                    return;
                case 2:
                    // States 2 and 3 stop the spinner and hide the loading layout before showing
                    // their own layout.
                    resetLoadingState(footer);
                    UiUtil.setVisibilityIfChanged(footer.retryLayout, 8);
                    UiUtil.setVisibilityIfChanged(footer.emptyLayout, 0);
                    footer.refreshText.setText("");
                    footer.loadingText.setText("");
                    footer.noMoreDataText.setText(((FooterModel) this.model).emptyMsg);
                    return;
                case 3:
                    resetLoadingState(footer);
                    UiUtil.setVisibilityIfChanged(footer.emptyLayout, 8);
                    UiUtil.setVisibilityIfChanged(footer.retryLayout, 0);
                    footer.retryLayout.setOnClickListener(new NoOpClickListener());
                    footer.loadingText.setText("");
                    footer.noMoreDataText.setText("");
                    footer.refreshText.setText(((FooterModel) this.model).retryMsg);
                    return;
                // Any other status leaves the views as the previous bind set them, apart from the
                // cleared retry listener.
                default:
                    return;
            }
        }
    }

    /**
     * Cancels both kinds of animation on the circle: a property animation started through
     * animate() and the view animation set in state 1.
     */
    private static void resetLoadingState(FooterViewHolder viewHolder) {
        UiUtil.setVisibilityIfChanged(viewHolder.loadingLayout, 8);
        viewHolder.loadingCircle.animate().cancel();
        viewHolder.loadingCircle.clearAnimation();
    }

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public final int getViewType() {
        // Type 1 is the key under which the adapter finds this item's template when creating
        // holders.
        return 1;
    }
}
