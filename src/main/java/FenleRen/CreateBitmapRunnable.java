/*
 * Builds the cover bitmap from a pixel array sized to the video's width and height and stores it
 * on the activity. It then posts ShowBitmapRunnable to the UI thread to display and save it, even
 * when both bitmap attempts fail.
 */
package FenleRen;

import android.graphics.Bitmap;

import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class CreateBitmapRunnable implements Runnable {
   final VideoPublishEditActivity activity;
   private int[] pixels;

   public CreateBitmapRunnable(VideoPublishEditActivity activity, int[] pixels) {
      this.activity = activity;
      this.pixels = pixels;
   }

   @Override
   public final void run() {
      try {
         // ARGB_8888 uses 4 bytes per pixel. On IllegalArgumentException or OutOfMemoryError the
         // retry uses RGB_565 at 2 bytes, halving the memory, e.g. 720×1280 drops from about 3.7
         // MB to 1.8 MB.
         VideoPublishEditActivity.setCoverBitmap(this.activity, Bitmap.createBitmap(this.pixels, VideoPublishEditActivity.getVideoWidth(this.activity), VideoPublishEditActivity.getVideoHeight(this.activity), Bitmap.Config.ARGB_8888));
      } catch (IllegalArgumentException | OutOfMemoryError e) {
         // Retry with a lighter pixel format.
         try {
            VideoPublishEditActivity.setCoverBitmap(this.activity, Bitmap.createBitmap(this.pixels, VideoPublishEditActivity.getVideoWidth(this.activity), VideoPublishEditActivity.getVideoHeight(this.activity), Bitmap.Config.RGB_565));
         } catch (Throwable retryError) {
            // If the retry also fails, setCoverBitmap is not called, so the cover keeps its
            // earlier value; ShowBitmapRunnable checks it for null.
            retryError.printStackTrace();
         }
      }

      this.activity.runOnUiThread(new ShowBitmapRunnable(this));
   }
}
