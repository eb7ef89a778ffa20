package FenleRen;

import android.content.Context;

import com.baidu.music.model.BaseObject;
import com.baidu.utils.TextUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * The music SDK's requests: a GET of the base URL (ending in "?") with the parameters and the
 * access token as query.
 */
public final class NetworkStateUtil {

    private static final String TAG = "NetworkStateUtil";

    private NetworkStateUtil() {
    }

    /**
     * "k1=v1&k2=v2" with the values URL-encoded; "" for null or no parameters.
     */
    public static String toQueryString(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(param.getKey()).append('=').append(encode(param.getValue()));
            }
        }
        return query.toString();
    }

    /**
     * Fetches url with params and the token of accountType (1: the app's client credentials
     * token; 2 and 3: the signed-in user's token) and returns the reply's body, or null when the
     * request fails or the server answers other than 200. object is the model the reply is for.
     */
    public static String request(Context context, String url, int accountType, Map<String, String> params,
                                 BaseObject object) {
        String tokenType = accountType == 1 ? "public_client_credentials_token" : "user_implicit_grant_token";
        OAuthToken token = OAuthHelper.getToken(context, tokenType);
        StringBuilder fullUrl = new StringBuilder(url).append(toQueryString(params));
        if (token != null && !TextUtil.isEmpty(token.accessToken)) {
            if (params != null && !params.isEmpty()) {
                fullUrl.append('&');
            }
            fullUrl.append("access_token=").append(encode(token.accessToken));
        }
        DefaultHttpClient client = ViewUtils.createHttpClient();
        HttpGet get = new HttpGet(fullUrl.toString());
        try {
            HttpResponse response = client.execute(get);
            int status = response.getStatusLine().getStatusCode();
            if (status != 200) {
                LogUtil.error(TAG, "status " + status + " for " + url);
                return null;
            }
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (IOException e) {
            LogUtil.error(TAG, "request failed: " + e);
            get.abort();
            return null;
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
