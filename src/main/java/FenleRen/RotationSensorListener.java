/*
 * Turns the x and y components of a sensor event into one of four orientation angles. Once native
 * init is done, it sends the angle to the presenter.
 */
package FenleRen;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 根据x、y方向的分量计算设备朝向角度（0/90/180/270），native已初始化则传给presenter
 */
public final class RotationSensorListener implements SensorEventListener {

    private VideoRecordActivity activity;

    public RotationSensorListener(VideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        final int ORIENTATION_PORTRAIT = 0, ORIENTATION_LANDSCAPE = 90,
                ORIENTATION_REVERSE_PORTRAIT = 180, ORIENTATION_REVERSE_LANDSCAPE = 270;
        int orientation = ORIENTATION_PORTRAIT;
        if (event != null && event.values != null) {
            final float x = event.values[0];
            final float y = event.values[1];
            // The axis with the larger magnitude decides the angle. For example, x 0.5 with y 9.8
            // gives 0, x 9.8 with y 0.5 gives 270, and y -9.8 with x 0 gives 180.
            if (y > 0 && Math.abs(x) < y) {
                orientation = ORIENTATION_PORTRAIT;
            } else if (x > 0 && Math.abs(y) < x) {
                orientation = ORIENTATION_REVERSE_LANDSCAPE;
            } else if (y < 0 && Math.abs(x) < -y) {
                orientation = ORIENTATION_REVERSE_PORTRAIT;
            } else {
                // A dominant negative x gives 90. Exact ties such as x = y = 5 also give 90, since
                // every strict comparison above fails.
                orientation = ORIENTATION_LANDSCAPE;
            }

            // The angle is computed on every event but sent only after native init. Null events
            // send nothing.
            if (activity.mIsNativeInited) {
                activity.mMediaProcessPresenter.updateRotation((float) orientation);
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
