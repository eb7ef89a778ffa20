/*
 * Constant state that copies a BaseDrawableState and builds a StateDrawable over itself for the
 * given resources.
 */
package FenleRen;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

final class DrawableStateImpl extends BaseDrawableState {
    DrawableStateImpl(BaseDrawableState src) {
        super(src);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new StateDrawable(this, res);
    }
}
