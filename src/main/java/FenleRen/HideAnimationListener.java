/*
 * Attached by the timer task for the final ticks, it hides the countdown view when each such
 * animation ends; the start and repeat callbacks do nothing.
 */
package FenleRen;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {
    private CountDownTimerTask timerTask;

    HideAnimationListener(CountDownTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The view stays attached until RemoveViewRunnable detaches it.
        this.timerTask.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
