/*
 * Loads the next page of 16 songs for the given key, starting at the presenter's current offset,
 * and fills each song's id from the JSON in its extra field. The offset is read when call runs and
 * changes only in MusicListPresenter.handleMsg. So a page must be handled there before the next
 * call starts, or the same page is fetched again.
 */
package FenleRen;

import android.text.TextUtils;

import com.bytedance.ies.api.exceptions.local.EmptyResponseException;
import com.bytedance.ies.api.exceptions.local.JSONParseException;
import com.bytedance.ies.api.exceptions.local.ResponseNoDataException;
import com.bytedance.ies.api.exceptions.server.ApiServerException;
import com.ss.android.mediaedit.live.music.model.Music;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class MusicPageCallable implements Callable {
    private MusicListPresenter musicListPresenter;
    private String searchKey;

    public MusicPageCallable(MusicListPresenter musicListPresenter, String searchKey) {
        this.musicListPresenter = musicListPresenter;
        this.searchKey = searchKey;
    }

    @Override
    public final Object call() throws EmptyResponseException, JSONParseException, ResponseNoDataException, ApiServerException, JSONException {
        // The key is sent to fetchSongs as the collection id parameter.
        List<Music> fetchSongs = MusicApi.fetchSongs(this.searchKey, musicListPresenter.offset, 16);
        for (int i = 0; i < fetchSongs.size(); i++) {
            Music music = fetchSongs.get(i);
            if (music != null && !TextUtils.isEmpty(music.getExtra())) {
                String extra = fetchSongs.get(i).getExtra();
                String songId = "12345";
                // If the lookup throws, the song id is left unset.
                try {
                    // Example: an extra of {"meta":{"song_id":"42"}} sets song id "42"; a missing
                    // meta or song_id throws JSONException.
                    songId = new JSONObject(extra).getJSONObject("meta").getString("song_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                if (songId == null) {
                    songId = "1";
                }
                music.setSongId(songId);
            }
        }
        // Songs without an extra are returned as they came from the server.
        return fetchSongs;
    }
}
