/*
 * Pairs a broadcast receiver with the filter it was registered under. BroadcastRegistry keeps
 * these records in its per-action lists and compares the receiver by identity when unregistering;
 * the filter is read only by toString.
 */
package FenleRen;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {

    private IntentFilter filter;
    final BroadcastReceiver receiver;

    ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        return new StringBuilder(128).append("Receiver{")
                .append(receiver)
                .append(" filter=")
                .append(filter)
                .append("}")
                .toString();
    }
}
