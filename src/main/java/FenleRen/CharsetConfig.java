/*
 * Holds the charset name and turns logging on when the class initializes.
 */
package FenleRen;

public final class CharsetConfig {

    public static String charsetName = "UTF-8";

    static {
        LogUtil.enable();
    }

}
