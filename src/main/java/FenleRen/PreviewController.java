package FenleRen;

/**
 * The engine's GL callback for the camera preview: once the engine's GL surface exists it makes
 * the camera texture, hands it to the engine and points the camera at it.
 */
final class PreviewController implements GLRenderCallback {
    CameraManager session;

    PreviewController(CameraManager session) {
        this.session = session;
    }

    @Override
    public final void onSurfaceCreated() {
        this.session.helper.createTexture();
        this.session.helper.frameListener = new FrameAvailableListener(this);
        FaceBeautyBridge.setSurfaceTexture(this.session.helper.surfaceTexture);
        this.session.setPreviewTexture(this.session.helper.surfaceTexture);
    }

    @Override
    public final void onSurfaceDestroyed() {
        this.session.helper.releaseTexture();
    }

    /**
     * 0: the engine draws when a camera frame arrives, not continuously.
     */
    @Override
    public final int getRenderMode() {
        return 0;
    }
}
