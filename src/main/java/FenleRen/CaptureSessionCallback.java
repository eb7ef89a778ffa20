/*
 * Finishes camera2 preview setup once the capture session is configured. It stores the session on
 * Camera2Controller, sets auto control mode on the preview request builder, builds the request and
 * repeats it. Each frame result goes to the owner's capture callback on its background handler.
 */
package FenleRen;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    private Camera2Controller owner;

    CaptureSessionCallback(Camera2Controller controller) {
        this.owner = controller;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        this.owner.captureSession = session;
        Camera2Controller owner = this.owner;
        // The session is stored even without a device, but no request is built or repeated in that
        // case.
        if (owner.cameraDevice != null) {
            try {
                // The auto exposure, focus and white balance routines run.
                owner.previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                owner.previewRequest = owner.previewRequestBuilder.build();
                owner.captureSession.setRepeatingRequest(owner.previewRequest, owner.captureCallback, owner.backgroundHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
    }
}
