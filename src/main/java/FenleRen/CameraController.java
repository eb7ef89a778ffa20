/*
 * Puts the camera backends behind one set of calls for opening, preview output, rotation, focus,
 * zoom and release, so CameraManager can pick one implementation when it is built and then drive
 * it the same way.
 */
package FenleRen;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.View;

import java.util.List;

public interface CameraController {
    void init(Context context);
    void openCamera(int facing, CameraListener listener);
    void setPreviewTexture(SurfaceTexture texture);
    int[] getPreviewSize();
    /**
     * Takes the display rotation in degrees (0, 90, 180 or 270, as CameraManager.updateRotation
     * converts it) and returns the preview rotation.
     */
    int getPreviewRotation(int displayRotation);

    boolean isZoomSupported();
    boolean startFocus(int mode, final CameraListener listener);
    void switchCamera(int facing);
    boolean handleTouch(View view, float[] matrix, int rotation);
    int getZoom();
    void setZoom(int zoom);
    List<int[]> getSupportedPreviewSizes();

    int getCameraFacing();
    int getMaxZoom();

    void release();
}
