/*
 * When the search bar's collapse animation ends, hides the keyboard and takes focus and the cursor
 * away from the search field of the runnable that started the animation.
 */
package FenleRen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SearchCollapseAnimatorEndListener extends AnimatorListenerAdapter {
    private SearchCollapseRunnable owner;

    SearchCollapseAnimatorEndListener(SearchCollapseRunnable owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ViewUtils.hideSoftInput(owner.activity, owner.activity.mSearchEditView);
        owner.activity.mSearchEditView.clearFocus();
        owner.activity.mSearchEditView.setCursorVisible(false);
        super.onAnimationEnd(animation);
    }
}
