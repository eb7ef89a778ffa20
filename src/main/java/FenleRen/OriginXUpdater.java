/*
 * Records the search hint layout's current x as the activity's origin, which the collapse
 * animation later slides the layout back to.
 */
package FenleRen;

import com.ss.android.mediaedit.ChooseOnlineMusicActivity;

public final class OriginXUpdater implements Runnable {
    private ChooseOnlineMusicActivity activity;

    public OriginXUpdater(ChooseOnlineMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mOriginX = (int) activity.mSearchHintLayout.getX();
    }
}
