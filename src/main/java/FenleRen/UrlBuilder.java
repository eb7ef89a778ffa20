package FenleRen;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Appends query parameters to a base URL. Names and values are URL-encoded as UTF-8 and joined
 * with '?' or '&', depending on whether the base already has a query.
 */
public final class UrlBuilder {
    private final String url;
    private final List<NameValuePair> params = new ArrayList<NameValuePair>();

    public UrlBuilder(String url) {
        this.url = url;
    }

    /**
     * A null value is sent as an empty one.
     */
    public final void addParam(String name, String value) {
        this.params.add(new NameValuePair(name, value));
    }

    public final void addParam(String name, int value) {
        this.params.add(new NameValuePair(name, String.valueOf(value)));
    }

    /**
     * Parameters come out in the order they were added.
     */
    public final String build() {
        if (this.params.isEmpty()) {
            return this.url;
        }
        StringBuilder sb = new StringBuilder(this.url);
        boolean hasQuery = this.url.indexOf('?') >= 0;
        for (NameValuePair pair : this.params) {
            if (!hasQuery) {
                sb.append('?');
                hasQuery = true;
            } else if (sb.charAt(sb.length() - 1) != '?' && sb.charAt(sb.length() - 1) != '&') {
                sb.append('&');
            }
            sb.append(encode(pair.name)).append('=').append(encode(pair.value));
        }
        return sb.toString();
    }

    private static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    @Override
    public String toString() {
        return build();
    }
}
