/*
 * Background task that asks the cover engine to fill the given id array with thumbnails and
 * returns the engine's status code.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.ChooseCoverActivity;
import com.ss.android.medialib.SelectCoverManager;

import java.util.concurrent.Callable;

public final class GetThumbnailsCallable implements Callable {
    private long[] thumbnailIds;

    public GetThumbnailsCallable(long[] view) {
        this.thumbnailIds = view;
    }

    @Override
    public final Object call() {
        // The array goes to the engine as given. -2 is logged as a length error, -1 as not
        // initialized and 0 as success; other codes are not logged.
        int result = SelectCoverManager.getInstance().coverInvoker.getThumbnail(this.thumbnailIds);
        switch (result) {
            case -2:
                Logger.e(ChooseCoverActivity.TAG, "array length error");
                break;
            case -1:
                Logger.e(ChooseCoverActivity.TAG, "not inited");
                break;
            case 0:
                Logger.e(ChooseCoverActivity.TAG, "get thumbnails success");
                break;
            default:
                break;
        }

        // Returned boxed, so callers check the same codes.
        return result;
    }
}
