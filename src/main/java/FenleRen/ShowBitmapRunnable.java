/*
 * UI-thread step after CreateBitmapRunnable that applies the cover bitmap to the activity and,
 * when one exists, submits ShowBitmapCallable to save it.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoPublishEditActivity;

final class ShowBitmapRunnable implements Runnable {
   final CreateBitmapRunnable outer;

   ShowBitmapRunnable(CreateBitmapRunnable outer) {
      this.outer = outer;
   }

   @Override
   public final void run() {
      VideoPublishEditActivity.doApplyCoverBitmap(this.outer.activity, VideoPublishEditActivity.getCoverBitmap(this.outer.activity));
      // A null bitmap is still passed to doApplyCoverBitmap, but nothing is saved.
      if (VideoPublishEditActivity.getCoverBitmap(this.outer.activity) != null) {
         TaskScheduler.getInstance().submit(VideoPublishEditActivity.getUiHandler(this.outer.activity), new ShowBitmapCallable(this), -1);
      }

   }
}
