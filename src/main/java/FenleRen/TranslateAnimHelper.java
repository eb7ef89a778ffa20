/*
 * Builds a translationY animator that slides a view from a given offset back to 0. The animator is
 * cached in the view's tag so repeat calls reuse one instance, and callers start it themselves.
 */
package FenleRen;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.ss.android.auto.sharedialog.R;

public final class TranslateAnimHelper {
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();

    public static Animator startTranslateAnimation(final View contentView,
                                                   int srcTransTop) {
        ObjectAnimator transAnim = (ObjectAnimator)
                contentView.getTag(R.id.view_animation_transY_tag);
        if (transAnim == null) {
            transAnim = ObjectAnimator.ofFloat(contentView, "translationY", srcTransTop, 0f);
            contentView.setTag(R.id.view_animation_transY_tag, transAnim);
        } else {
            // On reuse the start delay is reset to 0, and a running animation is cancelled and
            // stripped of its listeners before being reconfigured.
            transAnim.setStartDelay(0L);
        }
        if (transAnim.isRunning()) {
            transAnim.cancel();
            transAnim.removeAllListeners();
        }
        // Example: srcTransTop 300 animates translationY from 300 to 0 over 200 ms, slowing toward
        // the end.
        transAnim.setFloatValues(srcTransTop, 0f);
        transAnim.setInterpolator(INTERPOLATOR);
        transAnim.setDuration(200L);
        return transAnim;
    }

}
