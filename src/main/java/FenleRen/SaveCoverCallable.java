/*
 * Background task that writes the committed cover bitmap to the path the activity stored before
 * submission, returning the save helper's result.
 */
package FenleRen;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

final class SaveCoverCallable implements Callable {
    private CoverCommitClickListener commitClick;
    private Bitmap bitmap;

    SaveCoverCallable(CoverCommitClickListener commitClick, Bitmap bitmap) {
        this.commitClick = commitClick;
        this.bitmap = bitmap;
    }

    @Override
    public final Object call() {
        return AutoUgcFiles.saveBitmap(this.commitClick.activity.mCoverPath, this.bitmap);
    }
}
