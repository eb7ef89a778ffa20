/*
 * Ties the camera and native engine to the preview surface's lifecycle. Creation attaches the
 * camera manager to the holder and presenter, registers the activity and native init listeners,
 * and opens the camera. Destruction detaches and releases those, stops audio, resets the native
 * flags and unregisters both sensors.
 */
package FenleRen;

import android.view.SurfaceHolder;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoRecordActivity;
import com.ss.android.medialib.FaceBeautyInvoker;

/***
 * 预览Surface的生命周期：创建时初始化相机，销毁时释放相机、音频和传感器
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {

    private VideoRecordActivity activity;

    public SurfaceCallback(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        Logger.e(activity.TAG, "surfaceCreated");
        activity.mCameraManager.attachSurface(activity.mSurfaceView.getHolder(), activity.mMediaProcessPresenter);
        activity.mCameraManager.rotationListener = activity;
        // The push-buffers type is deprecated and ignored on newer Android versions, which set it
        // automatically.
        activity.mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The native init listener is set before initCamera, so init results caused by starting
        // the camera reach it.
        FaceBeautyInvoker
                .setNativeInitListener(activity.mNativeInitListener);
        activity.mCameraManager.sizeListener = activity;
        activity.initCamera();
        // Reapplying the same layout params together with requestLayout makes the surface lay out
        // again.
        activity.mSurfaceView.setLayoutParams(activity.mSurfaceView.getLayoutParams());
        activity.mSurfaceView.requestLayout();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.e(activity.TAG, "surfaceChanged");
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Logger.e(activity.TAG, "surfaceDestroyed");

        // The listeners are cleared before destroy, so the camera manager no longer calls back
        // into the activity.
        activity.mCameraManager.rotationListener = null;
        activity.mCameraManager.sizeListener = null;
        activity.mCameraManager.destroy();
        activity.mMediaProcessPresenter.stopPlay();
        activity.mMediaProcessPresenter.audioPlayer.uninitAudioPlayerFS();
        activity.mMediaProcessPresenter.start();

        FaceBeautyInvoker.setNativeInitListener(null);
        activity.mFFMpegInited = false;
        // Clearing mIsNativeInited stops both sensor listeners from forwarding data until native
        // init succeeds again.
        activity.mIsNativeInited = false;
        // The selected filter id is reset to -1 along with the native flags.
        activity.mSelectFilterId = -1;
        // Sensors are unregistered and released only when a sensor manager exists; otherwise this
        // step is skipped.
        if (activity.mSensorManager != null) {
            activity.mSensorManager.unregisterListener(activity.mGravitySensorListener);
            activity.mSensorManager.unregisterListener(activity.mRotationSensorListener);
            activity.mGravitySensorListener = null;
            activity.mGravitySensor = null;
            activity.mRotationSensorListener = null;
            activity.mRotationSensor = null;
            activity.mSensorManager = null;
        }
    }
}
