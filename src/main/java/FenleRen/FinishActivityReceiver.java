/*
 * Broadcast receiver that finishes the edit activity on any broadcast it is registered for,
 * ignoring the intent's action and extras.
 */
package FenleRen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class FinishActivityReceiver extends BroadcastReceiver {
   private VideoPublishEditActivity activity;

   public FinishActivityReceiver(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      this.activity.finish();
   }
}
