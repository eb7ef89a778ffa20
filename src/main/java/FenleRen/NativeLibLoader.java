/*
 * Loads a native library through System.loadLibrary and returns true. Any Throwable, such as
 * UnsatisfiedLinkError, is logged and turned into a false return instead of propagating.
 */
package FenleRen;

import android.util.Log;

import com.ss.android.medialib.NativePort.NativeLibsLoader;

public final class NativeLibLoader {

    public static boolean loadLibrary(String libraryName) {
        boolean succ;
        try {
            System.loadLibrary(libraryName);
            succ = true;
        } catch (Throwable e) {
            Log.e(NativeLibsLoader.getTag(), "loadLibrary Load native library failed : " + e.getMessage());
            succ = false;
        }
        return succ;
    }
}
