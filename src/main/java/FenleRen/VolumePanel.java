/*
 * Holds the two volume seek bars and their panel, the last levels of both bars and the controller
 * that receives them. Every setter checks ready, so calls before the views are bound have no
 * effect. resetEditor closes the panel through the activity and restarts mixing.
 */
package FenleRen;

import android.view.View;
import android.widget.SeekBar;

import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class VolumePanel {
    public View panel;
    public ActivityHolder activityHolder;
    public SeekBar firstSeekBar;
    public SeekBar secondSeekBar;
    public VolumeController volumeController;
    /**
     * Both levels start at 50, which the listeners send as 0.5.
     */
    public int firstProgress = 50;
    public int secondProgress = 50;
    public boolean ready = false;

    public final VolumePanel setFirstSeekBarEnabled(boolean isEnabled) {
        if (this.ready) {
            this.firstSeekBar.setEnabled(isEnabled);
            // A disabled bar is drawn at half opacity.
            this.firstSeekBar.setAlpha(isEnabled ? 1.0f : 0.5f);
        }

        // Returns this so the enable calls can be chained.
        return this;
    }

    public final VolumePanel setSecondSeekBarEnabled(boolean isEnabled) {
        if (this.ready) {
            this.secondSeekBar.setEnabled(isEnabled);
            this.secondSeekBar.setAlpha(isEnabled ? 1.0f : 0.5f);
        }

        return this;
    }

    public final void setPanelVisible(boolean z) {
        if (this.ready) {
            // Hidden as INVISIBLE, so the panel keeps its layout space.
            this.panel.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final void resetEditor() {
        // Without an activity holder nothing happens. Otherwise the steps run in order: hide the
        // activity's volume panel, show controls, stop audio, start mixing.
        if (this.activityHolder != null) {
            ActivityHolder act = this.activityHolder;
            VideoPublishEditActivity.getVolumePanel(act.activity).setPanelVisible(false);
            VideoPublishEditActivity.showControls(act.activity);
            VideoPublishEditActivity.doStopAudio(act.activity);
            VideoPublishEditActivity.doStartMixing(act.activity);
        }
    }
}
