/*
 * Closes the volume panel. It hides the volume layout, brings back the bottom bar, releases the
 * audio preview player and starts synthesis with code 19, which differs from the 20 used when
 * music is dropped.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.VideoProcessActivity;

public final class ResetEditClick implements View.OnClickListener {
    private VideoProcessActivity activity;

    public ResetEditClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoProcessActivity.setVolumeLayoutVisibleFor(this.activity, false);
        VideoProcessActivity.setBottomBarVisibleFor(this.activity, true);
        VideoProcessActivity.doNothing();
        VideoProcessActivity.releaseAudioPlayerFor(this.activity);
        VideoProcessActivity.startSynthesisFor(this.activity, 19);
    }
}
