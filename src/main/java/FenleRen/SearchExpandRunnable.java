/*
 * Expands the search bar by sliding the hint layout to x 0 over 200 ms; the keyboard and cursor
 * are enabled only when the animation ends.
 */
package FenleRen;

import android.view.ViewPropertyAnimator;

import com.ss.android.mediaedit.ChooseOnlineMusicActivity;

public final class SearchExpandRunnable implements Runnable {
    final ChooseOnlineMusicActivity activity;

    public SearchExpandRunnable(ChooseOnlineMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewPropertyAnimator animator = activity.mSearchHintLayout.animate().x(0).setDuration(200);
        animator.setListener(new SearchExpandAnimatorListener(this));
        animator.start();
    }
}
