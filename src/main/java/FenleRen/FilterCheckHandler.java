/*
 * Handler on a given looper that receives filter-check results for the record activity. Code 300
 * marks the check done and logs failure when obj is an Exception, success otherwise. Code 301
 * marks it done, applies the filter and dismisses any loading dialog; other codes are ignored.
 */
package FenleRen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoRecordActivity;

public final class FilterCheckHandler extends Handler {
   private VideoRecordActivity activity;

   public FilterCheckHandler(VideoRecordActivity activity, Looper looper) {
      super(looper);
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      super.handleMessage(message);
      if (message.what == 300) {
         // The flag is set even when the check failed, so a failed check still counts as checked.
         this.activity.mHasCheckFilter = true;
         if (message.obj instanceof Exception) {
            ((Exception)message.obj).printStackTrace();
            Logger.e(VideoRecordActivity.TAG, "check filter fail");
         } else {
            Logger.e(VideoRecordActivity.TAG, "check filter success");
         }
      } else if (message.what == 301) {
         this.activity.mHasCheckFilter = true;
         this.activity.handleFilter();
         if (this.activity.mCustomLoadingDialog != null) {
            this.activity.mCustomLoadingDialog.dismiss();
            // The field is nulled after dismissal, so a later 301 finds no dialog and does not
            // dismiss it again.
            this.activity.mCustomLoadingDialog = null;
         }
      }

   }
}
