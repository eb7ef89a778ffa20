/*
 * Starts asynchronous GET downloads on one shared OkHttpClient with 60-second connect and read
 * timeouts, and hands each response to DownloadCallback2. An empty url or path starts nothing and
 * never calls the listener. Only the latest call is kept, so cancel stops just that one.
 */
package FenleRen;

import android.text.TextUtils;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.concurrent.TimeUnit;

public final class MusicDownloader {

    private static final OkHttpClient client = new OkHttpClient();

    private static Call call;

    public static void download(String url, String filePath, DownloadListener2 listener) {
        if (60000L > 0L) {
            client.setConnectTimeout(60000L, TimeUnit.MILLISECONDS);
            client.setReadTimeout(60000L, TimeUnit.MILLISECONDS);
        }

        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(filePath)) {
            Request request = new Request.Builder().url(url).build();
            call = client.newCall(request);
            call.enqueue(new DownloadCallback2(listener, url, filePath));
        }
    }

    public static void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
