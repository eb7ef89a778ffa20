/*
 * Handles the outer speed radio group. It resets all speed buttons, highlights the chosen one and
 * stores a speed factor of 2, 1 or 0.5. For fast or slow with no recorded segments, it also shows
 * a toast with the recordable time.
 */
package FenleRen;

import android.widget.RadioGroup;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 录制速度选项切换的监听
 * 切到快速或慢速且还没有录制片段时，提示可录制的时长
 */
public final class SpeedCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private VideoRecordActivity activity;

    public SpeedCheckedListener(VideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The reset comes first, so only the newly chosen button keeps the highlight color.
        activity.resetRatioButtonStatus();
        // An unknown id leaves every button reset and mSpeed unchanged.
        if (checkedId == R.id.speed_fast) {
            activity.mOutSpeedFast.setTextColor(activity.getResources().getColor(R.color.tab_text));
            activity.mSpeed = 2;
            if (activity.mOutSpeedFast.isChecked()) {
                // The tip shows only before the first segment, while mDurings is null or empty.
                if (activity.mDurings == null || activity.mDurings.size() == 0) {
                    // The seconds shown equal the speed times mMaxDuration divided by 1000. With
                    // 15000 ms, fast gives 2 * 15000 / 1000 = 30.0.
                    UiUtil.showToast(activity.getApplicationContext(),
                            activity.getString(R.string.fast_record_time_tips,
                                    (double) activity.mSpeed * (double) activity.mMaxDuration / 1000));
                }
            }
        } else if (checkedId == R.id.speed_normal) {
            activity.mOutSpeedNormal.setTextColor(activity.getResources().getColor(R.color.tab_text));
            activity.mSpeed = 1;
        } else if (checkedId == R.id.speed_slow) {
            activity.mOutSpeedSlow.setTextColor(activity.getResources().getColor(R.color.tab_text));
            activity.mSpeed = 0.5;
            if (activity.mOutSpeedSlow.isChecked()) {
                if (activity.mDurings == null || activity.mDurings.size() == 0) {
                    // With the same 15000 ms, slow gives 0.5 * 15000 / 1000 = 7.5 seconds.
                    UiUtil.showToast(activity.getApplicationContext(),
                            activity.getString(R.string.slow_record_time_tips,
                                    (double) activity.mSpeed * (double) activity.mMaxDuration / 1000));
                }
            }
        }
    }
}
