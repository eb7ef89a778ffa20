/*
 * Fetches the url field from the act_url endpoint when call() runs. The JSON reply must carry
 * message "success" and err_no "0"; data.url is then returned.
 */
package FenleRen;

import android.text.TextUtils;

import com.ss.android.auto.repluginprovidedjar.constant.UrlHostConstant;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class FetchActUrlCallable implements Callable<String> {
    public FetchActUrlCallable() {
    }

    public final String call() throws Exception {
        String commentRepostUrl = UrlHostConstant.auto("/motor/discuss_ugc/act_url/v1/");
        String result = NetworkHelperHolder.getInstance().get(-1, commentRepostUrl);
        String response = "";
        // An empty reply, a failed status or a missing data object all yield the empty string
        // rather than null. Malformed JSON throws a JSONException out of call().
        if (!TextUtils.isEmpty(result)) {
            JSONObject rootObj = new JSONObject(result);
            String message = rootObj.optString("message");
            String errNo = rootObj.optString("err_no");
            if ("success".equals(message) && "0".equals(errNo)) {
                JSONObject dataObj = rootObj.optJSONObject("data");
                if (dataObj != null) {
                    // optString also returns an empty string when url is absent.
                    return dataObj.optString("url");
                }
            }
            return response;
        }
        return response;
    }
}
