/*
 * Closes the volume panel and resumes editing through resetEditor on each click.
 */
package FenleRen;

import android.view.View;

public final class VolumePanelClickListener implements View.OnClickListener {
    private VolumePanel panel;

    public VolumePanelClickListener(VolumePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.resetEditor();
    }
}
