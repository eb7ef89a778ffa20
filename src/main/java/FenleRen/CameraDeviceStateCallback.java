/*
 * Turns camera2 device lifecycle events into updates on the owning Camera2Controller. On open it
 * stores the device and calls the listener's onOpen. On disconnect or error it stores the device,
 * calls release and then onCameraClosed.
 */
package FenleRen;

import android.hardware.camera2.CameraDevice;

final class CameraDeviceStateCallback extends CameraDevice.StateCallback {
    private Camera2Controller owner;

    CameraDeviceStateCallback(Camera2Controller controller) {
        this.owner = controller;
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        this.owner.cameraDevice = cameraDevice;
        if (this.owner.cameraListener != null) {
            this.owner.cameraListener.onOpen();
        }

    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        this.owner.cameraDevice = cameraDevice;
        this.owner.release();
        this.owner.onCameraClosed();
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int error) {
        // On error the listener gets onClose and is cleared before release runs, so any later
        // listener check in the owner finds null and does not report the close again.
        if (this.owner.cameraListener != null) {
            this.owner.cameraListener.onClose();
            this.owner.cameraListener = null;
        }

        this.owner.cameraDevice = cameraDevice;
        this.owner.release();
        this.owner.onCameraClosed();
    }
}
