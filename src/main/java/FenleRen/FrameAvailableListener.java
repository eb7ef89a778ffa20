/*
 * SurfaceTexture listener for a PreviewController that, on each new frame, forwards the session
 * helper's texture id and transform matrix to FaceBeautyBridge.processFrame.
 */
package FenleRen;

import android.graphics.SurfaceTexture;

final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    private PreviewController controller;
    FrameAvailableListener(PreviewController controller) {
        this.controller = controller;
    }
    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture)
    {
        // Frames arriving while holderHelper is null are dropped.
        if (this.controller.session.holderHelper != null) {
            FaceBeautyBridge.processFrame(controller.session.helper.textureId, controller.session.helper.transformMatrix);
        }
    }
}
