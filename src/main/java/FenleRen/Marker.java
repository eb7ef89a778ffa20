package FenleRen;

import android.support.annotation.RestrictTo;

/**
 * Empty interface; it carries only its type parameter.
 */
@RestrictTo
public interface Marker<D> {
}
