/*
 * Keeps a running byte total in static fields: addBytes adds only while countingEnabled is true,
 * and the private constructor, run by the first getInstance call, resets the total to zero and
 * turns counting off.
 */
package FenleRen;

public final class DataUsageCounter {
    public static long totalBytes;
    public static boolean countingEnabled;
    private static DataUsageCounter instance;

    private DataUsageCounter() {
        totalBytes = 0L;
        countingEnabled = false;
    }

    public static DataUsageCounter getInstance() {
        if (instance == null)
            instance = new DataUsageCounter();
        return instance;
    }

    public static void addBytes(long bytes) {
        if (countingEnabled)
            totalBytes += bytes;
    }
}
