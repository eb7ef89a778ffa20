/*
 * Starts the final video synthesis by passing HardwareEncoderBridge.initRender the paths, music
 * flag, video size and the effect panel's current effect, start point and sorted points. A failed
 * init uninitializes the renderer, drops the synthesis listener and runs the activity's synthesis
 * UI update. A successful one resets the timing fields, stamps the start time and calls
 * fastSynthetise; SynthesisListener later receives the outcome.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoPublishEditActivity;
import com.ss.android.medialib.StickerInvoker;

import java.util.concurrent.Callable;

public final class InitSynthesisCallable implements Callable {
   private VideoPublishEditActivity activity;

   public InitSynthesisCallable(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object call() {
      VideoPublishEditActivity.getUploadManager(this.activity);
      // A non-zero result from initRender is treated as failure. hasMusic is passed as 1 or 0.
      if (HardwareEncoderBridge.initRender(VideoPublishEditActivity.getVideoDir(this.activity), VideoPublishEditActivity.getVideoPath(this.activity), VideoPublishEditActivity.getReversePath(this.activity), VideoPublishEditActivity.getMixOutputPath(this.activity), VideoPublishEditActivity.hasMusic(this.activity) ? 1 : 0, VideoPublishEditActivity.getOutputPath(this.activity), VideoPublishEditActivity.getEffectPanel(this.activity).getCurrentKeyInt(), VideoPublishEditActivity.getEffectPanel(this.activity).getCurrentStartPoint(), VideoPublishEditActivity.getVideoWidth(this.activity), VideoPublishEditActivity.getVideoHeight(this.activity), "", "", "", "", "", VideoPublishEditActivity.getEffectPanel(this.activity).buildSortedPoints()) != 0) {
         VideoPublishEditActivity.getUploadManager(this.activity);
         HardwareEncoderBridge.uninitRender();
         Logger.e(VideoPublishEditActivity.getLogTag(), "初始化失败");
         // Clearing the listener matches SynthesisListener.onStart, which also clears it once a
         // run has reported its result.
         StickerInvoker.setSynthetiseListener(null);
         VideoPublishEditActivity.runSynthesisUiUpdate(this.activity);
      } else {
         // onStart later subtracts this start stamp from its own end stamp. Starting 5000 ms and
         // ending 17000 ms gives a progress time of 12000.
         VideoPublishEditActivity.setProgressTime(this.activity, 0L);
         VideoPublishEditActivity.setPlayTimeEnd(this.activity, 0L);
         VideoPublishEditActivity.setPlayTimeStart(this.activity, System.currentTimeMillis());
         VideoPublishEditActivity.getUploadManager(this.activity);
         boolean hardEncode = HardCodeConfigHolder.getConfig().useSyntheticHardCode;
         // fastSynthetise receives the inverse of useSyntheticHardCode, so a config of true passes
         // false.
         HardwareEncoderBridge.fastSynthetise(!hardEncode);
      }

      return null;
   }
}
