/*
 * One shared HardCodeConfig, made at class load, which getConfig always returns.
 */
package FenleRen;

public final class HardCodeConfigHolder {
    private static final HardCodeConfig config = new HardCodeConfig((byte) 0);

    public static HardCodeConfig getConfig() {
        return config;
    }
}
