/*
 * CameraListener that wraps another: on open it first updates the session's rotation from the
 * activity and attaches the helper's SurfaceTexture as the preview target, then notifies the
 * wrapped listener; on close it only forwards. A null wrapped listener is allowed and skipped.
 */
package FenleRen;

import android.app.Activity;

final class StateCallbackAdapter implements CameraListener
{
    private CameraManager session;
    private Activity activity;
    private CameraListener callback;

   StateCallbackAdapter(CameraManager session, Activity activity, CameraListener callback) {
        this.session = session;
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public final void onOpen()
    {
        session.updateRotation(activity);
        // Runs before the wrapped callback, so that callback sees the preview already attached.
        session.setPreviewTexture(session.helper.surfaceTexture);
        if (this.callback != null)
        {
            this.callback.onOpen();
        }
    }

    @Override
    public final void onClose()
    {
        if (this.callback != null) {
            this.callback.onClose();
        }
    }
}
