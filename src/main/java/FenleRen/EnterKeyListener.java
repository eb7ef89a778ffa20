package FenleRen;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoPublishEditActivity;

/**
 * Treats Enter in the description field as "close the keyboard".
 */
public final class EnterKeyListener implements TextView.OnEditorActionListener {
   private VideoPublishEditActivity activity;

   public EnterKeyListener(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      int keyCode = event.getKeyCode();
      boolean handled = false;
      // 66 is KeyEvent.KEYCODE_ENTER
      if (keyCode == 66) {
         Logger.e("Draft", "点击了换行健");
         AppUtils.hideSoftInput(this.activity, VideoPublishEditActivity.getDescriptionEdit(this.activity));
         // Returning true consumes Enter so it is not handled further. Every other key returns
         // false.
         handled = true;
      }

      return handled;
   }
}
