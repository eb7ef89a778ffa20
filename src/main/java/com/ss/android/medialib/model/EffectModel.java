/*
 * Data-free class kept by @Keep, with only a no-argument constructor.
 */
package com.ss.android.medialib.model;

import android.support.annotation.Keep;

@Keep
public class EffectModel {
    public EffectModel() {
    }
}
