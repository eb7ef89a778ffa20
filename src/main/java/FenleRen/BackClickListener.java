/*
 * Click listener that makes a tapped view act like the back key on the cover-choosing activity.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.ChooseCoverActivity;

public final class BackClickListener implements View.OnClickListener {
    private ChooseCoverActivity activity;

    public BackClickListener(ChooseCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
