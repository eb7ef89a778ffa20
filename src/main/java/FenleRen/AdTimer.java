/*
 * Bundles an ad countdown's seconds left, Timer, task and owner with a handler bound to the main
 * looper.
 */
package FenleRen;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;

public final class AdTimer{

    public CountdownTask countdownTask;
    Handler handler;
    AdOwnerRef ownerRef;

    public Timer timer = new Timer();
    public int remainingSeconds;

    public AdTimer() {

        handler = new AdTimerHandler(this, Looper.getMainLooper());
    }
}
