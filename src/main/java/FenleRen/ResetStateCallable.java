/*
 * Callable that calls the activity's saveVideoToGallery and returns null, so the save can be
 * submitted as a task.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoPublishEditActivity;

import java.util.concurrent.Callable;

public final class ResetStateCallable implements Callable {
   private VideoPublishEditActivity activity;

   public ResetStateCallable(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object call() {
      VideoPublishEditActivity.saveVideoToGallery(this.activity);
      return null;
   }
}
