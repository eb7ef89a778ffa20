/*
 * Background task that writes a reversed copy of the source video to the activity's reverse path
 * and clears the activity's reverse-thread reference. It then posts ReverseFinishRunnable so the
 * effect panel is told on the UI thread that the file is ready.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoPublishEditActivity;
import com.ss.android.medialib.FFMpegManager;

public final class GenerateReverseVideoRunnable implements Runnable {
   final VideoPublishEditActivity activity;

   public GenerateReverseVideoRunnable(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      Logger.e(VideoPublishEditActivity.getLogTag(), "开始生成reverse文件");
      FFMpegManager.getInstance().ffmpegInvoker.addFastReverseVideo(VideoPublishEditActivity.getVideoPath(this.activity), VideoPublishEditActivity.getReversePath(this.activity));
      Logger.e(VideoPublishEditActivity.getLogTag(), "reverse文件成功生成");
      VideoPublishEditActivity.clearReverseThread(this.activity);
      VideoPublishEditActivity.isSupported();
      // The effect panel is a view object, so marking it finished is posted to the UI thread
      // rather than done on this worker thread.
      this.activity.runOnUiThread(new ReverseFinishRunnable(this));
   }
}
