/*
 * Removes the chosen music from the edit. It closes the popup, pauses native playback, resets the
 * SelectedMusic singleton and clears the music path, start time and in-use flag. It then starts
 * synthesis with code 20 and puts back the plain music icon.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoProcessActivity;

import java.util.HashMap;

import org.libsdl.app.SDLActivity;

public final class ResetMusicClick implements View.OnClickListener {
    private VideoProcessActivity activity;

    public ResetMusicClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (VideoProcessActivity.getMusicPopup(this.activity) != null)
            VideoProcessActivity.getMusicPopup(this.activity).dismiss();
        new HashMap().put("edit_page", "video_edit");
        // Native playback is paused first, before the music state is cleared and synthesis
        // restarts.
        SDLActivity.nativeVAPause();
        SelectedMusic.getInstance().selected = false;
        SelectedMusic.getInstance().reset();
        VideoProcessActivity.clearMusicPath(this.activity);
        VideoProcessActivity.resetMusicStartTime(this.activity);
        VideoProcessActivity.clearMusicUsed(this.activity);
        VideoProcessActivity.startSynthesisFor(this.activity, 20);
        this.activity.cutMusicIcon.setImageResource(R.drawable.icon_tool_music);
    }
}
