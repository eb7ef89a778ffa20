package FenleRen;

import com.ss.android.mediaedit.VideoPublishEditActivity;

/**
 * Passes the activity's own surface view to doLayoutSurface each time it runs.
 */
public final class RefreshRunnable implements Runnable {
   private VideoPublishEditActivity activity;

   public RefreshRunnable(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      VideoPublishEditActivity.doLayoutSurface(this.activity, VideoPublishEditActivity.getTextureView(this.activity));
   }
}
