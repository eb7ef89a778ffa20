/*
 * Makes the activity's bottom view visible again whenever the popup this listener is attached to
 * is dismissed.
 */
package FenleRen;

import android.view.View;
import android.widget.PopupWindow;

import com.ss.android.mediaedit.VideoProcessActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    private VideoProcessActivity activity;

    public PopupDismissListener(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.bottomView.setVisibility(View.VISIBLE);
    }
}
