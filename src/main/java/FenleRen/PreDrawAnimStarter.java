/*
 * Starts a slide-in on a view's first pre-draw pass, when its height is known, then unregisters
 * itself so it fires only once.
 */
package FenleRen;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawAnimStarter implements ViewTreeObserver.OnPreDrawListener {
    private View view;

    public PreDrawAnimStarter(View view) {
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing the listener first keeps later frames from restarting the animation; returning
        // true lets this frame draw.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        TranslateAnimHelper.startTranslateAnimation(view,
                view.getHeight()).start();
        return true;
    }
}
