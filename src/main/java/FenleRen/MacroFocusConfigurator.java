/*
 * On a parameters change, switches focus to macro, applies the parameters and starts autofocus
 * with an AutoFocusSetter callback.
 */
package FenleRen;

import android.hardware.Camera;

public final class MacroFocusConfigurator implements CameraParametersListener {
    @Override
    public final void onParametersChanged(Camera camera, Camera.Parameters parameters)
    {
        try
        {
            parameters.setFocusMode("macro");
            camera.setParameters(parameters);
            camera.autoFocus(new AutoFocusSetter());
        }
        catch (Exception e)
        {
            // Any failure, such as a rejected parameter set, is printed and swallowed so the
            // caller continues.
            e.printStackTrace();
        }
    }
}
