package FenleRen;

import com.ss.android.mediaedit.VideoRecordActivity;

/**
 * Posted when the first audio of a fragment arrives: every 50 ms while the fragment is open it
 * shows the fragment's length in the progress bar and stops recording once the total would pass
 * the maximum duration.
 */
public final class FirstAudioTask implements Runnable {
    private static final long TICK_MS = 50L;
    private VideoRecordActivity activity;

    public FirstAudioTask(VideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A stopped fragment ends the ticking; stopRecord() has already drawn the final state.
        if (this.activity.mHasStopped || this.activity.isFinishing()) {
            return;
        }
        long lastFrag = FaceBeautyBridge.getEndFrameTime() / 1000L;
        this.activity.updateProgressSegment(this.activity.mDurings, lastFrag);
        // The fragment counts at its playback length, lastFrag / speed, as in stopRecord().
        if (this.activity.mTotalRecordingTime + (long) ((double) lastFrag / this.activity.mSpeed) > this.activity.mMaxDuration) {
            this.activity.stopRecord();
        } else {
            this.activity.mHandler.postDelayed(this, TICK_MS);
        }
    }
}
