/*
 * Runs on the looper it is given and drains BroadcastRegistry's pending queue when it receives
 * message 1. Any other message falls through to the default Handler behavior.
 */
package FenleRen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RegistryHandler extends Handler {

    private BroadcastRegistry registry;

    RegistryHandler(BroadcastRegistry registry, Looper looper) {
        super(looper);
        this.registry = registry;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                BroadcastRegistry.dispatchPendingBroadcasts(registry);
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
