/*
 * Task run by TaskScheduler for MusicSearchPresenter.loadMusic. It searches songs for the keyword
 * at the presenter's offset and returns the result, letting API and JSON exceptions propagate out
 * of call.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.bytedance.ies.api.exceptions.local.EmptyResponseException;
import com.bytedance.ies.api.exceptions.local.JSONParseException;
import com.bytedance.ies.api.exceptions.local.ResponseNoDataException;
import com.bytedance.ies.api.exceptions.server.ApiServerException;

import java.util.concurrent.Callable;

import org.json.JSONException;

final class MusicListFetcher implements Callable {
    private MusicSearchPresenter presenter;
    private String keyword;

    MusicListFetcher(MusicSearchPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public final Object call() throws EmptyResponseException, JSONParseException, ResponseNoDataException, ApiServerException, JSONException {
        // offset is read when the task runs, not when the task was created.
        Logger.e("Music", "ies offset: " + presenter.offset);
        return MusicApi.searchSongs(keyword, presenter.offset);
    }
}
