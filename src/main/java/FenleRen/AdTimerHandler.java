/*
 * Runs on the main looper and reacts to message 0, which CountdownTask sends after each decrement.
 * When the seconds left reach zero or below, it cancels the countdown task and hides the owner's
 * ad view. On every tick it then reports the current seconds to the owner's listener when one is
 * set, so a final report of 0 or less follows the hide.
 */
package FenleRen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

final class AdTimerHandler extends Handler{

    private AdTimer adTimer;

    AdTimerHandler(AdTimer adTimer2, Looper looper) {
        super(looper);
        this.adTimer = adTimer2;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                if (this.adTimer.remainingSeconds <= 0) {
                    this.adTimer.countdownTask.cancel();
                    if (adTimer.ownerRef != null) {
                        AdOwnerRef ref = adTimer.ownerRef;
                        AdvertiseManager manager = ref.owner;
                        if (manager.adView != null) {
                            manager.adView.setVisibility(View.GONE);
                        }
                    }
                }
                if (adTimer.ownerRef != null) {
                    AdOwnerRef ref = adTimer.ownerRef;
                    int remainingSeconds = adTimer.remainingSeconds;
                    if (ref.owner.listener != null) {
                        ref.owner.listener.onUpdateAdvertisMentDuration(remainingSeconds);
                    }
                }
                return;
            default:
        }
    }
}
