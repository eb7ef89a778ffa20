package FenleRen;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.View;

import com.ss.android.medialib.util.RectUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * CameraController over android.hardware.Camera. Facings are Camera.CameraInfo's: 0 back, 1 front.
 */
public final class Camera1Controller implements CameraController {
    private static final String TAG = "Camera1Controller";
    /**
     * The preview is the largest supported size within 1280 x 720, the engine's default.
     */
    private static final int MAX_PREVIEW_AREA = 1280 * 720;
    /**
     * Half the side of the focus box around a tap, in view pixels.
     */
    private static final int FOCUS_HALF_SIZE = 100;

    private Camera camera;
    private int cameraId = -1;
    private int facing = -1;
    private int[] previewSize = new int[2];
    private boolean previewing;
    private CameraListener listener;

    /**
     * android.hardware.Camera needs no context.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Opens the first camera with the given facing (or the camera of that id when none has it),
     * sets its preview size, then reports onOpen, or onClose when the camera can't be opened.
     */
    @Override
    public void openCamera(int facing, CameraListener listener) {
        release();
        this.listener = listener;
        int id = findCameraId(facing);
        try {
            this.camera = Camera.open(id);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            this.cameraId = id;
            this.facing = info.facing;
            Camera.Parameters parameters = this.camera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            this.camera.setParameters(parameters);
            Camera.Size chosen = this.camera.getParameters().getPreviewSize();
            this.previewSize = new int[]{chosen.width, chosen.height};
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera " + id + " failed", e);
            release();
            if (listener != null) {
                listener.onClose();
            }
            return;
        }
        if (listener != null) {
            listener.onOpen();
        }
    }

    private static int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return facing >= 0 && facing < count ? facing : 0;
    }

    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                int area = size.width * size.height;
                if (area <= MAX_PREVIEW_AREA && (best == null || area > best.width * best.height)) {
                    best = size;
                }
            }
        }
        return best;
    }

    /**
     * Starts the preview into the texture; a null texture (GL surface not made yet) waits for the
     * next call.
     */
    @Override
    public void setPreviewTexture(SurfaceTexture texture) {
        if (this.camera == null || texture == null) {
            return;
        }
        try {
            this.camera.setPreviewTexture(texture);
            this.camera.startPreview();
            this.previewing = true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start preview failed", e);
        }
    }

    @Override
    public int[] getPreviewSize() {
        return this.previewSize;
    }

    /**
     * Degrees the camera image is turned against the display: the sensor orientation less the
     * display rotation, counted the other way round for the mirrored front camera.
     */
    @Override
    public int getPreviewRotation(int displayRotation) {
        if (this.cameraId < 0) {
            return 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + displayRotation) % 360) % 360;
        }
        return (info.orientation - displayRotation + 360) % 360;
    }

    @Override
    public boolean isZoomSupported() {
        return this.camera != null && this.camera.getParameters().isZoomSupported();
    }

    /**
     * Opens the camera of the given id (0 back, 1 front); true when it is open.
     */
    @Override
    public boolean startFocus(int mode, CameraListener listener) {
        openCamera(mode, listener);
        return this.camera != null;
    }

    @Override
    public void switchCamera(int facing) {
        openCamera(facing, this.listener);
    }

    /**
     * Focuses on a box around the touched point (view pixels), turned by rotation to the sensor's
     * orientation and scaled to the camera's -1000..1000 area, then runs macro autofocus.
     */
    @Override
    public boolean handleTouch(View view, float[] point, int rotation) {
        if (this.camera == null) {
            return false;
        }
        Camera.Parameters parameters = this.camera.getParameters();
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        if (parameters.getMaxNumFocusAreas() > 0) {
            Rect viewRect = new Rect(0, 0, width, height);
            int x = (int) point[0];
            int y = (int) point[1];
            Rect touch = new Rect(x - FOCUS_HALF_SIZE, y - FOCUS_HALF_SIZE, x + FOCUS_HALF_SIZE, y + FOCUS_HALF_SIZE);
            RectUtils.rotateRect(rotation, viewRect, touch);
            Rect area = new Rect(toArea(touch.left, viewRect.width()), toArea(touch.top, viewRect.height()),
                    toArea(touch.right, viewRect.width()), toArea(touch.bottom, viewRect.height()));
            if (area.width() > 0 && area.height() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
        }
        new MacroFocusConfigurator().onParametersChanged(this.camera, parameters);
        return true;
    }

    private static int toArea(int position, int size) {
        return Math.max(-1000, Math.min(1000, position * 2000 / size - 1000));
    }

    @Override
    public int getZoom() {
        return this.camera == null ? 0 : this.camera.getParameters().getZoom();
    }

    /**
     * Kept within 0 and the largest zoom; does nothing without zoom support.
     */
    @Override
    public void setZoom(int zoom) {
        if (this.camera == null) {
            return;
        }
        Camera.Parameters parameters = this.camera.getParameters();
        if (parameters.isZoomSupported()) {
            parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
            this.camera.setParameters(parameters);
        }
    }

    @Override
    public List<int[]> getSupportedPreviewSizes() {
        List<int[]> result = new ArrayList<>();
        if (this.camera != null) {
            for (Camera.Size size : this.camera.getParameters().getSupportedPreviewSizes()) {
                result.add(new int[]{size.width, size.height});
            }
        }
        return result;
    }

    @Override
    public int getCameraFacing() {
        return this.facing;
    }

    @Override
    public int getMaxZoom() {
        if (this.camera == null) {
            return 0;
        }
        Camera.Parameters parameters = this.camera.getParameters();
        return parameters.isZoomSupported() ? parameters.getMaxZoom() : 0;
    }

    @Override
    public void release() {
        if (this.camera != null) {
            if (this.previewing) {
                this.camera.stopPreview();
                this.previewing = false;
            }
            this.camera.release();
            this.camera = null;
        }
    }
}
