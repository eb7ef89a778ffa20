// Stand-in for the host app's share service (sharing is done by the host and the share apps;
// not rebuilt here): reports a fixed set of supported channels and records each call.
package standin.host;

import android.util.Log;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostShare;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostdata.HostShareContentAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HostShare implements IHostShare {
    private static final String TAG = "HostShare";

    /** Every call received, as text, oldest first. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    /** The host's share app id; the stand-in has none. */
    public static String appId = "";

    @Override
    public boolean supportShareSinaWeibo() {
        return true;
    }

    @Override
    public boolean supportShareToQQ() {
        return true;
    }

    @Override
    public boolean supportShareToQzone() {
        return true;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public boolean isWXShareAvailable() {
        return true;
    }

    @Override
    public boolean share(HostShareContentAdapter content, int shareType) {
        record("share " + shareType + " title=" + content.title + " text=" + content.text
                + " url=" + content.targetUrl);
        return true;
    }

    @Override
    public void preloadShareIcon(String url) {
        record("preloadShareIcon " + url);
    }

    @Override
    public void onShareClickReport(int shareType, String reportParams) {
        record("onShareClickReport " + shareType + " " + reportParams);
    }

    private static void record(String call) {
        calls.add(call);
        Log.i(TAG, call);
    }
}
