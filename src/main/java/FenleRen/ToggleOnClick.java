/*
 * Opens the filter panel by showing the filter layout and hiding the bottom bar. ToggleOffClick
 * undoes both steps.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.VideoProcessActivity;

public final class ToggleOnClick implements View.OnClickListener {
    private VideoProcessActivity activity;

    public ToggleOnClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoProcessActivity.setFilterLayoutVisibleFor(activity, true);
        VideoProcessActivity.setBottomBarVisibleFor(activity, false);
    }
}
