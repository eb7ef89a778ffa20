/*
 * Asks the user to confirm giving up the chosen music before anything is changed. The positive
 * button runs GiveUpConfirmListener, which does the actual reset. The negative button has no
 * listener, so it only closes the dialog.
 */
package FenleRen;

import android.app.AlertDialog;
import android.view.View;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoProcessActivity;

import org.libsdl.app.SDLActivity;

public final class GiveUpMusicDialogClick implements View.OnClickListener {
    final VideoProcessActivity activity;

    public GiveUpMusicDialogClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The builder takes SDLActivity's context, not the activity held in the field.
        AlertDialog.Builder builder = ViewUtils.createAlertDialogBuilder(SDLActivity.getContext());
        builder.setTitle(this.activity.getResources().getString(R.string.tip));
        builder.setMessage(this.activity.getResources().getString(R.string.giveup_music));
        builder.setPositiveButton(this.activity.getResources().getString(R.string.ok), new GiveUpConfirmListener(this)).setNegativeButton(this.activity.getResources().getString(R.string.cancel), null);
        builder.show();
    }
}
