/*
 * Loads the first page of songs for a collection id and fills each song's id from the JSON stored
 * in its extra field. Unlike MusicPageCallable it always starts at offset 0 with a fixed count and
 * keeps no link to a presenter, so repeated calls fetch the same first page.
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

public final class SongsByColCallable implements Callable {
    private String colId;
    private int count;

    public SongsByColCallable(String colId) {
        this.colId = colId;
        // Fixed page size, the same 16 that MusicPageCallable requests.
        this.count = 16;
    }

    @Override
    public final Object call()
            throws EmptyResponseException, JSONParseException, ResponseNoDataException, ApiServerException, JSONException {
        List<Music> fetchSongs = MusicApi.fetchSongs(colId, 0, count);
        // Song ids are assigned only for entries that have an extra.
        for (int i = 0; i < fetchSongs.size(); i++) {
            Music music = fetchSongs.get(i);
            if (music != null) {
                if (!TextUtils.isEmpty(music.getExtra())) {
                    String extra = fetchSongs.get(i).getExtra();
                    String songId = "12345";
                    // If the lookup throws, no id is stored for this song.
                    try {
                        // Example: extra {"meta":{"song_id":"42"}} stores "42"; an extra that is
                        // not JSON, or lacks meta or song_id, throws JSONException.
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
        }
        // The list is the one fetchSongs returned, with its elements updated in place.
        return fetchSongs;
    }
}
