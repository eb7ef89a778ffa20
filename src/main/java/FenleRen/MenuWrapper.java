/*
 * Menu subtype that adds no members and is restricted to use within its library group.
 */
package FenleRen;

import android.support.annotation.RestrictTo;
import android.view.Menu;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface MenuWrapper extends Menu {
}
