/*
 * Click handler that only asks the activity to restart synthesis. All of the work is in
 * VideoProcessActivity.restartSynthesis.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.VideoProcessActivity;

public final class PreviewClick implements View.OnClickListener {
    private VideoProcessActivity activity;

    public PreviewClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoProcessActivity.restartSynthesis(this.activity);
    }
}
