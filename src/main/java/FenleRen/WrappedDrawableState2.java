/*
 * Constant state copied from an existing TintedConstantState; newDrawable(Resources) produces a
 * DrawableWrapper bound to this state and the given resources.
 */
package FenleRen;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

final class WrappedDrawableState2 extends TintedConstantState {
    WrappedDrawableState2(TintedConstantState tintedConstantState) {
        super(tintedConstantState);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new DrawableWrapper(this, resources);
    }
}
