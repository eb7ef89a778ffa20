/*
 * Handles the back button on the edit screen by logging the tap and asking the activity to exit
 * through its confirm step rather than finishing directly.
 */
package FenleRen;

import android.view.View;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoProcessActivity;

public final class BackKeyClick implements View.OnClickListener {
    private VideoProcessActivity activity;

    public BackKeyClick(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Logger.e("VideoProcessActivity", "点击了返回键");
        VideoProcessActivity.exitWithConfirmFor(this.activity);
    }
}
