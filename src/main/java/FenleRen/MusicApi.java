/*
 * Fetches music collections, pages of songs in a collection and song search results from three
 * server endpoints, and parses them into model objects. Each method builds a URL with UrlBuilder
 * and performs a GET through NetworkHelperHolder. It then applies the same checks in order: an
 * empty body raises EmptyResponseException, and a body without a "data" key raises
 * ResponseNoDataException. A body whose err_no is present and zero is parsed; anything else
 * becomes an ApiServerException built by serverError. Malformed JSON surfaces as JSONException
 * from the JSONObject constructor.
 */
package FenleRen;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.ies.api.exceptions.local.EmptyResponseException;
import com.bytedance.ies.api.exceptions.local.JSONParseException;
import com.bytedance.ies.api.exceptions.local.ResponseNoDataException;
import com.bytedance.ies.api.exceptions.server.ApiServerException;
import com.ss.android.auto.repluginprovidedjar.constant.UrlHostConstant;
import com.ss.android.mediaedit.live.music.model.IESMuicList;
import com.ss.android.mediaedit.live.music.model.Music;
import com.ss.android.mediaedit.live.music.model.MusicCollectionItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MusicApi {
    private static final String COLLECTIONS_URL = UrlHostConstant.auto("/motor/discuss_ugc/get_music_cols/v1/");
    private static final String SONGS_URL = UrlHostConstant.auto("/motor/discuss_ugc/get_songs/v1/");
    private static final String SEARCH_URL = UrlHostConstant.auto("/motor/discuss_ugc/search_songs/v1/");

    public static Object[] fetchMusicCollections()

            throws EmptyResponseException, JSONParseException, ResponseNoDataException, ApiServerException, JSONException {
        UrlBuilder urlBuilder = new UrlBuilder(COLLECTIONS_URL);
        String response = NetworkHelperHolder.getInstance().get(0, urlBuilder.toString());
        // Slot 0 holds the music_switch flag as a Boolean and slot 1 the parsed collections list;
        // MusicRefreshTask reads them by these positions.
        Object[] musicCols = new Object[2];
        if (StringUtils.isEmpty(response)) {
            throw new EmptyResponseException();
        } else {
            JSONObject json = new JSONObject(response);
            if (!json.has("data")) {
                throw new ResponseNoDataException();
            } else if (isSuccess(json)) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    // optBoolean yields false when music_switch is absent.
                    musicCols[0] = data.optBoolean("music_switch");
                    JSONArray collections = data.optJSONArray("collections");
                    // A missing collections array still returns the array, with slot 1 left null.
                    if (collections != null) {
                        musicCols[1] = AppUtils.parseArray(collections.toString(), MusicCollectionItem.class);
                        return musicCols;
                    }
                } else {
                    // A data value that is not a JSON object makes the method return null instead
                    // of the array.
                    musicCols = null;
                }

                return musicCols;
            } else {
                throw serverError(json);
            }
        }
    }

    public static List<Music> fetchSongs(String listId, int offset, int count)

            throws EmptyResponseException, JSONParseException, ResponseNoDataException, ApiServerException, JSONException {
        JSONObject json;
        UrlBuilder urlBuilder = new UrlBuilder(SONGS_URL);

        // Example: colid "7", offset 16 and count 16 request the second page of 16 songs in that
        // collection.
        urlBuilder.addParam("colid", listId);
        urlBuilder.addParam("offset", offset);
        urlBuilder.addParam("count", count);
        String response = NetworkHelperHolder.getInstance().get(0, urlBuilder.toString());
        if (StringUtils.isEmpty(response)) {
            throw new EmptyResponseException();
        } else {
            json = new JSONObject(response);
            if (!json.has("data")) {
                throw new ResponseNoDataException();
            } else if (isSuccess(json)) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    JSONArray songs = data.optJSONArray("songs");
                    if (songs != null) {
                        return AppUtils.parseArray(songs.toString(), Music.class);
                    }
                }

                // Null when data is not an object or has no songs array.
                return null;
            } else {
                throw serverError(json);
            }
        }
    }

    public static IESMuicList searchSongs(String query, int offset)
            throws EmptyResponseException, JSONParseException, ResponseNoDataException, ApiServerException, JSONException {
        UrlBuilder urlBuilder = new UrlBuilder(SEARCH_URL);

        urlBuilder.addParam("q", query);
        urlBuilder.addParam("offset", offset);
        urlBuilder.addParam("type", "video");
        // Search always asks for 20 results of type video, starting at the given offset.
        urlBuilder.addParam("count", 20);
        String response = NetworkHelperHolder.getInstance().get(0, urlBuilder.toString());
        JSONObject json;
        if (StringUtils.isEmpty(response)) {
            throw new EmptyResponseException();
        } else {
            json = new JSONObject(response);
            if (!json.has("data")) {
                throw new ResponseNoDataException();
            } else if (isSuccess(json)) {
                JSONObject data = json.optJSONObject("data");
                // The whole data object is parsed into the list model; null when data is not an
                // object.
                return data != null ? AppUtils.parseObject(data.toString(), IESMuicList.class) : null;
            } else {
                throw serverError(json);
            }
        }
    }

    /**
     * On failure, status_code comes from the top level and the message, prompts and alert come
     * from data, empty when data is missing or not an object.
     */
    private static ApiServerException serverError(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        // Example: {"status_code": 5, "data": {"message": "x"}} yields an exception with code 5
        // and message x; a missing status_code gives 0.
        return new ApiServerException(json.optInt("status_code"))
                .setErrorMsg(data.optString("message", ""))
                .setPrompt(data.optString("prompts", ""))
                .setAlert(data.optString("alert", ""));
    }

    private static boolean isSuccess(JSONObject json) {
        // Both conditions are needed, so a response without err_no counts as failure even if it
        // carries data; {"err_no":0,"data":{}} succeeds.
        return json.has("err_no") && json.optInt("err_no") == 0;
    }

}
