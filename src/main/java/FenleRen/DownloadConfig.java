/*
 * Holds the shared download directory, which can be changed at runtime, and the check for the
 * error-code range.
 */
package FenleRen;

import java.io.File;

public final class DownloadConfig {
    public static String savePath;

    static {
        String separator = File.separator;
        savePath = ViewUtils.getDefaultDir();
        new File(savePath);
    }

    public static boolean isErrorCode(int i) {
        // 400 counts as an error; 600 does not.
        return i >= 400 && i < 600;
    }

    public static void setSavePath(String str) {
        savePath = str;
    }
}
