/*
 * Records the edit layout's height and Y on the activity as the baseline that
 * ShowEditLayoutRunnable and HideEditLayoutRunnable move the layout from. It must run after the
 * view has been laid out, or both values are recorded as 0.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class InitEditLayoutRunnable implements Runnable {
   private VideoPublishEditActivity activity;

   public InitEditLayoutRunnable(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      VideoPublishEditActivity.setDefaultCoverTime(this.activity, VideoPublishEditActivity.getEditLayout(this.activity).getHeight());
      // getY is a float and is truncated to an int, e.g. 812.6 becomes 812.
      VideoPublishEditActivity.setMixProgress(this.activity, (int)VideoPublishEditActivity.getEditLayout(this.activity).getY());
      Logger.e(VideoPublishEditActivity.getLogTag(), "init mOriginY: " + VideoPublishEditActivity.getMixProgress(this.activity) + ",mEditLayoutHeight: " + VideoPublishEditActivity.getDefaultCoverTime(this.activity));
   }
}
