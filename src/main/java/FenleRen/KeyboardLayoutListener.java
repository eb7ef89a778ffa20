package FenleRen;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.common.utility.Logger;
import com.ss.android.auto.ugc.video.PublishVideoActivity;

/**
 * Detects the soft keyboard by how much of the root view is hidden, and reports only changes in
 * state.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private PublishVideoActivity activity;
    private View contentView;
    private int statusBarHeight;

    public KeyboardLayoutListener(PublishVideoActivity activity, View contentView,
                                  int statusBarHeight) {
        this.activity = activity;
        this.contentView = contentView;
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    public final void onGlobalLayout() {
        Logger.e(PublishVideoActivity.TAG, "onGlobalLayout()");
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        contentView.getWindowVisibleDisplayFrame(r);

        int screenHeight = contentView.getRootView().getHeight();
        // Integer division: a 1920px root gives 640.
        int threshold = screenHeight / 3; // 超过屏幕高度的三分之一判定为软键盘弹出
        Logger.e(PublishVideoActivity.TAG, "screenHeight: " + screenHeight);

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - (r.bottom - r.top);
        Logger.e(PublishVideoActivity.TAG, "statusBarHeight: " + statusBarHeight);
        // Recorded once, the first time more than the status bar is hidden; 880 - 60 stores 820.
        // Later keyboard size changes are not picked up.
        if (activity.mKeyBoadHeight == 0 && keypadHeight > statusBarHeight) {
            activity.mKeyBoadHeight = keypadHeight - statusBarHeight;
        }
        Logger.e(PublishVideoActivity.TAG, "mKeyBoadHeight: " + activity.mKeyBoadHeight);
        // Callbacks fire only when the state flips, not on every layout pass.
        if (activity.mIsShowKeyBoard) {
            if (keypadHeight <= threshold) {
                activity.mIsShowKeyBoard = false;
                Logger.e(PublishVideoActivity.TAG, "软键盘隐藏");
                activity.onHideKeyBoard(screenHeight);
            }
        } else {
            if (keypadHeight > threshold) { // 键盘已显示
                // keyboard probably just became visible
                activity.mIsShowKeyBoard = true;
                Logger.e(PublishVideoActivity.TAG, "软键盘弹出");
                activity.onShowKeyBoard(screenHeight);
            }
        }
    }
}
