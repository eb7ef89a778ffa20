// Stand-in for the native GPU processor's Java side (com.ss.android.medialib): holds the listener
// that MessageCenter hands engine messages to.
package com.ss.android.medialib;

import FenleRen.MessageListener;

public class GPUProcessor {
    /** The engine-message listener; no caller sets one, so MessageCenter finds null. */
    private static MessageListener messageListener;

    public static MessageListener getMessageListener() {
        return messageListener;
    }
}
