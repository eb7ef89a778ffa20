/*
 * Runs when the user confirms dropping the music. It restores the plain edit layout, clears the
 * music path and the SelectedMusic singleton, and then starts synthesis with code 20, the same
 * code ResetMusicClick uses after removing music.
 */
package FenleRen;

import android.content.DialogInterface;

import com.ss.android.mediaedit.VideoProcessActivity;

final class GiveUpConfirmListener implements DialogInterface.OnClickListener {
    private GiveUpMusicDialogClick owner;

    GiveUpConfirmListener(GiveUpMusicDialogClick owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VideoProcessActivity.hideDragLayoutFor(this.owner.activity);
        VideoProcessActivity.setBottomBarVisibleFor(this.owner.activity, true);
        VideoProcessActivity.clearMusicPath(this.owner.activity);
        SelectedMusic.getInstance().selected = false;
        VideoProcessActivity.doNothing();
        SelectedMusic.getInstance().reset();
        VideoProcessActivity.startSynthesisFor(this.owner.activity, 20);
    }
}
