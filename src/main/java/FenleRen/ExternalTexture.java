/*
 * Owns an OpenGL external texture id and the SurfaceTexture bound to it; createTexture makes both
 * and attaches a TextureFrameListener that keeps transformMatrix current and forwards to
 * frameListener. releaseTexture frees both and zeroes the fields, so repeated calls do nothing
 * more. updateFrame needs createTexture to have run first.
 */
package FenleRen;

import android.graphics.SurfaceTexture;

import com.ss.android.medialib.common.Common;

public final class ExternalTexture
{
    protected SurfaceTexture surfaceTexture;
    protected int textureId;
    /**
     * Sixteen floats hold the 4x4 matrix that TextureFrameListener overwrites on every frame.
     */
    protected float[] transformMatrix = new float[16];
    SurfaceTexture.OnFrameAvailableListener frameListener;


    public final void createTexture() {
        this.textureId = Common.createTextureId();
        this.surfaceTexture = new SurfaceTexture(this.textureId);
        this.surfaceTexture.setOnFrameAvailableListener(new TextureFrameListener(this));
    }

    public final void releaseTexture() {
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
            this.surfaceTexture = null;
        }
        if (this.textureId != 0) {
            Common.deleteTextureId(textureId);
            this.textureId = 0;
        }
    }

    public final void updateFrame() {
        this.surfaceTexture.updateTexImage();
    }
}
