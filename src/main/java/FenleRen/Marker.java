/*
 * Empty generic marker interface limited to the library group by RestrictTo.
 */
package FenleRen;

import android.support.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface Marker<D> {
}
