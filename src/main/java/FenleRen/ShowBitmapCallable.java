/*
 * Background step that saves the cover bitmap and returns saveBitmap's result. It resets the
 * poster time, builds a fresh image path in the video directory and stores it as the cover path.
 * The activity is reached through ShowBitmapRunnable and its CreateBitmapRunnable.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoPublishEditActivity;

import java.util.concurrent.Callable;

final class ShowBitmapCallable implements Callable {
   private ShowBitmapRunnable outer;

   ShowBitmapCallable(ShowBitmapRunnable outer) {
      this.outer = outer;
   }

   @Override
   public final Object call() {
      // resetPosterTime runs before the new cover path is set.
      VideoPublishEditActivity.resetPosterTime(this.outer.outer.activity);
      // The cover path is set before saveBitmap reads it back on the next line, so the bitmap is
      // written to the newly built path.
      VideoPublishEditActivity.setCoverPath(this.outer.outer.activity, AutoUgcFiles.buildPath(VideoPublishEditActivity.getVideoDirPath(this.outer.outer.activity), AutoUgcFiles.imageSuffix));
      return AutoUgcFiles.saveBitmap(VideoPublishEditActivity.getCoverPath(this.outer.outer.activity), VideoPublishEditActivity.getCoverBitmap(this.outer.outer.activity), false);
   }
}
