/*
 * Maps the checked countdown option to a delay in milliseconds and stores it on the activity.
 */
package FenleRen;

import android.widget.RadioGroup;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 倒计时选项切换，设置倒计时毫秒数
 */
public final class CountDownRadioListener implements RadioGroup.OnCheckedChangeListener {

    private VideoRecordActivity activity;

    public CountDownRadioListener(VideoRecordActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three ids map to 0, 3000 and 10000 ms. Any other id only logs an error and leaves
        // the previous mCountDownInMs unchanged.
        if (checkedId == R.id.count_down_rd_0) {
            activity.mCountDownInMs = 0 * 1000;
        } else if (checkedId == R.id.count_down_rd_3) {
            activity.mCountDownInMs = 3 * 1000;
        } else if (checkedId == R.id.count_down_rd_10) {
            activity.mCountDownInMs = 10 * 1000;
        } else {
            Logger.e(VideoRecordActivity.TAG, "abnormal countDown state.");
        }
    }
}
