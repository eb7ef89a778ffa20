/*
 * Drawable compatibility layer that forwards hotspot, tint, theme, color filter and XML inflation
 * calls straight to the platform Drawable methods. wrap() is the one method that adds behaviour: a
 * drawable that is not already a TintAwareDrawable is wrapped in WrappedDrawableApi21, and a
 * tint-aware one is returned as is.
 */
package FenleRen;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class DrawableCompatApi21 extends AutoMirrorDrawableImpl {
    DrawableCompatApi21() {
    }

    @Override
    public final void setHotspot(Drawable drawable, float x, float y) {
        drawable.setHotspot(x, y);
    }

    @Override
    public final void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        drawable.setHotspotBounds(left, top, right, bottom);
    }

    @Override
    public final void setTint(Drawable drawable, int tintColor) {
        drawable.setTint(tintColor);
    }

    @Override
    public final void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    @Override
    public final void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    @Override
    public Drawable wrap(Drawable drawable) {
        // The instanceof check keeps tint-aware drawables, which handle tinting themselves, from
        // gaining an extra wrapper layer.
        return !(drawable instanceof TintAwareDrawable) ? new WrappedDrawableApi21(drawable) : drawable;
    }

    @Override
    public final void applyTheme(Drawable drawable, Resources.Theme t) {
        drawable.applyTheme(t);
    }

    @Override
    public final boolean canApplyTheme(Drawable drawable) {
        return drawable.canApplyTheme();
    }

    @Override
    public final ColorFilter getColorFilter(Drawable drawable) {
        return drawable.getColorFilter();
    }

    @Override
    public final void inflate(Drawable drawable, Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme t) throws IOException, XmlPullParserException {
        // Parse failures are not caught here and reach the caller as IOException or
        // XmlPullParserException.
        drawable.inflate(res, parser, attrs, t);
    }
}
