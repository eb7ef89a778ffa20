/*
 * Constant state that builds new StateWrapperDrawable instances from this state and the given
 * resources. It wraps the state passed in at construction through the base class.
 */
package FenleRen;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/***
 * 包装Drawable的常量状态，用于创建新的包装Drawable
 */
final class WrappedDrawableState extends TintedConstantState {
    WrappedDrawableState(final TintedConstantState constantState) {
        super(constantState);
    }

    @Override
    public final Drawable newDrawable(final Resources resources) {
        return new StateWrapperDrawable(this, resources);
    }
}
