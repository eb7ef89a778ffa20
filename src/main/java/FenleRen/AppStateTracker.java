package FenleRen;

import android.content.Context;

/**
 * Remembers that the app is handing the user to another screen, such as the gallery.
 */
public final class AppStateTracker {
    /**
     * Set by markLeavingApp; nothing clears it.
     */
    public static boolean leavingApp;

    public static void markLeavingApp(Context context) {
        leavingApp = true;
    }
}
