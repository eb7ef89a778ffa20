/*
 * Background job that takes one thumbnail frame per sample interval from the shared FFmpeg
 * invoker. It turns each frame into an ARGB bitmap, appends it to the activity's bitmap list and
 * asks the UI thread to refresh the list adapter. The loop ends early when the activity's stop
 * flag is set, and the invoker's video-to-graph state is released afterwards in either case.
 */
package FenleRen;

import android.graphics.Bitmap;

import com.ss.android.mediaedit.CutVideoActivity;
import com.ss.android.medialib.FFMpegManager;

import java.util.concurrent.Callable;

public final class FrameThumbnailTask implements Callable {
    final CutVideoActivity activity;

    public FrameThumbnailTask(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        int mNumber;
        // Rounds the frame count up: a 10000 ms video sampled every 3000 ms gives 4 frames, at 0,
        // 3000, 6000 and 9000 ms.
        if (activity.mVideoLength % activity.mSampleTime == 0) {
            mNumber = (int) (activity.mVideoLength / activity.mSampleTime);
        } else {
            mNumber = (int) (activity.mVideoLength / activity.mSampleTime + 1);
        }


        for (int i = 0; i < mNumber; i++) {
            if (activity.mStop) {
                break;
            }

            int thumbTime = (int) (i * activity.mSampleTime);
            if (thumbTime > activity.mVideoLength)
                thumbTime = (int) activity.mVideoLength;

            int[] mThumbnailArray = FFMpegManager.getInstance().ffmpegInvoker.
                    getFrameThumbnail(thumbTime, 1);
            if (mThumbnailArray != null) {
                Bitmap bitmap = Bitmap.createBitmap(mThumbnailArray,
                        activity.mThumbWidth, activity.mThumbHeight,
                        Bitmap.Config.ARGB_8888);

                activity.mBitmaps.add(bitmap);
                activity.runOnUiThread(new ThumbnailAddRunnable(FrameThumbnailTask.this));
            }
        }
        FFMpegManager.getInstance().ffmpegInvoker.
                uninitVideoToGraph();
        return null;
    }
}
