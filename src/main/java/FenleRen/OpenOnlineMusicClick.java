/*
 * Popup action that closes the music popup, if there is one, before opening the online music
 * picker under chooseMusicRequestCode. It also flags playback to resume when the edit screen comes
 * back.
 */
package FenleRen;

import android.content.Intent;
import android.view.View;

import com.ss.android.mediaedit.ChooseOnlineMusicActivity;
import com.ss.android.mediaedit.VideoProcessActivity;

public final class OpenOnlineMusicClick implements View.OnClickListener {
    private VideoProcessActivity activity;

    public OpenOnlineMusicClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (VideoProcessActivity.getMusicPopup(this.activity) != null)
            VideoProcessActivity.getMusicPopup(this.activity).dismiss();
        Intent intent = new Intent(this.activity, ChooseOnlineMusicActivity.class);
        this.activity.startActivityForResult(intent, VideoProcessActivity.chooseMusicRequestCode);
        VideoProcessActivity.setPlayOnResume(this.activity, true);
    }
}
