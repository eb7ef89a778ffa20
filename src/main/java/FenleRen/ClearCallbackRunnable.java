/*
 * Runnable that sends onClose to the Camera2Controller's listener and then clears it, so a second
 * run does nothing.
 */
package FenleRen;

final class ClearCallbackRunnable implements Runnable {
    private Camera2Controller owner;

    ClearCallbackRunnable(Camera2Controller controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        if (this.owner.cameraListener != null) {
            this.owner.cameraListener.onClose();
            this.owner.cameraListener = null;
        }

    }
}
