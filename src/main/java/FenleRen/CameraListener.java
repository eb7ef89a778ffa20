/*
 * Callback pair that the camera controllers use to report a device opening or closing.
 */
package FenleRen;

public interface CameraListener {
    void onOpen();
    void onClose();
}
