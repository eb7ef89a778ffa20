/*
 * Shows the cursor in the given EditText, then asks ViewUtils to open the soft keyboard for it on
 * the activity.
 */
package FenleRen;

import android.widget.EditText;

import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class ShowKeyboardRunnable2 implements Runnable {
   private VideoPublishEditActivity activity;
   private EditText editText;

   public ShowKeyboardRunnable2(VideoPublishEditActivity activity, EditText editText) {
      this.activity = activity;
      this.editText = editText;
   }

   @Override
   public final void run() {
      this.editText.setCursorVisible(true);
      ViewUtils.showSoftInput(this.activity, this.editText);
   }
}
