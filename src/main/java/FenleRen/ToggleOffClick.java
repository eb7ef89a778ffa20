/*
 * Closes the filter panel by hiding the filter layout and showing the bottom bar again.
 * ToggleOnClick does the reverse.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.VideoProcessActivity;

public final class ToggleOffClick implements View.OnClickListener {
    private VideoProcessActivity activity;

    public ToggleOffClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoProcessActivity.setFilterLayoutVisibleFor(activity, false);
        VideoProcessActivity.setBottomBarVisibleFor(activity, true);
    }
}
