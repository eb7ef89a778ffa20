/*
 * Holds the process-wide camera state and forwards camera calls to one CameraController, chosen at
 * construction as Camera2Controller or Camera1Controller. openCamera wraps the caller's listener
 * in StateCallbackAdapter. When the camera opens, updateRotation converts the display rotation,
 * reads the preview size and the cached supported sizes, and tells the listeners. attachSurface
 * hooks a SurfaceHolder and registers the GL render callback with FaceBeautyBridge, and destroy
 * removes that callback after releasing the camera. Every public method except getInstance and
 * getCameraFacing synchronizes on the single instance.
 */
package FenleRen;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

public final class CameraManager {
    /**
     * Created eagerly when the class loads, so the backend is chosen once per process.
     */
    private static CameraManager instance = new CameraManager();

    /**
     * Static and filled only on the first updateRotation, so it keeps the first supported-size
     * list. Each pair copies elements 0 and 1 of one size array.
     */
    public static LinkedList<Pair<Integer, Integer>> previewSizes;
    /**
     * Replaced by the controller's array on each updateRotation. Elements 0 and 1 go to the size
     * listener in that order.
     */
    private int[] previewSize = new int[2];
    public int rotation;

    public CameraRotationListener rotationListener;
    public PreviewSizeListener sizeListener;

    FaceBeautyBridge holderHelper;
    public CameraController controller;
    ExternalTexture helper;
    GLRenderCallback callback;

    public static CameraManager getInstance() {
        return instance;
    }

    private CameraManager() {
        this.helper = new ExternalTexture();
        this.callback = new PreviewController(this);
        // Camera2 is only used on devices listed as supporting it
        if (Build.VERSION.SDK_INT >= 21 && Camera2ModelList.models.contains(Build.MODEL.toLowerCase())) {
            this.controller = new Camera2Controller();
        } else {
            this.controller = new Camera1Controller();
        }

    }

    private synchronized void release() {
        this.controller.release();
    }

    public final synchronized void openCamera(Activity activity, int facing, CameraListener listener) {
        // The caller's listener is wrapped together with this manager and the activity, which the
        // adapter needs for the open handling that attach describes.
        this.controller.openCamera(facing, new StateCallbackAdapter(this, activity, listener));
    }

    public final synchronized void updateRotation(Activity activity) {
        int deg = 0;
        // Maps the display rotation constants 0 to 3 to degrees. For example, 1 becomes 90 and 3
        // becomes 270, and any other value leaves 0.
        switch(activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case 0:
                deg = 0;
                break;
            case 1:
                deg = 90;
                break;
            case 2:
                deg = 180;
                break;
            case 3:
                deg = 270;
        }

        // The rotation is stored even when no listener is set, so the public field stays current.
        this.rotation = this.controller.getPreviewRotation(deg);
        if (this.rotationListener != null) {
            Log.e("IESCameraManager", "摄像头偏转角度: " + this.rotation);
            this.rotationListener.onCameraRotationChanged(this.rotation);
        }

        this.previewSize = this.controller.getPreviewSize();
        List sizes;
        // Sizes are read only while the static cache is null, so later calls reuse the first list,
        // even after selectCamera.
        if (previewSizes == null) {
            sizes = this.controller.getSupportedPreviewSizes();
            previewSizes = new LinkedList<>();
            for (int[] size : (List<int[]>) sizes) {
                previewSizes.add(new Pair(size[0], size[1]));
            }
        }

        if (this.sizeListener != null) {
            this.sizeListener.previewSize(this.previewSize[0], this.previewSize[1]);
        }

    }

    public final synchronized void selectCamera(int facing) {
        this.controller.switchCamera(facing);
    }

    public final synchronized int getZoom() {
        return this.controller.getZoom();
    }

    public final synchronized void setZoom(int zoom) {
        this.controller.setZoom(zoom);
    }

    public final synchronized int getMaxZoom() {
        return this.controller.getMaxZoom();
    }

    public final synchronized boolean isZoomSupported() {
        return this.controller.isZoomSupported();
    }

    public final synchronized boolean handleTouch(View view, float[] matrix, int gravity) {
        return this.controller.handleTouch(view, matrix, gravity);
    }

    synchronized void setPreviewTexture(SurfaceTexture texture) {
        this.controller.setPreviewTexture(texture);
    }

    /**
     * For a camera opened without openCamera's adapter: what StateCallbackAdapter.onOpen does.
     */
    public final synchronized void attach(Activity activity) {
        updateRotation(activity);
        setPreviewTexture(this.helper.surfaceTexture);
    }

    public final synchronized boolean startFocus(int mode, final CameraListener callback) {
        return this.controller.startFocus(mode, callback);
    }

    public final synchronized void attachSurface(SurfaceHolder holder, FaceBeautyBridge bridge) {
        this.holderHelper = bridge;
        // The render callback is registered statically on FaceBeautyBridge rather than on the
        // bridge instance passed in.
        FaceBeautyBridge.setOnOpenGLCallback(this.callback);
        holder.addCallback(new SurfaceHolderCallback(this));
    }

    public final synchronized void destroy() {
        // Releases the camera first. The GL callback is cleared only when holderHelper is set,
        // which shows that attachSurface has run.
        release();
        if (this.holderHelper != null) {
            FaceBeautyBridge.setOnOpenGLCallback((GLRenderCallback) null);
            this.holderHelper = null;
        }

    }

    public final int getCameraFacing() {
        // Gives -1 if controller is null. Unlike the other accessors, this method is not
        // synchronized.
        return this.controller == null ? -1 : this.controller.getCameraFacing();
    }
}
