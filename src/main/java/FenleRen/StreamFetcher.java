package FenleRen;

import android.content.Context;

import com.baidu.music.net.MIMEException;
import com.baidu.utils.TextUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import org.apache.http.HttpHost;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class StreamFetcher {

    /**
     * Connect timeout is 5 s and read timeout is 30 s, in milliseconds.
     */
    private static int connectTimeout = 5 * 1000;
    private static int readTimeout = 30 * 1000;

    private static HttpParams httpParams = null;
    static {
        httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeout);
        HttpConnectionParams.setSoTimeout(httpParams, readTimeout);
    }

    /**
     * Goes through the HTTP proxy when ViewUtils.getProxyHost returns one. Throws MIMEException
     * when Content-Type is missing or does not start with contentType, so "audio/mpeg; x" passes
     * for "audio/mpeg". The caller closes the stream.
     */
    public static InputStream openStream(Context context, String addr, String contentType) throws IOException, MIMEException {
        LogUtil.debug("getStreamFromUrl", addr);
        InputStream is = null;

        URL url = new URL(addr);
        HttpURLConnection urlConn = null;
        HttpHost proxy = ViewUtils.getProxyHost(context);
        if (proxy != null) {
            Proxy uProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy.getHostName(), proxy
                    .getPort()));
            urlConn = (HttpURLConnection) url.openConnection(uProxy);
        } else {
            urlConn = (HttpURLConnection) url.openConnection();
        }
        // These timeouts must be set before getContentType, which opens the connection.
        urlConn.setConnectTimeout(connectTimeout);
        urlConn.setReadTimeout(readTimeout);

        // reject the stream unless its content type starts with the expected one
        String actualType = urlConn.getContentType();
        if (TextUtil.isEmpty(actualType) || !actualType.startsWith(contentType)) {
            urlConn.disconnect();
            throw new MIMEException();
        }

        is = urlConn.getInputStream();
        return is;
    }
}
