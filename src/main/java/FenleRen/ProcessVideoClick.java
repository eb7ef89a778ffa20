/*
 * Starts final processing of the video. It releases the audio preview player, calls playPause,
 * marks the pending step and shows a loading dialog with the process text. It then lets the
 * activity wait for the cover before synthesis.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoProcessActivity;

public final class ProcessVideoClick implements View.OnClickListener {
    private VideoProcessActivity activity;

    public ProcessVideoClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoProcessActivity.releaseAudioPlayerFor(this.activity);
        this.activity.playPause();
        VideoProcessActivity.setPendingStep(this.activity);
        VideoProcessActivity.setProgressDialog(this.activity, LoadingDialog.show(this.activity, this.activity.getResources().getString(R.string.process)));
        VideoProcessActivity.waitForCoverThenSynth(this.activity);
    }
}
