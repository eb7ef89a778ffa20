/*
 * Broadcast receiver that finishes the edit activity on any broadcast it is registered for. It
 * does not read the intent's action or extras.
 */
package FenleRen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ss.android.mediaedit.VideoProcessActivity;

public final class FinishReceiver extends BroadcastReceiver {
    private VideoProcessActivity activity;

    public FinishReceiver(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
