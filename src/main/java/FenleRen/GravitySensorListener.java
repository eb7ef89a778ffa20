/*
 * Sensor listener that forwards raw gravity readings to the presenter as the device rotation, but
 * only after native init has finished.
 */
package FenleRen;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 重力传感器数据变化时，native已初始化则传给presenter
 */
public final class GravitySensorListener implements SensorEventListener {

    private VideoRecordActivity activity;

    public GravitySensorListener(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Readings that arrive before mIsNativeInited is set, or after surface teardown clears it,
        // are dropped. Events without values are dropped too.
        if (activity.mIsNativeInited) {
            if (event != null && event.values != null) {
                activity.mMediaProcessPresenter.setDeviceRotation(event.values);

            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
