/*
 * Holds an Android MediaPlayer and starts playback as soon as it reports being prepared, telling
 * the PlayerCallback that playback began. release stops and frees the player and clears the field,
 * which also makes a later prepare callback do nothing.
 */
package FenleRen;

import android.content.Context;
import android.media.MediaPlayer;

import com.bytedance.common.utility.Logger;

public class LocalMusicPlayer
        implements MediaPlayer.OnPreparedListener {

    public MediaPlayer mediaPlayer;

    public Context context;
    public String TAG = LocalMusicPlayer.class.getName();

    private PlayerCallback callback;

    public LocalMusicPlayer(Context context, PlayerCallback playerCallback) {
        this.context = context;

        this.callback = playerCallback;
    }

    public final void release() {

        try {
            // pause and stop can throw on a player in the wrong state; the exception is logged so
            // the release below still runs.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }

                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        mediaPlayer = null;
    }


    @Override
    public void onPrepared(MediaPlayer player) {
        String TAG2 = TAG;
        Logger.e(TAG2, "准备播放成功");


        // Checking the field rather than the argument ignores a prepare that arrives after
        // release.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            callback.onPlayStarted();
        }
    }

}
