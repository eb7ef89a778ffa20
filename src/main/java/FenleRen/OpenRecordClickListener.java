/*
 * Opens the video recording screen from the held main activity with an explicit intent. The
 * clicked view is ignored, so one listener can serve several views.
 */
package FenleRen;

import android.content.Intent;
import android.view.View;

import com.ss.android.auto.ugc.video.MainActivity;
import com.ss.android.mediaedit.VideoRecordActivity;

public final class OpenRecordClickListener implements View.OnClickListener {
    private MainActivity activity;

    public OpenRecordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        activity.startActivity(intent);
    }
}
