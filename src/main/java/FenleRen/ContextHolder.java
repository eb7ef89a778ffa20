/*
 * Wraps a Context; AdvertiseManager creates one from its own context.
 */
package FenleRen;

import android.content.Context;

public final class ContextHolder {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
