/*
 * Detaches the countdown view from its parent when run. It is posted from the timer's finish and
 * does nothing if the view is already detached.
 */
package FenleRen;

import android.view.ViewGroup;

final class RemoveViewRunnable implements Runnable {
    private CountDownTimerTask timerTask;

    RemoveViewRunnable(CountDownTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        ViewGroup group = (ViewGroup) this.timerTask.view.getParent();
        if (group != null) {
            group.removeView(this.timerTask.view);
        }

    }
}
