package FenleRen;

import android.content.Intent;

import java.util.ArrayList;

/**
 * A broadcast queued in BroadcastRegistry with the receivers it goes to.
 */
final class PendingBroadcast {
    Intent intent;
    ArrayList<ReceiverRecord> receivers;
}
