/*
 * Receives synthesis callbacks from the media library for the edit activity. onPause forwards
 * progress to the synthesize dialog on the UI thread, and onStop records whether mixing succeeded.
 * onStart handles the outcome: it measures elapsed time, sends an analytics event on the recorded
 * and edited files, and either sends message 303 to the UI handler or runs the failure update.
 * onStart reports the flag onStop sets, so onStop must run first for that field to be current.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoPublishEditActivity;
import com.ss.android.medialib.StickerInvoker;

import java.io.File;

public final class SynthesisListener implements EventListener {
   final VideoPublishEditActivity activity;

   private SynthesisListener(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   /**
    * The byte parameter is ignored; this constructor only delegates to the private one.
    */
   public SynthesisListener(VideoPublishEditActivity activity, byte unused) {
      this(activity);
   }

   @Override
   public final void onPause(int progress) {
      // Progress is dropped while no dialog exists. UpdateProgressRunnable reads the dialog again
      // on the UI thread instead of capturing it here.
      if (VideoPublishEditActivity.getSynthesizeDialog(this.activity) != null) {
         this.activity.runOnUiThread(new UpdateProgressRunnable(this, progress));
      }

   }

   @Override
   public final void onStart(int result) {
      VideoPublishEditActivity.setPlayTimeEnd(this.activity, System.currentTimeMillis());
      // Elapsed time is end minus the start stamped by InitSynthesisCallable; 12000 ms is later
      // reported as edit_time "12" by integer division.
      VideoPublishEditActivity.setProgressTime(this.activity, VideoPublishEditActivity.getPlayTimeEnd(this.activity) - VideoPublishEditActivity.getPlayTimeStart(this.activity));
      File outputFile;
      // outputFile is null when the output is missing, which makes edit_name "" and edit_size "0"
      // below.
      if (AppContext.fileExists(VideoPublishEditActivity.getOutputPath(this.activity))) {
         outputFile = new File(VideoPublishEditActivity.getOutputPath(this.activity));
      } else {
         outputFile = null;
      }

      String value;
      // record_time rounds milliseconds to whole seconds with float division: 15400 ms gives 15
      // and 15600 gives 16. record_max_time uses integer division, so 59999 ms gives 59.
      CustomEventBuilder event = (new CustomEventBuilder()).setObjId("ugc_video_edit_synthesis").setPageId(this.activity.getPageId()).putParam("video_type", String.valueOf(VideoPublishEditActivity.getVideoType(this.activity))).putParam("record_name", (new File(VideoPublishEditActivity.getVideoPath(this.activity))).getName()).putParam("record_path", VideoPublishEditActivity.getVideoPath(this.activity)).putParam("record_time", String.valueOf(Math.round(VideoPublishEditActivity.getVideoLength(this.activity) / 1000.0F))).putParam("record_max_time", String.valueOf(TimeoutConfig.getInstance().getTimeout() / 1000L)).putParam("record_size", String.valueOf((new File(VideoPublishEditActivity.getVideoPath(this.activity))).length())).putParam("record_size_mb", AppContext.getFileSize(VideoPublishEditActivity.getVideoPath(this.activity), "unit_mb")).putParam("record_will_hardcode", String.valueOf(VideoPublishEditActivity.isWillHardEncode(this.activity))).putParam("record_use_hardcode", String.valueOf(VideoPublishEditActivity.isUseHardEncode(this.activity)));
      if (outputFile != null) {
         value = outputFile.getName();
      } else {
         value = "";
      }

      event.putParam("edit_name", value).putParam("edit_path", VideoPublishEditActivity.getOutputPath(this.activity)).putParam("edit_time", String.valueOf(VideoPublishEditActivity.getProgressTime(this.activity) / 1000L));
      if (outputFile != null) {
         value = String.valueOf(outputFile.length());
      } else {
         value = "0";
      }

      // edit_use_hardcode reports the mixing flag set by onStop, and edit_result carries the raw
      // result code.
      event.putParam("edit_size", value).putParam("edit_size_mb", AppContext.getFileSize(VideoPublishEditActivity.getOutputPath(this.activity), "unit_mb")).putParam("edit_will_hardcode", String.valueOf(HardCodeConfigHolder.getConfig().useSyntheticHardCode)).putParam("edit_use_hardcode", String.valueOf(VideoPublishEditActivity.isMixing(this.activity))).putParam("edit_result", String.valueOf(result)).send();
      // Success needs both result 0 and an existing output file. Anything else falls to
      // runSynthesisUiUpdate, the same call InitSynthesisCallable makes when init fails.
      if (result == 0) {
         if (AppContext.fileExists(VideoPublishEditActivity.getOutputPath(this.activity))) {
            VideoPublishEditActivity.getUiHandler(this.activity).sendEmptyMessage(303);
         } else {
            Logger.e(VideoPublishEditActivity.getLogTag(), "合成文件不存在");
            VideoPublishEditActivity.runSynthesisUiUpdate(this.activity);
         }
      } else {
         Logger.e(VideoPublishEditActivity.getLogTag(), "合成失败");
         VideoPublishEditActivity.runSynthesisUiUpdate(this.activity);
      }

      // The listener is detached whatever the outcome.
      StickerInvoker.setSynthetiseListener(null);
   }

   @Override
   public final void onStop(int result) {
      // Only result 0 sets the mixing flag to true; any other code clears it.
      VideoPublishEditActivity.setMixing(this.activity, result == 0);
   }
}
