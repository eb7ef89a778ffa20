package FenleRen;

/**
 * Singleton created lazily through TimeoutConfigHolder.
 */
public class TimeoutConfig {
    static {
        TimeoutConfig.class.getSimpleName();
    }

    private long defaultTimeout;

    TimeoutConfig(byte b) {
        this();
    }

    private TimeoutConfig() {
        this.defaultTimeout = AutoUgcFiles.maxRecordDuration;
    }

    public static TimeoutConfig getInstance() {
        return TimeoutConfigHolder.INSTANCE;
    }

    /**
     * Max video duration in ms, e.g. 15 gives 15000. Zero or less falls back to
     * AutoUgcFiles.maxRecordDuration.
     */
    public final long getTimeout() {
        int maxDuration = BaseAppDataManager.getInstance().getMaxVideoDuration();
        return maxDuration > 0 ? maxDuration * 1000 : this.defaultTimeout;
    }
}
