/*
 * Adapts MusicApi.fetchMusicCollections to a Callable so MusicRefreshTask can run it through
 * TaskScheduler; the result is the two-slot array of switch flag and collection list, or null.
 */
package FenleRen;

import com.bytedance.ies.api.exceptions.local.EmptyResponseException;
import com.bytedance.ies.api.exceptions.local.JSONParseException;
import com.bytedance.ies.api.exceptions.local.ResponseNoDataException;
import com.bytedance.ies.api.exceptions.server.ApiServerException;

import java.util.concurrent.Callable;

import org.json.JSONException;

final class FetchMusicColsCallable implements Callable<Object> {
    FetchMusicColsCallable() {
    }

    @Override
    public final Object call()
            throws EmptyResponseException, JSONParseException, ResponseNoDataException, ApiServerException, JSONException {
        return MusicApi.fetchMusicCollections();
    }
}
