/*
 * Editor-action listener for the description field that hides the soft keyboard when the action
 * carries an Enter key event.
 */
package FenleRen;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class EnterKeyListener implements TextView.OnEditorActionListener {
   private VideoPublishEditActivity activity;

   public EnterKeyListener(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // Editor actions from the soft keyboard may come without a key event
      int keyCode = event != null ? event.getKeyCode() : -1;
      boolean handled = false;
      // Only a real KEYCODE_ENTER event consumes the action. A null event gives -1, so IME actions
      // such as Done that arrive without an event return false and get default handling.
      if (keyCode == KeyEvent.KEYCODE_ENTER) {
         Logger.e("Draft", "点击了换行健");
         ViewUtils.hideSoftInput(this.activity, VideoPublishEditActivity.getDescriptionEdit(this.activity));
         handled = true;
      }

      return handled;
   }
}
