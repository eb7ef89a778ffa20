/*
 * Restores the edit screen after a failed synthesis: it releases its dialogs, shows the failure
 * toast, clears the pause-pending flag and resumes playback.
 */
package FenleRen;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class SynthesisFailRunnable implements Runnable {
   private VideoPublishEditActivity activity;

   public SynthesisFailRunnable(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      VideoPublishEditActivity.doReleaseDialogs(this.activity);
      UiUtil.showToastResId(this.activity, R.string.video_synthesize_fail);
      VideoPublishEditActivity.getPausePending(this.activity).set(false);
      this.activity.playResume();
   }
}
