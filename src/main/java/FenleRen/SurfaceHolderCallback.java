/*
 * Surface lifecycle hook for a CameraManager session: on creation it registers the session's
 * GLRenderCallback with the engine, and on destruction it clears it with null, both only when
 * holderHelper is set.
 */
package FenleRen;

import android.view.SurfaceHolder;

final class SurfaceHolderCallback implements SurfaceHolder.Callback {
    private CameraManager session;

    SurfaceHolderCallback(CameraManager session) {
        this.session = session;
    }
    /**
     * Size and format changes are ignored.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder){
        if (session.holderHelper != null) {
            FaceBeautyBridge.setOnOpenGLCallback(session.callback);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        if (session.holderHelper != null) {
            FaceBeautyBridge.setOnOpenGLCallback((GLRenderCallback)null);
        }
    }
}
