/*
 * Sets a view to VISIBLE or GONE when an animation ends.
 */
package FenleRen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    private View target;
    private boolean visibleAfter;

    VisibilityAnimatorListener(View target, boolean visibleAfter) {
        super();
        this.target = target;
        this.visibleAfter = visibleAfter;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A null target is allowed; fadeWithListener passes null when there is no view to toggle.
        if (this.target != null) {
            this.target.setVisibility(this.visibleAfter ? View.VISIBLE : View.GONE);
        }
    }
}
