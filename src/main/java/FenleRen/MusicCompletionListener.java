/*
 * When the music finishes, restarts it from the chosen start time, unless that start falls in the
 * same whole second as the track's end, in which case playback stays stopped.
 */
package FenleRen;

import android.media.MediaPlayer;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.CutMusicActivity;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    private CutMusicActivity activity;

    public MusicCompletionListener(CutMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        Logger.e(CutMusicActivity.TAG, "音乐播放完了");
        if (activity.mStartTime / 1000 != activity.mMusicDuration / 1000) {
            activity.playMusic(activity.mStartTime);
        }
    }
}
