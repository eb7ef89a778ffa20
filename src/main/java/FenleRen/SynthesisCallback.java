/*
 * Listener handed to synthesis that forwards its events to the activity. onStart reports the
 * result code, and onPause logs progress and stores the model's output file in ValueRegistry.
 * onStop records whether hardware encoding can be used.
 */
package FenleRen;

import android.os.Message;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoProcessActivity;
import com.ss.android.mediaedit.live.shortvideo.model.SynthModel;

public final class SynthesisCallback implements EventListener {
    private VideoProcessActivity activity;
    private SynthModel model;

    public SynthesisCallback(VideoProcessActivity activity, SynthModel syntheticModel) {
        this.activity = activity;
        this.model = syntheticModel;
    }

    @Override
    public final void onStart(int code) {
        Logger.e("VideoProcessActivity", "onSynthetiseFinish " + code);
        // The result goes to the activity as msg_synthetise (276): arg1 1 for success, with the
        // model that was rendered.
        Message.obtain(VideoProcessActivity.getHandler(this.activity), 276, code == 0 ? 1 : 0, 0, this.model).sendToTarget();
    }

    @Override
    public final void onPause(int progress) {
        Logger.e("VideoProcessActivity", "onSynthetiseProgress " + progress);
        ValueRegistry.getInstance();
        Logger.e("VideoProcessActivity", "CUR_MODLE  :" + this.model.getOutputFile());
        // Key 819 is overwritten with the model's output path on every progress event.
        ValueRegistry.getInstance().put(819, this.model.getOutputFile());
    }

    @Override
    public final void onStop(int result) {
        Logger.e("VideoProcessActivity", "onInitHardEncoderRet = " + result + ",useHardCode " + (result == 0));
        // Only a result of 0 turns hardware encoding on.
        VideoProcessActivity.setHardcodeEnabled(this.activity, result == 0);
    }
}
