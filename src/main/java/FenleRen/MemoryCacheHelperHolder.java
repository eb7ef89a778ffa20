/*
 * Holds the one MemoryCacheHelper, created once when this class initializes, which the JVM makes
 * thread-safe.
 */
package FenleRen;

public final class MemoryCacheHelperHolder {

    private final static MemoryCacheHelper instance = new MemoryCacheHelper((byte) 0);

    public static MemoryCacheHelper getInstance() {
        return instance;
    }
}
