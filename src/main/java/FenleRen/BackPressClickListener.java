/*
 * Forwards a click on any view it is attached to into the media chooser activity's back-press
 * handling, so that view acts as a back button.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.MediaChooserActivity;

public final class BackPressClickListener implements View.OnClickListener {
    private MediaChooserActivity activity;

    public BackPressClickListener(MediaChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
