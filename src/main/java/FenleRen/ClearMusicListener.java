/*
 * Click handler that drops the chosen music. It closes the music popup if one is shown, clears the
 * path and start offset on the activity and in prefs, then refreshes the music state and views.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 清除已选音乐
 */
public final class ClearMusicListener implements View.OnClickListener {

    private VideoRecordActivity activity;

    public ClearMusicListener(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.mMusicModePopWindow != null) {
            this.activity.mMusicModePopWindow.dismiss();
        }
        this.activity.mMusicPath = null;
        // Cleared in the prefs as well, so restoring saved fragments doesn't bring it back.
        MusicPrefs.setMusicPath(this.activity, "");
        this.activity.mMusicStart = 0;
        // This runs only after the path and start are cleared, so the change handler sees no music
        // and offset 0.
        this.activity.onMusicPathChanged();
        this.activity.setMusicViewStatus(true);
    }
}
