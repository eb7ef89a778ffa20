/*
 * Camera listener whose open callback passes camera info to the presenter, sets up zoom and then
 * clears the camera-switching flag.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 相机回调
 */
public final class PresenterCallback implements CameraListener {

    private VideoRecordActivity activity;

    public PresenterCallback(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onOpen() {
        this.activity.mMediaProcessPresenter.setCameraInfo();
        this.activity.initCameraZoom();
        // The flag is cleared last, so it stays set until camera info and zoom are ready.
        this.activity.mIsChangingCamera = false;
    }

    /**
     * Close events are ignored.
     */
    @Override
    public final void onClose() {

    }
}
