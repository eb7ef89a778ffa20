/*
 * Voice volume slider listener that keeps the live preview and the stored voice volume in step
 * with the slider. It ignores touch start and stop.
 */
package FenleRen;

import android.widget.SeekBar;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoProcessActivity;

public final class VoiceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private VideoProcessActivity activity;

    public VoiceSeekBarListener(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.e("VideoProcessActivity", "mVoiceSeekBar = " + progress);
        // Progress from 0 to 100 becomes a gain from 0.0 to 1.0, so 75 gives 0.75. The music keeps
        // its stored volume, scaled the same way.
        float mVideoVolume = progress * 1.0f / 100;
        float mMusicVolume = VideoProcessActivity.getMusicVolume(activity) * 1.0f / 100;
        // Without a player no gain is applied right away, but the volume is still stored for the
        // next mix.
        if (VideoProcessActivity.getAudioPlayer(activity) != null)
            VideoProcessActivity.getAudioPlayer(activity).setAudioMusicVolume(mVideoVolume, mMusicVolume);
        VideoProcessActivity.setVideoVolume(activity, progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
