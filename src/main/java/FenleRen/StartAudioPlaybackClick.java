/*
 * Opens the volume panel and starts a live preview of the mix. It shows the volume layout in place
 * of the bottom bar and pauses native playback on a new thread. It replaces the audio player with
 * a fresh AudioPlayerFS and plays voice and music at their stored volumes.
 */
package FenleRen;

import android.view.View;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoProcessActivity;

import org.libsdl.app.AudioPlayerFS;

public final class StartAudioPlaybackClick implements View.OnClickListener {
    private VideoProcessActivity activity;

    public StartAudioPlaybackClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoProcessActivity.setVolumeLayoutVisibleFor(this.activity, true);
        VideoProcessActivity.setBottomBarVisibleFor(this.activity, false);
        VideoProcessActivity.setPlayOnResume(this.activity, true);
        // The pause thread is stored as the synth thread, which AudioMixTask joins before closing
        // its dialog.
        VideoProcessActivity.setSynthThread(this.activity, new Thread(new VoicePauseRunnable()));
        VideoProcessActivity.getSynthThread(this.activity).start();
        Logger.e("VideoProcessActivity", "111111");
        VideoProcessActivity.releaseAudioPlayerFor(this.activity);
        Logger.e("VideoProcessActivity", "222222");
        VideoProcessActivity.setAudioPlayer(this.activity, new AudioPlayerFS());
        VideoProcessActivity.getAudioPlayer(this.activity).initAudioPlayerFS();
        Logger.e("VideoProcessActivity", "333333");
        // Null paths are passed as empty strings, and volumes go from 0–100 to 0.0–1.0, so 50
        // becomes 0.5. Music playback begins at the stored music start time.
        VideoProcessActivity.getAudioPlayer(this.activity).playAudioMusic(VideoProcessActivity.getWavPath(this.activity) == null ? "" : VideoProcessActivity.getWavPath(this.activity), 0L, (1.0D * VideoProcessActivity.getVideoVolume(this.activity)) / 100.0D, VideoProcessActivity.getMusicPath(this.activity) == null ? "" : VideoProcessActivity.getMusicPath(this.activity), VideoProcessActivity.getMusicStartTime(this.activity), (1.0D * VideoProcessActivity.getMusicVolume(this.activity)) / 100.0D);
        Logger.e("VideoProcessActivity", "444444");
        // With no voice track, the start slider is disabled and the volume slider stays enabled. A
        // voice track with no music disables only the volume slider, and when both exist both
        // sliders are enabled.
        if (VideoProcessActivity.getWavPath(this.activity) == null) {
            VideoProcessActivity.getStartSeekBar(this.activity).setEnabled(false);
        } else {
            VideoProcessActivity.getStartSeekBar(this.activity).setEnabled(true);
            if (VideoProcessActivity.getMusicPath(this.activity) == null) {
                VideoProcessActivity.getVolumeSeekBar(this.activity).setEnabled(false);
                return;
            }
        }
        VideoProcessActivity.getVolumeSeekBar(this.activity).setEnabled(true);
    }
}
