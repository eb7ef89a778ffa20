package FenleRen;

import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class VolumeController {
    private VideoPublishEditActivity activity;

    /**
     * Forwards both levels unchanged: the voice level first, then the music level.
     */
    public final void setVolumes(float volume, float musicVolume) {
        VideoPublishEditActivity.setAudioMusicVolume(this.activity, volume, musicVolume);
    }

    public VolumeController(VideoPublishEditActivity activity) {
        this.activity = activity;
    }
}
