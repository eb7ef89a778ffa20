/*
 * Used by the slide animation: it shows the animated view when sliding starts and hides the
 * overlay when a hide slide finishes.
 */
package FenleRen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ShowHideAnimatorListener extends AnimatorListenerAdapter {
    private View animated;
    private boolean showOnStart;
    private View overlay;

    ShowHideAnimatorListener(View animated, boolean showOnStart, View overlay) {
        this.animated = animated;
        this.showOnStart = showOnStart;
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Visible for both directions, so a hide slide can still be seen moving out.
        this.animated.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only for hiding. INVISIBLE keeps the overlay's layout space.
        if (!this.showOnStart) {
            this.overlay.setVisibility(View.INVISIBLE);
        }
    }
}
