/*
 * Holds the raw settings text and the two flags that HardCodeConfigFetcher parses from it.
 */
package FenleRen;

public final class HardCodeConfig {
    public String json;
    public boolean useHardCode;
    public boolean useSyntheticHardCode;

    HardCodeConfig(byte b) {
        this.json = null;
    }

    private HardCodeConfig() {
    }
}
