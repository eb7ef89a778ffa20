/*
 * Autofocus callback that ignores the success flag and rewrites the camera's parameters with focus
 * mode set to auto.
 */
package FenleRen;

import android.hardware.Camera;

public final class AutoFocusSetter implements Camera.AutoFocusCallback {
    @Override
    public final void onAutoFocus(final boolean success, final Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode("auto");
        camera.setParameters(parameters);
    }
}
