package FenleRen;

import com.ss.android.mediaedit.VideoPublishEditActivity;

/**
 * Passes the activity's own surface view to setSurfaceFor each time it runs.
 */
public final class RefreshRunnable implements Runnable {
   private VideoPublishEditActivity activity;

   public RefreshRunnable(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      VideoPublishEditActivity.setSurfaceFor(this.activity, VideoPublishEditActivity.getSurfaceView(this.activity));
   }
}
