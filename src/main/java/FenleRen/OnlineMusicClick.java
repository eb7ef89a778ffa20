/*
 * Music button handler with two outcomes. When music is in use and its popup exists but is hidden,
 * the popup of music options is shown. Otherwise the online picker opens for a result, and
 * playback is set to resume on return.
 */
package FenleRen;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.ss.android.mediaedit.ChooseOnlineMusicActivity;
import com.ss.android.mediaedit.VideoProcessActivity;

import java.util.HashMap;

public final class OnlineMusicClick implements View.OnClickListener {
    private VideoProcessActivity activity;

    public OnlineMusicClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean musicUsed = VideoProcessActivity.isMusicUsed(this.activity);
        // A popup that is already showing also falls through to the picker branch, because this
        // condition needs the popup hidden.
        if (musicUsed && VideoProcessActivity.getMusicPopup(this.activity) != null && !VideoProcessActivity.getMusicPopup(this.activity).isShowing()) {
            new HashMap().put("edit_page", "video_edit");
            // The popup sits at the bottom of the root view with no offset.
            VideoProcessActivity.getMusicPopup(this.activity).showAtLocation(VideoProcessActivity.getRootView(this.activity), Gravity.BOTTOM, 0, 0);
        } else {
            Intent intent = new Intent(this.activity, ChooseOnlineMusicActivity.class);
            this.activity.startActivityForResult(intent, VideoProcessActivity.chooseMusicRequestCode);
            VideoProcessActivity.setPlayOnResume(this.activity, true);
        }
    }
}
