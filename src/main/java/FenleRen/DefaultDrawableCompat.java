/*
 * Implements the drawable-compat hooks directly on the platform Drawable: layout direction goes
 * straight to Drawable.setLayoutDirection, and wrap returns the same drawable unchanged.
 */
package FenleRen;

import android.graphics.drawable.Drawable;

final class DefaultDrawableCompat extends DrawableCompatApi21 {
    DefaultDrawableCompat() {
    }

    @Override
    public final boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }

    @Override
    public final Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
