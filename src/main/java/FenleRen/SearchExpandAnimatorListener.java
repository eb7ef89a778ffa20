/*
 * After the search bar's expand animation ends, shows the keyboard for the search field and makes
 * the field focusable with a visible cursor.
 */
package FenleRen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SearchExpandAnimatorListener extends AnimatorListenerAdapter {
    private SearchExpandRunnable owner;

    SearchExpandAnimatorListener(SearchExpandRunnable owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ViewUtils.showSoftInput(owner.activity, owner.activity.mSearchEditView);
        owner.activity.mSearchEditView.setCursorVisible(true);
        owner.activity.mSearchEditView.setFocusable(true);

    }
}
