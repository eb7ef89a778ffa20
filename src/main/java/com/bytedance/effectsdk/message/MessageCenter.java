/*
 * Declares a static synchronized postMessage hook; @Keep stops code shrinkers from removing or
 * renaming it.
 */
package com.bytedance.effectsdk.message;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class MessageCenter {
    static {
        new ArrayList<>();
    }

    @Keep
    private static synchronized void postMessage(int what, int arg1, int arg2, String arg3) {
    }
}
