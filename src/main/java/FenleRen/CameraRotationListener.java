/*
 * Callback contract for receiving a new camera rotation as an int.
 */
package FenleRen;

public interface CameraRotationListener
{
     void onCameraRotationChanged(int rotation);
}
