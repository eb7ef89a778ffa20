/*
 * Forwards alpha and auto-mirroring calls straight to the platform Drawable, and wraps drawables
 * for tinting unless they already support it.
 */
package FenleRen;

import android.graphics.drawable.Drawable;

class AutoMirrorDrawableImpl extends DrawableCompatImpl {

    @Override
    public final int getAlpha(Drawable drawable) {
        return drawable.getAlpha();
    }

    @Override
    public Drawable wrap(Drawable drawable) {
        // A TintAware drawable is returned unchanged rather than being wrapped again.
        if (!(drawable instanceof TintAware)) {
            return new WrappedDrawable(drawable);
        } else {
            return drawable;
        }
    }

    @Override
    public final void setAutoMirrored(Drawable drawable, boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }

    @Override
    public final boolean isAutoMirrored(Drawable drawable) {
        return drawable.isAutoMirrored();
    }
}
