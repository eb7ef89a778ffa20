/*
 * Handles the result of an OkHttp call by streaming the response body into filePath, reporting
 * whole-number percent progress and then onSuccess with the url. A failed connection, a non-2xx
 * status or any exception while writing goes to onError instead. The sink and the body are closed
 * in every case.
 */
package FenleRen;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

final class DownloadCallback2 implements Callback {
    private DownloadListener2 listener;
    private String url;// 下载的url
    private String filePath;

    DownloadCallback2(DownloadListener2 listener, String url, String filePath) {
        this.listener = listener;
        this.url = url;
        this.filePath = filePath;
    }

    @Override
    public final void onFailure(Request request, IOException e) {
        reportError(e);
    }

    @Override
    public final void onResponse(Response response) {
        BufferedSink sink = null;
        try {
            // An error status has no song in its body: it fails like a lost connection.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length; the totalLength check below
            // then keeps the negative percent from reaching the listener.
            long totalLength = body.contentLength();

            BufferedSource source = body.source();

            //下载路径和文件名
            File file = new File(filePath);
            sink = Okio.buffer(Okio.sink(file));
            long bytesRead;
            long bytesReadCount = 0;
            // Reads up to 2048 bytes per pass; read returns -1 at the end of the stream.
            while ((bytesRead = source.read(sink.buffer(), 2048)) != -1) {
                bytesReadCount += bytesRead;
                // For example, 1024 of 4096 bytes gives 100*1024/4096 = 25.
                int progress = (int) (100 * bytesReadCount / totalLength);

                if (listener != null && totalLength > 0) {
                    listener.onProgress(progress);
                }
            }

            sink.writeAll(source);
            sink.flush();
            sink.close();

            if (listener != null) {
                listener.onSuccess(url);
            }
        } catch (Exception e) {
            reportError(e);
        } finally {
            closeQuietly(sink);
            closeQuietly(response.body());
        }
    }

    /**
     * Null is skipped and a close failure is ignored, so cleanup in finally never throws.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void reportError(Exception e) {
        if (listener != null) {
            listener.onError(e);
        }
    }
}
