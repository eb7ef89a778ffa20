/*
 * Timer task that, while ads are enabled, takes one second off its AdTimer and posts message 0 to
 * the main-thread handler.
 */
package FenleRen;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {

    private AdTimer adTimer;

    public CountdownTask(AdTimer adTimer) {
        this.adTimer = adTimer;
    }

    @Override
    public final void run() {
        if (AdvertiseManager.enabled != 0) {
            this.adTimer.remainingSeconds = this.adTimer.remainingSeconds - 1;
            adTimer.handler.sendEmptyMessage(0);
        }
    }
}
