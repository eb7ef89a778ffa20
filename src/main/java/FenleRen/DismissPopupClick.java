/*
 * Click handler that closes the activity's music popup. The null check makes the click a no-op
 * when no popup has been created.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.VideoProcessActivity;

import java.util.HashMap;

public final class DismissPopupClick implements View.OnClickListener {
    private VideoProcessActivity activity;

    public DismissPopupClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new HashMap().put("edit_page", "video_edit");
        if (VideoProcessActivity.getMusicPopup(this.activity) != null)
            VideoProcessActivity.getMusicPopup(this.activity).dismiss();
    }
}
