// Stand-in for the maker's logging utility (com.bytedance.common.utility): writes to android.util.Log.
package com.bytedance.common.utility;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Logs a caught exception with its stack trace.
     */
    public static void throwException(Throwable throwable) {
        Log.e("Logger", "exception", throwable);
    }
}
