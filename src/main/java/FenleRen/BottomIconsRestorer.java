/*
 * Popup dismiss listener that brings the recording screen's bottom icons back by calling
 * showBottomIcons on the activity it was given.
 */
package FenleRen;

import android.widget.PopupWindow;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 弹窗关闭后重新显示底部图标
 */
public final class BottomIconsRestorer implements PopupWindow.OnDismissListener {

    private VideoRecordActivity activity;

    public BottomIconsRestorer(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        this.activity.showBottomIcons();
    }
}
