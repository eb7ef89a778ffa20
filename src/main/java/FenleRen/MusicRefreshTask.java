/*
 * Loads the music collections in the background and hands them to a paged list view. loadData
 * submits FetchMusicColsCallable to TaskScheduler with the inherited handler, and onResult unpacks
 * its array as the switch flag and the collections list.
 */
package FenleRen;

import java.util.List;
import java.util.concurrent.Callable;

public final class MusicRefreshTask extends LoadStatePresenter<Object> {
    @Override
    public final void loadData() {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        Callable fetchMusicColsCallable = new FetchMusicColsCallable();

        scheduler.submit(handler, fetchMusicColsCallable, 0);
    }

    @Override
    public final void onResult(Object result) {
        // A null result, or any cast or unboxing failure while unpacking, ends in showLoadError.
        if (result != null) {
            try {
                Object[] results = (Object[]) result;
                ((PagedListView) view).onRefreshResult(((Boolean) results[0]).booleanValue(),
                        (List) results[1], false);
                return;
            } catch (Exception e) {
            }
        }
        view.showLoadError();
    }
}
