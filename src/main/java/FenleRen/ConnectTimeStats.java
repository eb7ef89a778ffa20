package FenleRen;

import android.content.Context;

/**
 * The MTJ stats events of the online player's timings: how long fetching a song's link took
 * (select link, in 2 s to 5 s bands or over) and how long until it played (connect, 5 s to 8 s
 * bands or over), each named under the event prefix and sent with the stats app key.
 */
public final class ConnectTimeStats {

    private static ConnectTimeStats instance;

    public final String tag = "ConnectTimeStats";
    public final Context context;
    public final String appKey = "music_sdk";
    public final String eventPrefix = "sdk_";
    public final String selectLinkEvent = "select_link";
    public final String selectLinkErrorEvent = "select_link_error";
    public final String selectLink2sEvent = "select_link_2s";
    public final String selectLink3sEvent = "select_link_3s";
    public final String selectLink4sEvent = "select_link_4s";
    public final String selectLink5sEvent = "select_link_5s";
    public final String selectLinkOverEvent = "select_link_over";
    public final String connect5sEvent = "connect_5s";
    public final String connect6sEvent = "connect_6s";
    public final String connect7sEvent = "connect_7s";
    public final String connect8sEvent = "connect_8s";
    public final String connectOverEvent = "connect_over";

    private ConnectTimeStats(Context context) {
        this.context = context;
    }

    /**
     * Keeps the first caller's context.
     */
    public static synchronized ConnectTimeStats getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectTimeStats(context);
        }
        return instance;
    }

    /**
     * Called with a timing measured, before its event is sent; only logged here.
     */
    public void flush() {
        LogUtil.info(tag, "flush timing");
    }
}
