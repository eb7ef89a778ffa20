/*
 * Performs the same end-of-collapse cleanup as the runnable-owned listener but holds the activity
 * directly. After the animation ends, the keyboard is hidden and the search field loses focus and
 * its cursor.
 */
package FenleRen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.mediaedit.ChooseOnlineMusicActivity;

public final class SearchCollapseAnimatorListener extends AnimatorListenerAdapter {
    private ChooseOnlineMusicActivity activity = null;

    public SearchCollapseAnimatorListener(ChooseOnlineMusicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ViewUtils.hideSoftInput(activity, activity.mSearchEditView);
        activity.mSearchEditView.clearFocus();
        activity.mSearchEditView.setCursorVisible(false);
        super.onAnimationEnd(animation);
    }
}
