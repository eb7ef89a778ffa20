/*
 * Empty @Keep class holding no fields and no behaviour at all.
 */
package com.ss.android.medialib.util;

import android.support.annotation.Keep;

@Keep
public class SharedPrefUtil {
    public SharedPrefUtil() {
    }
}
