/*
 * UI-thread step posted by SynthesisListener.onPause that sets the captured progress on the
 * activity's synthesize dialog.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoPublishEditActivity;

final class UpdateProgressRunnable implements Runnable {
   private SynthesisListener outer;
   private int progress;

   UpdateProgressRunnable(SynthesisListener outer, int progress) {
      this.outer = outer;
      this.progress = progress;
   }

   @Override
   public final void run() {
      VideoPublishEditActivity.getSynthesizeDialog(this.outer.activity).setProgress(this.progress);
   }
}
