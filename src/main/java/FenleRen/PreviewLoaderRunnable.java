/*
 * Runnable that builds a synth model from the activity's current state and runs synthesis with it,
 * both through activity methods.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoProcessActivity;

public final class PreviewLoaderRunnable implements Runnable {
    private VideoProcessActivity activity;

    public PreviewLoaderRunnable(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoProcessActivity.runSynthesis(this.activity, VideoProcessActivity.buildSynthModel(this.activity));
    }
}
