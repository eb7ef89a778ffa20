/*
 * Opens the online music picker for a result under chooseMusicRequestCode and flags playback to
 * resume when the edit screen returns. It also restores the plain layout by hiding the drag layout
 * and showing the bottom bar.
 */
package FenleRen;

import android.content.Intent;
import android.view.View;

import com.ss.android.mediaedit.ChooseOnlineMusicActivity;
import com.ss.android.mediaedit.VideoProcessActivity;

public final class ChooseMusicClick implements View.OnClickListener {
    private VideoProcessActivity activity;

    public ChooseMusicClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ChooseOnlineMusicActivity.class);
        this.activity.startActivityForResult(intent, VideoProcessActivity.chooseMusicRequestCode);
        VideoProcessActivity.doNothing();
        VideoProcessActivity.setPlayOnResume(this.activity, true);
        VideoProcessActivity.hideDragLayoutFor(this.activity);
        VideoProcessActivity.setBottomBarVisibleFor(this.activity, true);
    }
}
