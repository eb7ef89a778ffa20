/*
 * Pushes the voice level from the first seek bar to the volume controller, paired with the music
 * level stored by the second bar.
 */
package FenleRen;

import android.widget.SeekBar;

public final class FirstSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private VolumePanel panel;

    public FirstSeekBarListener(VolumePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int seekProgress, boolean fromUser) {
        // This bar sets the voice level. The music level reuses the stored secondProgress, so a
        // progress of 75 gives 0.75.
        float currentVolumeLevel = (float) seekProgress * 1.0F / 100.0F;
        float musicVolumeLevel = (float) panel.secondProgress * 1.0F / 100.0F;

        // With no controller nothing is sent, but the progress below is still stored.
        if (panel.volumeController != null) {
            panel.volumeController.setVolumes(currentVolumeLevel, musicVolumeLevel);
        }

        // Saved so SecondSeekBarListener can send this level alongside its own.
        this.panel.firstProgress = seekProgress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
