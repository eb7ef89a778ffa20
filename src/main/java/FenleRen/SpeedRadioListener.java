/*
 * Handles the speed group in the more panel. It stores the speed factor and checks the matching
 * button in the outer speed group, so both groups agree.
 */
package FenleRen;

import android.widget.RadioGroup;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 更多面板中的速度选项，同步到外部的速度选项
 */
public final class SpeedRadioListener implements RadioGroup.OnCheckedChangeListener {

    private VideoRecordActivity activity;

    public SpeedRadioListener(VideoRecordActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.speed_rd_slow) {
            this.activity.mSpeed = 0.5;
            // When the selection changes, check() on the outer group fires that group's change
            // listener, so its own handling runs as well.
            this.activity.mOutSpeedRg.check(R.id.speed_slow);
        } else if (checkedId == R.id.speed_rd_normal) {
            this.activity.mOutSpeedRg.check(R.id.speed_normal);
            this.activity.mSpeed = 1;
        } else if (checkedId == R.id.speed_rd_fast) {
            this.activity.mOutSpeedRg.check(R.id.speed_fast);
            this.activity.mSpeed = 2;
        } else {
            // Unknown ids only log an error; mSpeed and the outer group stay as they were.
            Logger.e(VideoRecordActivity.TAG, "abnormal speed state.");
        }
    }
}
