/*
 * Moves the edit layout back down after the soft keyboard hides, animating it over 300 ms to a Y
 * adjusted for any change in the layout's height.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class HideEditLayoutRunnable implements Runnable {
   private VideoPublishEditActivity activity;

   public HideEditLayoutRunnable(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      int editLayoutHeight = VideoPublishEditActivity.getEditLayout(this.activity).getHeight();
      Logger.e(VideoPublishEditActivity.getLogTag(), "editLayoutH: " + editLayoutHeight);
      // The value read by getDefaultCoverTime holds the last layout height, first set by
      // InitEditLayoutRunnable. Its change shifts the origin Y so the bottom edge stays put: old
      // height 400, new 300 and origin 1000 give origin 1100.
      VideoPublishEditActivity.setMixProgress(this.activity, VideoPublishEditActivity.getMixProgress(this.activity) + (VideoPublishEditActivity.getDefaultCoverTime(this.activity) - editLayoutHeight));
      VideoPublishEditActivity.setDefaultCoverTime(this.activity, editLayoutHeight);
      Logger.e(VideoPublishEditActivity.getLogTag(), "Ydown mOriginY: " + VideoPublishEditActivity.getMixProgress(this.activity));
      VideoPublishEditActivity.getEditLayout(this.activity).animate().y(VideoPublishEditActivity.getMixProgress(this.activity)).setDuration(300L).start();
   }
}
