/*
 * Drives the recording countdown one second per tick. Each tick writes the remaining whole seconds
 * into the view's text and replays its animation. On finish it detaches the view and starts
 * recording through the holder's activity.
 */
package FenleRen;

import android.os.CountDownTimer;

public final class CountDownTimerTask extends CountDownTimer {
    final CountDownView view;

    public CountDownTimerTask(CountDownView view, long millis) {
        super(millis, 1000L);
        this.view = view;
    }

    @Override
    public final void onTick(long millis) {
        this.view.countText.setText(String.valueOf(millis / 1000L));
        // With under two seconds left (e.g. 1999 ms shows 1), the hide listener is attached, so
        // the view disappears when this animation ends.
        if (millis / 1000L < 2L) {
            this.view.animation.setAnimationListener(new HideAnimationListener(this));
        }

        // Reset lets the single loaded animation start over every second.
        this.view.animation.reset();
        this.view.countText.startAnimation(this.view.animation);
    }

    @Override
    public final void onFinish() {
        this.view.post(new RemoveViewRunnable(this));
        // Runs only when a holder is set. The activity's countdown reference is cleared first,
        // then its view set is told the countdown ended, then recording starts.
        if (this.view.recordHolder != null) {
            RecordActivityHolder holder = this.view.recordHolder;
            holder.activity.mCountDownView = null;
            holder.activity.mRecordViewSet.onCountDownFinish();
            holder.activity.startRecord();
        }

    }
}
