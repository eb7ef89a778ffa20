/*
 * Applies the music volume slider to playback on every progress change. Progress and the stored
 * video volume, both on a 0 to 100 scale, are divided by 100 and passed to the audio player when
 * one exists. The new music volume is saved on the activity in either case.
 */
package FenleRen;

import android.widget.SeekBar;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoProcessActivity;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private VideoProcessActivity activity;

    public VolumeSeekBarListener(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        float videoVolume;
        float musicVolume;

        Logger.e("VideoProcessActivity", "mMusicSeekBar = " + progress);
        // Example: a video volume of 80 and progress 50 give 0.8 and 0.5.
        videoVolume = (float) (VideoProcessActivity.getVideoVolume(activity)) * 1.0f / 100;
        musicVolume = (float) (progress) * 1.0f / 100;

        if (VideoProcessActivity.getAudioPlayer(activity) != null) {
            VideoProcessActivity.getAudioPlayer(activity).setAudioMusicVolume(videoVolume,
                    musicVolume);
        }

        VideoProcessActivity.setMusicVolume(activity, progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
