// Stand-in for the host app's network library: sends each request over real HTTP to the server
// stand-in at the address of system property ugc.server.url (default http://localhost:8765),
// keeping the request's path, query and body (the host's own servers can't be had).
package standin.host;

import android.util.Log;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostNetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HostNetworkUtils implements IHostNetworkUtils {
    private static final String TAG = "HostNetworkUtils";

    /**
     * Address of the server stand-in, without a trailing slash.
     */
    public static String baseUrl() {
        String url = System.getProperty("ugc.server.url", "http://localhost:8765");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    @Override
    public String executeGet(int type, String url, boolean autoParseData, boolean addV5HeaderParams,
            Object option5, Object option6, boolean option7, Object option8) throws IOException {
        return send("GET", url, null);
    }

    /**
     * Sends params as an application/x-www-form-urlencoded body.
     */
    @Override
    public String executePost(int type, String url, Map params, Object option4, Object option5) throws IOException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Object key : params.keySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
            }
        }
        return send("POST", url, form.toString().getBytes("UTF-8"));
    }

    /**
     * The URL moved onto the server stand-in: its path and query stay, its scheme and host go.
     */
    static URL toServerUrl(String url) throws IOException {
        String pathAndQuery = url.startsWith("/") ? url : new URL(url).getFile();
        return new URL(baseUrl() + pathAndQuery);
    }

    /**
     * Returns the response body; a status other than 2xx throws IOException.
     */
    private static String send(String method, String url, byte[] body) throws IOException {
        URL target = toServerUrl(url);
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = connection.getResponseCode();
            Log.i(TAG, method + " " + target + " -> " + code);
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + method + " " + target);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return new String(bytes.toByteArray(), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
