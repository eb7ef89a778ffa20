package FenleRen;

import android.content.Context;

/**
 * Where the music SDK's stats go: the context and the stats reporter the ad and play logs use.
 */
public final class OnlineDataConfig {

    public static Context context;
    public static StatsReporter statsReporter;

    private OnlineDataConfig() {
    }

    /**
     * Keeps the first context given and its stats reporter; later calls change nothing.
     */
    public static synchronized void init(Context appContext) {
        if (statsReporter == null) {
            context = appContext;
            statsReporter = StatsReporter.getInstance(appContext);
        }
    }
}
