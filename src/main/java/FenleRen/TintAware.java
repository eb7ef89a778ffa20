/*
 * Lets a drawable take a tint colour, a colour state list or a PorterDuff tint mode. It is limited
 * to the library group.
 */
package FenleRen;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface TintAware {
    void setTint(int tint);

    void setTintList(ColorStateList tint);

    void setTintMode(PorterDuff.Mode tintMode);
}
