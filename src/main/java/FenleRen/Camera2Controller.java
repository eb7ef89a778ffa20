/*
 * Camera access through camera2, reported in the old Camera API's terms. init must run first: it
 * fetches the CameraManager and starts one background HandlerThread. openCamera closes any earlier
 * camera, picks a camera and a preview size, and asks for the device asynchronously on the main
 * thread. Once cameraDevice is set, setPreviewTexture builds a preview request on the texture's
 * surface and creates a capture session. Focus and zoom then edit the shared previewRequestBuilder
 * and resend the repeating request.
 */
package FenleRen;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import com.ss.android.medialib.util.RectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * CameraController over camera2, for the models in Camera2ModelList. Facings are given and
 * reported as Camera.CameraInfo's (0 back, 1 front). The device reports to the listener on the
 * main thread; the capture session runs on a background thread.
 */
public final class Camera2Controller implements CameraController {
    private static final String TAG = "Camera2Controller";
    /**
     * The preview is the largest output size within 1280 x 720, the engine's default.
     */
    private static final int MAX_PREVIEW_AREA = 1280 * 720;
    /**
     * Zoom steps are tenths of a magnification: step 10 is 2x.
     */
    private static final float ZOOM_STEPS_PER_X = 10.0F;
    /**
     * Half the side of the focus box around a tap, in view pixels, as in Camera1Controller.
     */
    private static final int FOCUS_HALF_SIZE = 100;

    /**
     * These five fields and backgroundHandler are package-private, so the callback classes in this
     * package that receive this controller can reach them.
     */
    CameraDevice cameraDevice;
    CameraListener cameraListener;
    CameraCaptureSession captureSession;
    CaptureRequest.Builder previewRequestBuilder;
    CaptureRequest previewRequest;
    /**
     * No per-frame results are read, so the repeating request needs no callback.
     */
    CameraCaptureSession.CaptureCallback captureCallback;
    /**
     * Created once in init; capture sessions and their requests run on this handler.
     */
    Handler backgroundHandler;

    private HandlerThread backgroundThread;
    /**
     * Device state callbacks and failure notices are delivered through the main looper.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private android.hardware.camera2.CameraManager cameraManager;
    private CameraCharacteristics characteristics;
    private int facing = -1;
    private int[] previewSize = new int[2];
    /**
     * Rebuilt on each open; getSupportedPreviewSizes hands out this same list.
     */
    private List<int[]> supportedSizes = new ArrayList<>();
    /**
     * In steps of a tenth of a magnification, from 0 to getMaxZoom().
     */
    private int zoom;
    /**
     * Kept so release can free it.
     */
    private Surface previewSurface;

    @Override
    public void init(Context context) {
        // Without init, cameraManager stays null, and openCamera's lookup throws a
        // NullPointerException that its catch turns into the failure path.
        this.cameraManager = (android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // The thread is made only on the first init; later calls and release keep it.
        if (this.backgroundThread == null) {
            this.backgroundThread = new HandlerThread("Camera2Background");
            this.backgroundThread.start();
            this.backgroundHandler = new Handler(this.backgroundThread.getLooper());
        }
    }

    /**
     * Opens the first camera with the given facing (or the first camera); CameraDeviceStateCallback
     * reports onOpen once it is open. A camera that can't be opened reports onClose.
     */
    @Override
    public void openCamera(int facing, CameraListener listener) {
        // Closes the earlier session, device and surface, so switching cameras takes this same
        // path.
        release();
        this.cameraListener = listener;
        try {
            String id = findCameraId(facing);
            this.characteristics = this.cameraManager.getCameraCharacteristics(id);
            Integer lens = this.characteristics.get(CameraCharacteristics.LENS_FACING);
            // A lens reported as neither front nor back, or not reported at all, counts as back.
            this.facing = lens != null && lens == CameraCharacteristics.LENS_FACING_FRONT
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            choosePreviewSize();
            // Reset because the new camera's zoom range may differ.
            this.zoom = 0;
            // Returns before the device opens; onOpen arrives later on the main thread.
            this.cameraManager.openCamera(id, new CameraDeviceStateCallback(this), this.mainHandler);
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            // With characteristics null, startFocus returns false and getPreviewRotation and
            // getMaxZoom return 0.
            this.characteristics = null;
            // Posted rather than called, so the listener hears about the failure on the main
            // thread after this call returns.
            this.mainHandler.post(new StopPreviewRunnable(this));
        }
    }

    private String findCameraId(int facing) throws CameraAccessException {
        // Facing 1 asks for a front lens; any other value, -1 included, asks for a back lens.
        int wanted = facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        String[] ids = this.cameraManager.getCameraIdList();
        for (String id : ids) {
            Integer lens = this.cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (lens != null && lens == wanted) {
                return id;
            }
        }
        // With no matching lens, the first camera is used, so a device with only a front camera
        // opens it even when back is asked for. An empty list throws, and openCamera catches that.
        if (ids.length == 0) {
            throw new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED, "no camera");
        }
        return ids[0];
    }

    /**
     * Picks the largest area up to 921600. For example, from 1920x1080, 1280x720 and 640x480 it
     * picks 1280x720, because an area equal to the limit passes. With equal areas, the first one
     * listed stays.
     */
    private void choosePreviewSize() {
        this.supportedSizes = new ArrayList<>();
        int[] best = null;
        StreamConfigurationMap map = this.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map == null ? null : map.getOutputSizes(SurfaceTexture.class);
        if (sizes != null) {
            for (Size size : sizes) {
                int[] pair = new int[]{size.getWidth(), size.getHeight()};
                this.supportedSizes.add(pair);
                int area = pair[0] * pair[1];
                if (area <= MAX_PREVIEW_AREA && (best == null || area > best[0] * best[1])) {
                    best = pair;
                }
            }
        }
        // 1280x720 is used when no size fits or the camera reports no stream map.
        this.previewSize = best != null ? best : new int[]{1280, 720};
    }

    /**
     * Starts a repeating preview request into the texture (CaptureSessionCallback sends it); a
     * null texture or a closed camera waits for the next call.
     */
    @Override
    public void setPreviewTexture(SurfaceTexture texture) {
        if (this.cameraDevice == null || texture == null) {
            return;
        }
        try {
            // The buffers match the size getPreviewSize reports.
            texture.setDefaultBufferSize(this.previewSize[0], this.previewSize[1]);
            Surface surface = new Surface(texture);
            this.previewSurface = surface;
            this.previewRequestBuilder = this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            this.previewRequestBuilder.addTarget(surface);
            // Applies a zoom already stored to the new builder.
            applyZoom();
            this.cameraDevice.createCaptureSession(Collections.singletonList(surface),
                    new CaptureSessionCallback(this), this.backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "start preview failed", e);
        }
    }

    @Override
    public int[] getPreviewSize() {
        return this.previewSize;
    }

    /**
     * Same rule as Camera1Controller, from the sensor orientation of camera2.
     */
    @Override
    public int getPreviewRotation(int displayRotation) {
        // Null before any open and after a failed one.
        if (this.characteristics == null) {
            return 0;
        }
        Integer sensor = this.characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // Example: a back sensor at 90 with display rotation 90 gives 0. A front sensor at 270
        // with display rotation 90 gives (360 - 360 % 360) % 360 = 0.
        int orientation = sensor == null ? 0 : sensor;
        if (this.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (orientation + displayRotation) % 360) % 360;
        }
        return (orientation - displayRotation + 360) % 360;
    }

    @Override
    public boolean isZoomSupported() {
        return getMaxZoom() > 0;
    }

    /**
     * Opens the camera of the given id (0 back, 1 front); true when the open was started.
     */
    @Override
    public boolean startFocus(int mode, CameraListener listener) {
        openCamera(mode, listener);
        // True means the camera lookup succeeded; the device itself opens later.
        return this.characteristics != null;
    }

    @Override
    public void switchCamera(int facing) {
        openCamera(facing, this.cameraListener);
    }

    /**
     * Focuses once on a box around the touched point (view pixels), turned by rotation to the
     * sensor's orientation and scaled to its active array.
     */
    @Override
    public boolean handleTouch(View view, float[] point, int rotation) {
        // The session and the builder exist only after a preview has been started.
        if (this.captureSession == null || this.previewRequestBuilder == null) {
            return false;
        }
        Rect active = this.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (active == null) {
            return false;
        }
        Rect viewRect = new Rect(0, 0, Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1));
        int x = (int) point[0];
        int y = (int) point[1];
        Rect touch = new Rect(x - FOCUS_HALF_SIZE, y - FOCUS_HALF_SIZE, x + FOCUS_HALF_SIZE, y + FOCUS_HALF_SIZE);
        RectUtils.rotateRect(rotation, viewRect, touch);
        // Maps view pixels to active-array pixels, then clamps them to 0..size-1. For example,
        // touch.left 440 in a 1080-wide view with a 4000-wide array gives 440*4000/1080 = 1629.
        int left = clamp(touch.left * active.width() / viewRect.width(), active.width());
        int top = clamp(touch.top * active.height() / viewRect.height(), active.height());
        int right = clamp(touch.right * active.width() / viewRect.width(), active.width());
        int bottom = clamp(touch.bottom * active.height() / viewRect.height(), active.height());
        // The right and bottom edges stay at least one past left and top, so the rectangle is
        // never empty. This matters where a tap at the far edge clamps both sides to size-1.
        MeteringRectangle[] regions = new MeteringRectangle[]{new MeteringRectangle(
                new Rect(left, top, Math.max(right, left + 1), Math.max(bottom, top + 1)), MeteringRectangle.METERING_WEIGHT_MAX)};
        try {
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, regions);
            // A single capture with TRIGGER_START starts one autofocus scan. The trigger is set
            // back to IDLE before the repeating request is rebuilt; otherwise every repeated frame
            // would restart the scan.
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            this.captureSession.capture(this.previewRequestBuilder.build(), this.captureCallback, this.backgroundHandler);
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            this.previewRequest = this.previewRequestBuilder.build();
            this.captureSession.setRepeatingRequest(this.previewRequest, this.captureCallback, this.backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "focus failed", e);
            return false;
        }
        return true;
    }

    private static int clamp(int value, int size) {
        return Math.max(0, Math.min(size - 1, value));
    }

    @Override
    public int getZoom() {
        return this.zoom;
    }

    /**
     * Kept within 0 and getMaxZoom(); crops the sensor's active array to the centre.
     */
    @Override
    public void setZoom(int zoom) {
        // Stored even without a session, so setPreviewTexture applies it later; the next
        // openCamera resets it to 0.
        this.zoom = Math.max(0, Math.min(zoom, getMaxZoom()));
        if (this.captureSession == null || this.previewRequestBuilder == null) {
            return;
        }
        try {
            applyZoom();
            this.previewRequest = this.previewRequestBuilder.build();
            this.captureSession.setRepeatingRequest(this.previewRequest, this.captureCallback, this.backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "zoom failed", e);
        }
    }

    private void applyZoom() {
        Rect active = this.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (active == null) {
            return;
        }
        // Example: zoom 10 gives scale 2.0. A 4000x3000 array is cropped to 2000x1500, starting
        // 1000 right of and 750 below the array's corner.
        float scale = 1.0F + this.zoom / ZOOM_STEPS_PER_X;
        int width = (int) (active.width() / scale);
        int height = (int) (active.height() / scale);
        int left = active.left + (active.width() - width) / 2;
        int top = active.top + (active.height() - height) / 2;
        this.previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, new Rect(left, top, left + width, top + height));
    }

    @Override
    public List<int[]> getSupportedPreviewSizes() {
        return this.supportedSizes;
    }

    @Override
    public int getCameraFacing() {
        return this.facing;
    }

    /**
     * Zoom steps up to the largest digital zoom; 0 without zoom.
     */
    @Override
    public int getMaxZoom() {
        if (this.characteristics == null) {
            return 0;
        }
        Float max = this.characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // Example: a maximum digital zoom of 4.0 gives (4.0 - 1.0) * 10 = 30 steps. A missing
        // maximum, or one of 1.0 or less, gives 0, so isZoomSupported is false.
        return max == null || max <= 1.0F ? 0 : (int) ((max - 1.0F) * ZOOM_STEPS_PER_X);
    }

    /**
     * Closes the session and the device; the background thread stays for the next open.
     */
    @Override
    public void release() {
        // Closes the session before the device, and frees the surface only after neither uses it.
        if (this.captureSession != null) {
            this.captureSession.close();
            this.captureSession = null;
        }
        if (this.cameraDevice != null) {
            this.cameraDevice.close();
            this.cameraDevice = null;
        }
        if (this.previewSurface != null) {
            this.previewSurface.release();
            this.previewSurface = null;
        }
        // Dropping the builder makes handleTouch and setZoom return early until a new preview
        // starts.
        this.previewRequestBuilder = null;
        this.previewRequest = null;
    }

    /**
     * The device went away: the listener hears onClose once, on the main thread.
     */
    void onCameraClosed() {
        // Posted so it runs on the main thread, whatever thread calls this.
        this.mainHandler.post(new ClearCallbackRunnable(this));
    }
}
