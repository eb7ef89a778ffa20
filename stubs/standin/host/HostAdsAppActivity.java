// Stand-in for the host app's scheme launcher: opens the URL (e.g. sslocal://main_tab?...) as a
// VIEW intent from the application context of the process, as the host would.
package standin.host;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostAdsAppBaseActivity;

public class HostAdsAppActivity implements IHostAdsAppBaseActivity {

    /**
     * Throws ActivityNotFoundException when nothing handles the URL.
     */
    @Override
    public boolean startAdsAppActivity(String url) {
        // The host and the plugin share one process, so its Application is the host's context.
        Context context = ActivityThread.currentApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
