/*
 * Base constant state for a tinted drawable wrapper. It carries the wrapped drawable's state and
 * changing configurations plus a tint list and mode, and copies all four when built from another
 * instance. Subclasses supply newDrawable(Resources); the no-argument form passes null to it.
 */
package FenleRen;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public abstract class TintedConstantState extends Drawable.ConstantState {
    int changingConfigs;
    Drawable.ConstantState delegateState;
    ColorStateList tintList = null;
    // The support library's default tint mode.
    PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    TintedConstantState(TintedConstantState copyFrom) {
        if (copyFrom != null) {
            this.changingConfigs = copyFrom.changingConfigs;
            this.delegateState = copyFrom.delegateState;
            this.tintList = copyFrom.tintList;
            this.tintMode = copyFrom.tintMode;
        }
    }

    @Override
    public abstract Drawable newDrawable(Resources resources);

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public int getChangingConfigurations() {
        int configs = this.changingConfigs;
        // Merges this state's own changing configurations with those of the wrapped state, or
        // returns only its own when nothing is wrapped.
        return configs | (this.delegateState != null ? this.delegateState.getChangingConfigurations() : 0);
    }
}
