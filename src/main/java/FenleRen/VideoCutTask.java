/*
 * Background job that re-encodes the selected time range of the source video into a new uuid-named
 * directory under the root directory, producing an mp4 and a wav. It makes sure the root, tmp and
 * cache directories exist, then clamps the crop x so that a 9:16 window fits inside the video.
 * When encoding returns, it marks the cut finished and sends message 1 to the activity's handler.
 */
package FenleRen;

import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.CutVideoActivity;
import com.ss.android.medialib.FFMpegManager;

import java.io.File;
import java.util.UUID;

public final class VideoCutTask implements Runnable {
    private CutVideoActivity activity;

    public VideoCutTask(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Logger.e("CutVideoActivity", "begin at:" + activity.mStartTime + ", duration = " + activity.mDuration);
        AppContext.mkdirs(AutoUgcFiles.rootDir);
        if (!TextUtils.isEmpty(AutoUgcFiles.tmpDir))
            AppContext.mkdirs(AutoUgcFiles.tmpDir);
        if (!TextUtils.isEmpty(AutoUgcFiles.cacheDir))
            AppContext.mkdirs(AutoUgcFiles.cacheDir);
        String uuid = UUID.randomUUID().toString();
        activity.videoDirPath = AutoUgcFiles.rootDir + uuid;
        AppContext.mkdirs(activity.videoDirPath);
        // The separator is added after mkdirs, so the directory is created without a trailing
        // slash and the file paths below get one.
        activity.videoDirPath = activity.videoDirPath + File.separator;
        activity.mMp4File = activity.videoDirPath + uuid + ".mp4";
        activity.mWavPath = activity.videoDirPath + uuid + ".wav";
        // Width of a 9:16 window at full video height, rounded up; for a video 1280 px tall it is
        // 720.
        int videoWidth = (int) Math.ceil(activity.mVideoHeight * 9.0 / 16);
        // A video no wider than that window leaves nothing to crop, so full-screen cropping is
        // switched off.
        if (videoWidth >= activity.mVideoWidth)
            activity.isFullScreen = false;
        // Example: a video 1280 px wide with a 720 px window and crop x 600 gives 1320 ≥ 1280, so
        // the crop x becomes 560.
        if (activity.mOriginCutX + videoWidth >= activity.mVideoWidth) {
            activity.mOriginCutX = activity.mVideoWidth - videoWidth;
        }

        // Runs after the right-edge clamp, so when the video is narrower than the window, the
        // negative result is raised to 0.
        if (activity.mOriginCutX < 0)
            activity.mOriginCutX = 0;

        Logger.e("CutVideoActivity", "实际裁剪位置 " + activity.mOriginCutX);

        // The int slot takes the crop x in video pixels; 0 when the preview isn't cropped.
        FFMpegManager.getInstance().ffmpegInvoker.
                rencodeFile(activity.mPath, activity.mMp4File, activity.mWavPath, activity.mStartTime, activity.mStartTime + activity.mDuration, UiUtil.getScreenWidth(activity), "", "", "", "", "", activity.isFullScreen ? activity.mOriginCutX : 0, "");
        Message message = new Message();
        message.what = 1;
        // The flag is set before the message is sent, so the handler already sees the cut as
        // finished.
        activity.mCutFinished = true;
        activity.mHandler.sendMessage(message);
    }
}
