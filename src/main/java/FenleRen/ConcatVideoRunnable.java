/*
 * Joins the recorded video file with the recorded wav track through the media engine and passes
 * the engine's result code to the presenter's listener.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoRecordActivity;
import com.ss.android.medialib.FaceBeautyManager;

/***
 * 合成录制的视频与音频，结果回调给presenter
 */
public final class ConcatVideoRunnable implements Runnable {

    private VideoRecordActivity activity;

    public ConcatVideoRunnable(VideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FaceBeautyBridge presenter = activity.mMediaProcessPresenter;
        String videoPath = activity.videoDirPath + activity.name;
        String wavPath = activity.videoDirPath + activity.wavFile;
        // The output path comes from the video path, the total recording time truncated to int by
        // the cast, and the frame width and height.
        String outputPath = VideoPathBuilder.buildPath(activity.videoDirPath + activity.name,
                (int) activity.mTotalRecordingTime, activity.width, activity.height);
        int result = FaceBeautyManager.getInstance().engine.concat(videoPath, wavPath, outputPath, "");
        // The listener is called on whatever thread runs this task.
        presenter.listener.onConcatFinished(result);
    }
}
