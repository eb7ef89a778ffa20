/*
 * Collapses the search bar. It empties and unfocuses the search field, resets the right margin and
 * slides the hint layout back to the stored origin x over 200 ms. Hiding the keyboard is left to
 * the end listener.
 */
package FenleRen;

import android.view.ViewPropertyAnimator;

import com.ss.android.mediaedit.ChooseOnlineMusicActivity;

public final class SearchCollapseRunnable implements Runnable {
    final ChooseOnlineMusicActivity activity;

    public SearchCollapseRunnable(ChooseOnlineMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mSearchEditView.clearFocus();
        activity.mSearchEditView.setCursorVisible(false);
        activity.mSearchEditView.setText("");
        activity.changeRightMargin(0);
        ViewPropertyAnimator animator = activity.mSearchHintLayout.animate().x(activity.mOriginX).setDuration(200);
        animator.setListener(new SearchCollapseAnimatorEndListener(this));
        animator.start();
    }
}
