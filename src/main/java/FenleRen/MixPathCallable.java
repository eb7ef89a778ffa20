/*
 * Callable that writes the activity's cover bitmap to its cover path through
 * AutoUgcFiles.saveBitmap and returns whatever that call returns.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoProcessActivity;

import java.util.concurrent.Callable;

public final class MixPathCallable implements Callable {
    private VideoProcessActivity activity;

    public MixPathCallable(VideoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        return AutoUgcFiles.saveBitmap(VideoProcessActivity.getCoverPath(this.activity), VideoProcessActivity.getCoverBitmap(this.activity));
    }
}
