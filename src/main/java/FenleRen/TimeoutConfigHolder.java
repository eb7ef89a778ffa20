/*
 * Holds the single TimeoutConfig, built on first use of this class, which
 * TimeoutConfig.getInstance returns.
 */
package FenleRen;

final class TimeoutConfigHolder {
    static final TimeoutConfig INSTANCE = new TimeoutConfig((byte) 0);
}
