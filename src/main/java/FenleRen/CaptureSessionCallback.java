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
        if (owner.cameraDevice != null) {
            try {
                // CONTROL_MODE 1 is CONTROL_MODE_AUTO, so the auto exposure, focus and white
                // balance routines run.
                owner.previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, 1);
                owner.previewRequest = owner.previewRequestBuilder.build();
                // Preview frames keep streaming until this repeating request is replaced or
                // stopped.
                owner.captureSession.setRepeatingRequest(owner.previewRequest, owner.captureCallback, owner.backgroundHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Failure is not reported, so preview never starts.
     */
    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
    }
}
