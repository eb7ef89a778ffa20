/*
 * Opens ShareTestActivity from the held main activity with an explicit intent. The clicked view is
 * not used, so several views can share one instance.
 */
package FenleRen;

import android.content.Intent;
import android.view.View;

import com.ss.android.auto.ugc.video.MainActivity;
import com.ss.android.auto.ugc.video.ShareTestActivity;

public final class OpenShareTestClickListener implements View.OnClickListener {
    private MainActivity activity;

    public OpenShareTestClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ShareTestActivity.class);
        activity.startActivity(intent);
    }
}
