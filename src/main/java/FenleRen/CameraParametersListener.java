/*
 * Callback that receives a legacy camera object together with its parameters.
 */
package FenleRen;

import android.hardware.Camera;

public interface CameraParametersListener {
    void onParametersChanged(Camera camera, Camera.Parameters parameters);
}
