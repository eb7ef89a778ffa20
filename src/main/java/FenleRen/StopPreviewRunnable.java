/*
 * Runnable that sends onClose to the Camera2Controller's listener but, unlike
 * ClearCallbackRunnable, keeps the listener set.
 */
package FenleRen;

final class StopPreviewRunnable implements Runnable {
    private Camera2Controller owner;

    StopPreviewRunnable(Camera2Controller controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        if (this.owner.cameraListener != null) {
            this.owner.cameraListener.onClose();
        }

    }
}
