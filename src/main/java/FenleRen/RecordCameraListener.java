/*
 * Camera callbacks for the record activity. On open it attaches the camera manager to the activity
 * and starts playback onto the surface view's surface with the device name and the
 * will-hard-encode flag. It then registers the gravity and rotation sensors and sets up zoom; on
 * close it rechecks permissions.
 */
package FenleRen;

import android.os.Build;

import com.ss.android.mediaedit.VideoRecordActivity;

public final class RecordCameraListener implements CameraListener {
   private VideoRecordActivity activity;

   public RecordCameraListener(VideoRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClose() {
      this.activity.checkPermission();
   }

   @Override
   public final void onOpen() {
      this.activity.mCameraManager.attach(this.activity);
      FaceBeautyBridge presenter = this.activity.mMediaProcessPresenter;
      FaceBeautyBridge.startPlay(this.activity.mSurfaceView.getHolder().getSurface(), Build.DEVICE, this.activity.mWillHardEncode);
      this.activity.registerGravitySensor();
      this.activity.registerRotationSensor();
      this.activity.initCameraZoom();
   }
}
