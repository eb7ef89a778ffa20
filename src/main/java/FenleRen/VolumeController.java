package FenleRen;

import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class VolumeController {
    private VideoPublishEditActivity activity;

    /**
     * Forwards both levels unchanged. The second seek bar supplies the first argument.
     */
    public final void setVolumes(float volume, float musicVolume) {
        VideoPublishEditActivity.setMusicVolumes(this.activity, volume, musicVolume);
    }

    public VolumeController(VideoPublishEditActivity activity) {
        this.activity = activity;
    }
}
