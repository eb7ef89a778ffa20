/*
 * Lazily creates one shared holder whose public context field callers set and read directly.
 */
package FenleRen;

import android.content.Context;

public class AppContextHolder {
    private static volatile AppContextHolder instance;
    public Context context = null;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                // Rechecked under the lock so that racing threads create only one instance.
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }
}
