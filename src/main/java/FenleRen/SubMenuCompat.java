/*
 * Joins MenuWrapper with SubMenu, annotated for library-group use only.
 */
package FenleRen;

import android.support.annotation.RestrictTo;
import android.view.SubMenu;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface SubMenuCompat extends MenuWrapper, SubMenu
{
}
