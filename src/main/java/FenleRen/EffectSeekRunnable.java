/*
 * Moves an EffectSeekLayout's current time by one hundredth of its duration on each run: down when
 * forward is true, up otherwise. At either end it removes the scroll task from the seek handler,
 * marks that task finished and calls the change listener's onComplete. A step that does not end
 * posts an EffectSeekPostRunnable, which moves the cursor and reposts the scroll task.
 */
package FenleRen;

import com.ss.android.mediaedit.live.shortvideo.widget.EffectSeekLayout;

public final class EffectSeekRunnable implements Runnable {
   final EffectSeekLayout layout;
    public boolean finished;
    private boolean forward;

    public EffectSeekRunnable(EffectSeekLayout layout, boolean forward) {
        this.layout = layout;
        this.forward = forward;
    }

    @Override
    public final void run() {
        boolean finish = false;
        // Integer division: a duration of 15000 gives steps of 150.
        int unitTime = EffectSeekLayout.getDuration(layout)/100;
        if(forward) {
            EffectSeekLayout.setCurrentTime(layout, EffectSeekLayout.getCurrentTime(layout)-unitTime);
        } else {
            EffectSeekLayout.setCurrentTime(layout, unitTime+EffectSeekLayout.getCurrentTime(layout));
        }

        // Snap to the start or the end once closer than 100
        if(forward) {
            // For example, at 100 going down, 100-150 = -50 is under 100, so the time becomes 0
            // and the run ends.
            if(EffectSeekLayout.getCurrentTime(layout)<100) {
                EffectSeekLayout.setCurrentTime(layout, 0);
                finish = true;
            }
        } else {
            if(EffectSeekLayout.getDuration(layout)-EffectSeekLayout.getCurrentTime(layout)<100) {
                EffectSeekLayout.setCurrentTime(layout, EffectSeekLayout.getDuration(layout));
                finish = true;
            }
        }

        if(finish) {
            if(EffectSeekLayout.getSeekHandler(layout) != null && EffectSeekLayout.getScrollTask(layout) != null) {
                EffectSeekLayout.getSeekHandler(layout).removeCallbacks(EffectSeekLayout.getScrollTask(layout));
                EffectSeekLayout.getScrollTask(layout).finished= true;
            }

            if(EffectSeekLayout.getChangeListener(layout) != null) {
                EffectSeekLayout.getChangeListener(layout).onComplete();
            }
        } else {
            ViewUtils.post(new EffectSeekPostRunnable(this));
        }

    }
}
