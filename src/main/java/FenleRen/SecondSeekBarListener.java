/*
 * Pushes the music level from the second seek bar to the volume controller, paired with the voice
 * level stored by the first bar.
 */
package FenleRen;

import android.widget.SeekBar;

public final class SecondSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private VolumePanel panel;

    public SecondSeekBarListener(VolumePanel panelArg) {
        this.panel = panelArg;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBarArg, int seekProgress, boolean fromUser) {
        // This bar sets the music level. The voice level reuses the stored firstProgress. A
        // progress of 40 gives 0.4.
        float currentVolumeLevel = 1.0F * (float) panel.firstProgress / 100.0F;
        float musicVolumeLevel = 1.0F * (float) seekProgress / 100.0F;

        // With no controller nothing is sent, but the progress is still stored.
        if (this.panel.volumeController != null) {
            this.panel.volumeController.setVolumes(currentVolumeLevel, musicVolumeLevel);
        }

        // Saved so FirstSeekBarListener can send this level alongside its own.
        this.panel.secondProgress = seekProgress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBarArg) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBarArg) {

    }
}
