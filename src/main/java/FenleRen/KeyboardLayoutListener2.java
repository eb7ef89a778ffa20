package FenleRen;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoPublishEditActivity;

/**
 * Detects the soft keyboard showing or hiding and moves the edit panel to match.
 */
public final class KeyboardLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
   private VideoPublishEditActivity activity;
   private View view;

   public KeyboardLayoutListener2(VideoPublishEditActivity activity, View view) {
      this.activity = activity;
      this.view = view;
   }

   @Override
   public final void onGlobalLayout() {
      Logger.e(VideoPublishEditActivity.getLogTag(), "onGlobalLayout()");
      Rect visibleFrame = new Rect();
      this.view.getWindowVisibleDisplayFrame(visibleFrame);
      // With a 1920 px root view the threshold is 640. A visible frame of 1100 px gives a
      // difference of 820, which counts as shown.
      int screenHeight = this.view.getRootView().getHeight();
      // The soft keyboard counts as shown once it covers more than a third of the screen.
      int keyboardThreshold = screenHeight / 3;
      int heightDiff = screenHeight - (visibleFrame.bottom - visibleFrame.top);
      Logger.e(VideoPublishEditActivity.getLogTag(), "screenHeight: " + screenHeight + " , heightDiff: " + heightDiff + " , keyHeight: " + keyboardThreshold);
      // The keyboardVisible flag holds the last seen keyboard state. The panel is moved only on a
      // change, not on every layout pass.
      if (VideoPublishEditActivity.isKeyboardVisible(this.activity)) {
         if (heightDiff <= keyboardThreshold) {
            VideoPublishEditActivity.setKeyboardVisible(this.activity, false);
            Logger.e(VideoPublishEditActivity.getLogTag(), "软键盘隐藏");
            VideoPublishEditActivity.hideEditLayout(this.activity);
         }
      } else if (heightDiff > keyboardThreshold) {
         VideoPublishEditActivity.setKeyboardVisible(this.activity, true);
         Logger.e(VideoPublishEditActivity.getLogTag(), "软键盘弹出");
         VideoPublishEditActivity.showEditLayout(this.activity);
      }

   }
}
