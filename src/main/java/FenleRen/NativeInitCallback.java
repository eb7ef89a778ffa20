/*
 * Receives native engine init results. A negative code reports an init event with the recording
 * parameters, shows a failure toast and closes the screen. Success marks native as ready and
 * applies the current filter.
 */
package FenleRen;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoRecordActivity;
import com.ss.android.medialib.listener.NativeInitListener;

/***
 * native初始化回调：失败时上报事件并退出，成功后设置滤镜
 */
public final class NativeInitCallback implements NativeInitListener {

    private VideoRecordActivity activity;

    public NativeInitCallback(VideoRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * No action is taken for this callback.
     */
    @Override
    public final void onSTCallBack(int result) {
    }

    @Override
    public final void onNativeInitCallBack(int nRet) {
        // Any negative nRet counts as failure; zero and positive values both count as success.
        if (nRet < 0) {
            // mMaxDuration is sent in whole seconds, so 15000 ms is reported as "15".
            new CustomEventBuilder()
                    .setObjId("ugc_video_init_record")
                    .setPageId(activity.getPageId())
                    .putParam("record_name", activity.name)
                    .putParam("record_path", activity.videoDirPath + activity.name)
                    .putParam("record_max_time", String.valueOf(activity.mMaxDuration / 1000))
                    .putParam("record_will_hardcode", String.valueOf(activity.mWillHardEncode))
                    .putParam("record_use_hardcode", String.valueOf(activity.mUseHardCode))
                    .putParam("native_init_result", String.valueOf(nRet))
                    .send();
            UiUtil.showToastResId(activity, R.string.native_init_failed);

            activity.finish();
        } else {
            // Setting this flag lets both sensor listeners start forwarding rotation data to the
            // presenter.
            activity.mIsNativeInited = true;
            activity.setFilterType(activity.mFilterFile);
        }

    }

    @Override
    public final void onNativeInitHardEncoderRetCallback(final int result) {
        // Only result 0 turns mUseHardCode on; any other value turns it off.
        activity.mUseHardCode = result == 0;
    }
}
