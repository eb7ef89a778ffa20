/*
 * Level-gated wrappers around android.util.Log that prefix every tag and print only when the
 * level's bit is set in levelMask.
 */
package FenleRen;

import android.util.Log;

public final class WixLog {

    public static void logDebug(String tag, String message){
        // Example: debugLevel 8 & levelMask 15 = 8, non-zero, so debug messages print.
        if((debugLevel & levelMask) != 0){
            Log.d(tagPrefix + tag, message);
        }
    }
    public static void logWarn(String tag, String message){
        if((warnLevel & levelMask) != 0){
            Log.w(tagPrefix + tag, message);
        }
    }
    public static void logError(String tag, String message){
        if((errorLevel & levelMask) != 0){
            Log.e(tagPrefix+tag, message);
        }
    }
    public static void logVerbose(String tag, String message){
        // verboseLevel 16 & 15 = 0, so this branch is never taken with the current mask.
        if((verboseLevel & levelMask) != 0){
            Log.v(tagPrefix + tag, message);
        }
    }
    /**
     * Prepended to every tag, so all output from these methods shares one tag prefix.
     */
    static private String tagPrefix = "WIX-";
    static private byte errorLevel = 1;
    static private byte warnLevel = 1<<1;
    /**
     * Bit value 4 belongs to no level.
     */
    static private byte debugLevel = 1<<3;
    static private byte verboseLevel = 1<<4;
    // Verbose output is not part of the enabled mask
    static private byte levelMask = 15;
}
