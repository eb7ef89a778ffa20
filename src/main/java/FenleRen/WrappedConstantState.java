/*
 * Constant state whose newDrawable(Resources) always returns a new WrappedDrawable backed by this
 * state. The state is built from the given TintedConstantState.
 */
package FenleRen;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

final class WrappedConstantState extends TintedConstantState {
    WrappedConstantState(TintedConstantState tintedConstantState) {
        super(tintedConstantState);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new WrappedDrawable(this, res);
    }
}
