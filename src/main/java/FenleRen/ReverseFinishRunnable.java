/*
 * UI-thread step after GenerateReverseVideoRunnable that marks the effect panel finished. It does
 * so only while the activity is alive and the panel exists, since the reverse job can end after
 * the screen is gone.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoPublishEditActivity;

final class ReverseFinishRunnable implements Runnable {
   private GenerateReverseVideoRunnable outer;

   ReverseFinishRunnable(GenerateReverseVideoRunnable outer) {
      this.outer = outer;
   }

   @Override
   public final void run() {
      if (VideoPublishEditActivity.isActivityAlive(this.outer.activity) && VideoPublishEditActivity.getEffectPanel(this.outer.activity) != null) {
         VideoPublishEditActivity.getEffectPanel(this.outer.activity).markFinished();
      }

   }
}
