/*
 * Listener installed by ExternalTexture.createTexture that, each frame, copies the SurfaceTexture
 * transform into the texture's matrix before notifying frameListener.
 */
package FenleRen;

import android.graphics.SurfaceTexture;

final class TextureFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    private ExternalTexture texture;

    TextureFrameListener(ExternalTexture texture) {
        this.texture = texture;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Copied first so the forwarded listener reads the current matrix.
        surfaceTexture.getTransformMatrix(this.texture.transformMatrix);
        if (texture.frameListener != null) {
            texture.frameListener.onFrameAvailable(surfaceTexture);
        }
    }
}
