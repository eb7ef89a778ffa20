/*
 * Handles the permission result for the recording screen. A grant initializes the activity and
 * then cycles the preview surface's visibility. A denial shows a hint toast and closes the screen.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 权限申请结果：授权后初始化，拒绝则提示并退出
 */
public final class CameraPermissionCallback extends PermissionHandler {

    private VideoRecordActivity activity;

    public CameraPermissionCallback(VideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        activity.init();
        // The visibility cycle runs only after init and is skipped when the activity has no
        // SurfaceView.
        if (activity.mSurfaceView != null) {
            activity.mSurfaceView.setVisibility(View.GONE);
            activity.mSurfaceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDenied() {
        ToastUtils.showToastSafely(activity.getApplicationContext(),
                activity.getString(R.string.permission_denied_hint));
        activity.finish();
    }
}
