// Stand-in for the native engine's library-loading port (com.ss.android.medialib).
package com.ss.android.medialib;

public class NativePort {

    /** Loads the engine's native libraries; gives the log tag their load errors go under. */
    public static class NativeLibsLoader {
        private static final String TAG = "NativeLibsLoader";

        public static String getTag() {
            return TAG;
        }
    }
}
