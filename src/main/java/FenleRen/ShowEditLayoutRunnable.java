/*
 * Lifts the edit layout over 200 ms to 70 dp above the origin Y recorded on the activity.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class ShowEditLayoutRunnable implements Runnable {
   private VideoPublishEditActivity activity;

   public ShowEditLayoutRunnable(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      Logger.e(VideoPublishEditActivity.getLogTag(), "Yup mOriginY: " + VideoPublishEditActivity.getMixProgress(this.activity));
      // On a 3x screen 70 dp is 210 px, so origin 1000 gives target 790. The stored origin is left
      // unchanged, so HideEditLayoutRunnable works from the same baseline.
      int targetY = VideoPublishEditActivity.getMixProgress(this.activity) - DisplayUtils.dpToPx(70.0F);
      Logger.e(VideoPublishEditActivity.getLogTag(), "targeY: " + targetY);
      VideoPublishEditActivity.getEditLayout(this.activity).animate().y(targetY).setDuration(200L).start();
   }
}
