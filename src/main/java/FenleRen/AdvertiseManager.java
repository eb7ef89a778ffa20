/*
 * Owns one ad's view, listener and countdown: the constructor links its AdTimer back to itself
 * through an AdOwnerRef, so ticks can hide the view and notify the listener.
 */
package FenleRen;

import android.content.Context;
import android.view.View;

import com.baidu.music.onlinedata.AdvertiseMentManager.OnGetAdvertisMentMaterialListener;

public final class AdvertiseManager {

    private AdOwnerRef ownerRef;

    public Context context;
    public ContextHolder contextHolder;
    public AdTimer timer;
    public View adView;
    public OnGetAdvertisMentMaterialListener listener;
    /**
     * Shared by every instance: CountdownTask only decrements while this is nonzero, so pause
     * freezes all countdowns and resume restarts them.
     */
    public static int enabled = 1;

    public AdvertiseManager(Context context) {
        this.ownerRef = new AdOwnerRef(this);
        this.context = context;
        contextHolder = new ContextHolder(context);
        timer = new AdTimer();
        timer.ownerRef = this.ownerRef;
    }

    public final void hideAdView() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    public static void pause() {
        enabled = 0;
    }

    public static void resume() {
        enabled = 1;
    }
}
