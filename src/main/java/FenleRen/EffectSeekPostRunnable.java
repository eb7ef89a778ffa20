/*
 * Queued by EffectSeekRunnable after a step that did not finish. It moves the cursor to the
 * layout's new current time, then reposts the layout's scroll task after a hundredth of the
 * duration, unless finished is set.
 */
package FenleRen;

import com.ss.android.mediaedit.live.shortvideo.widget.EffectSeekLayout;

final class EffectSeekPostRunnable implements Runnable {
    private EffectSeekRunnable layout;

   EffectSeekPostRunnable( EffectSeekRunnable layout) {
       this.layout = layout;
   }

    @Override
    public final void run() {
        if(!layout.finished) {
            layout.layout.moveCursor(EffectSeekLayout.getCurrentTime(layout.layout), 1);
            EffectSeekLayout.getSeekHandler(layout.layout).postDelayed(EffectSeekLayout.getScrollTask(layout.layout), EffectSeekLayout.getDuration(layout.layout)/100);
        }
    }
}
