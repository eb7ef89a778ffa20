// Stand-in for the servers the code calls that can't be had here: the app's API (music
// collections, songs, search, activity page, title check, settings), the bundled music SDK's
// song-info server (its literal http:// hosts, reached through http.proxyHost/http.proxyPort)
// and the audio and cover files behind them. Every answer is computed from catalogue.json.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer implements HttpHandler {

    /** Generated audio: 16-bit mono PCM at this rate, i.e. 128 kbit/s. */
    private static final int SAMPLE_RATE = 8000;
    private static final int COVER_SIZE = 96;
    private static final String SDK_SONG_PATH = "/rest/2.0/music/song/";
    private static final String AUDIO_PATH = "/files/audio/";
    private static final String COVER_PATH = "/files/cover/";
    private static final String ACT_PAGE_PATH = "/motor/discuss_ugc/act_page/";

    private static String startedUrl;

    private final JSONObject catalogue;
    private final Map<String, JSONObject> songs = new HashMap<String, JSONObject>();
    private final String baseUrl;

    private StubServer(JSONObject catalogue, String baseUrl) {
        this.catalogue = catalogue;
        this.baseUrl = baseUrl;
        for (Object song : catalogue.getJSONArray("songs")) {
            songs.put(((JSONObject) song).getString("mid"), (JSONObject) song);
        }
    }

    /**
     * Starts the server once on a free loopback port and points the system properties
     * ugc.server.url, http.proxyHost and http.proxyPort at it. Returns the base URL. The server's
     * threads are daemons, so it never keeps the JVM alive.
     */
    public static synchronized String start() {
        if (startedUrl == null) {
            try {
                final HttpServer server = create(0);
                // The dispatcher thread takes the daemon flag of the thread that starts it.
                Thread starter = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        server.start();
                    }
                });
                starter.setDaemon(true);
                starter.start();
                starter.join();
                int port = server.getAddress().getPort();
                startedUrl = "http://127.0.0.1:" + port;
                System.setProperty("ugc.server.url", startedUrl);
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(port));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return startedUrl;
    }

    /**
     * Runs the server on its own, on the port given as argument (default 8765), until killed.
     */
    public static void main(String[] args) throws Exception {
        HttpServer server = create(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        server.start();
        System.out.println("Server stand-in at http://127.0.0.1:" + server.getAddress().getPort());
        Thread.currentThread().join();
    }

    private static HttpServer create(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new StubServer(loadCatalogue(), baseUrl));
        server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            }
        }));
        return server;
    }

    /**
     * The catalogue from the class path beside this class, else from the file that system property
     * ugc.server.catalogue names (default: its place in the source tree).
     */
    private static JSONObject loadCatalogue() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("catalogue.json");
        if (in == null) {
            in = new FileInputStream(System.getProperty("ugc.server.catalogue", "stubs/standin/server/catalogue.json"));
        }
        try {
            return JSON.parseObject(new String(readAll(in), "UTF-8"));
        } finally {
            in.close();
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            // A request through the proxy carries the absolute URL; only its path counts.
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            Map<String, String> params = parseForm(uri.getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parseForm(new String(readAll(exchange.getRequestBody()), "UTF-8")));
            }
            if (path.equals("/motor/discuss_ugc/get_music_cols/v1/")) {
                sendJson(exchange, envelope(collections()));
            } else if (path.equals("/motor/discuss_ugc/get_songs/v1/")) {
                sendJson(exchange, songsOfCollection(params));
            } else if (path.equals("/motor/discuss_ugc/search_songs/v1/")) {
                sendJson(exchange, envelope(search(params)));
            } else if (path.equals("/motor/discuss_ugc/act_url/v1/")) {
                sendJson(exchange, envelope(activityUrl()));
            } else if (path.equals(ACT_PAGE_PATH)) {
                send(exchange, 200, "text/html; charset=utf-8", activityPage().getBytes("UTF-8"));
            } else if (path.equals("/motor/discuss_ugc/check_title/v1/")) {
                sendJson(exchange, checkTitle(params.get("title")));
            } else if (path.equals("/app/v1/settings/")) {
                sendJson(exchange, catalogue.getJSONObject("settings"));
            } else if (path.startsWith(SDK_SONG_PATH)) {
                sendJson(exchange, sdkSongInfo(params.get("songid")));
            } else if (path.startsWith(AUDIO_PATH) && path.endsWith(".wav")) {
                JSONObject song = songs.get(fileId(path));
                if (song == null) {
                    send(exchange, 404, "text/plain", "no such song".getBytes("UTF-8"));
                } else if (song.getBooleanValue("paid")) {
                    // No paying user exists here, so paid songs are never handed out.
                    send(exchange, 403, "text/plain", "paid song".getBytes("UTF-8"));
                } else {
                    send(exchange, 200, "audio/wav", wav(song));
                }
            } else if (path.startsWith(COVER_PATH) && path.endsWith(".png") && songs.containsKey(fileId(path))) {
                send(exchange, 200, "image/png", cover(songs.get(fileId(path))));
            } else {
                send(exchange, 404, "text/plain", ("not found: " + path).getBytes("UTF-8"));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        }
    }

    private JSONObject collections() {
        JSONArray list = new JSONArray();
        for (Object item : catalogue.getJSONArray("collections")) {
            JSONObject collection = (JSONObject) item;
            JSONObject out = new JSONObject();
            out.put("mc_id", collection.getString("mc_id"));
            out.put("mc_name", collection.getString("mc_name"));
            list.add(out);
        }
        JSONObject data = new JSONObject();
        data.put("music_switch", catalogue.getBooleanValue("music_switch"));
        data.put("collections", list);
        return data;
    }

    /** The page offset..offset+count of the collection colid; an unknown colid is an error. */
    private JSONObject songsOfCollection(Map<String, String> params) {
        for (Object item : catalogue.getJSONArray("collections")) {
            JSONObject collection = (JSONObject) item;
            if (collection.getString("mc_id").equals(params.get("colid"))) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Object mid : collection.getJSONArray("songs")) {
                    list.add(songs.get(mid));
                }
                return envelope(page(list, params, 16));
            }
        }
        return error(404, "没有这个歌单");
    }

    /** Songs whose name or author contains q (case ignored); an empty q finds nothing. */
    private JSONObject search(Map<String, String> params) {
        String q = params.containsKey("q") ? params.get("q").trim().toLowerCase() : "";
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (Object item : catalogue.getJSONArray("songs")) {
            JSONObject song = (JSONObject) item;
            if (q.length() > 0 && (song.getString("name").toLowerCase().contains(q)
                    || song.getString("author").toLowerCase().contains(q))) {
                found.add(song);
            }
        }
        return page(found, params, 20);
    }

    private JSONObject page(List<JSONObject> list, Map<String, String> params, int defaultCount) {
        int offset = Math.max(0, intParam(params, "offset", 0));
        int count = Math.max(0, intParam(params, "count", defaultCount));
        JSONArray out = new JSONArray();
        for (int i = offset; i < list.size() && i < offset + count; i++) {
            out.add(appSong(list.get(i)));
        }
        JSONObject data = new JSONObject();
        data.put("has_more", offset + count < list.size());
        data.put("songs", out);
        return data;
    }

    /** A song as the app's API gives it; duration is in seconds. */
    private JSONObject appSong(JSONObject song) {
        String mid = song.getString("mid");
        JSONObject out = new JSONObject();
        out.put("mid", mid);
        out.put("music_name", song.getString("name"));
        out.put("author_name", song.getString("author"));
        out.put("duration", song.getIntValue("duration"));
        out.put("source", song.getIntValue("source"));
        out.put("cover_medium", urlList(baseUrl + COVER_PATH + mid + ".png"));
        out.put("play_url", urlList(baseUrl + AUDIO_PATH + mid + ".wav"));
        // The SDK's id of the song, read by the app from extra.meta.song_id.
        JSONObject meta = new JSONObject();
        meta.put("song_id", mid);
        JSONObject extra = new JSONObject();
        extra.put("meta", meta);
        out.put("extra", extra.toJSONString());
        return out;
    }

    private static JSONObject urlList(String url) {
        JSONArray list = new JSONArray();
        list.add(url);
        JSONObject out = new JSONObject();
        out.put("url_list", list);
        return out;
    }

    /** An sslocal webview link to the activity page on this server. */
    private JSONObject activityUrl() throws IOException {
        JSONObject activity = catalogue.getJSONObject("activity");
        String page = baseUrl + ACT_PAGE_PATH + "?act_id=" + URLEncoder.encode(activity.getString("act_id"), "UTF-8");
        JSONObject data = new JSONObject();
        data.put("url", "sslocal://webview?url=" + URLEncoder.encode(page, "UTF-8")
                + "&title=" + URLEncoder.encode(activity.getString("title"), "UTF-8"));
        return data;
    }

    private String activityPage() {
        JSONObject activity = catalogue.getJSONObject("activity");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(activity.getString("title"))
                + "</title></head><body><h1>" + html(activity.getString("title")) + "</h1><p>"
                + html(activity.getString("text")) + "</p></body></html>";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * "success", or the err_show of the first title rule the title breaks.
     */
    private JSONObject checkTitle(String title) {
        String text = title == null ? "" : title;
        for (Object item : catalogue.getJSONArray("title_rules")) {
            JSONObject rule = (JSONObject) item;
            String name = rule.getString("rule");
            boolean broken = ("not_empty".equals(name) && text.trim().length() == 0)
                    || ("max_length".equals(name) && text.length() > rule.getIntValue("value"))
                    || ("banned_word".equals(name) && text.contains(rule.getString("value")));
            if (broken) {
                JSONObject reply = new JSONObject();
                reply.put("message", "error");
                reply.put("err_no", 1);
                reply.put("err_show", rule.getString("err_show"));
                reply.put("data", new JSONObject());
                return reply;
            }
        }
        return envelope(new JSONObject());
    }

    /**
     * The SDK's song info for its songs (source 4): 22000 with songinfo and one audio link, 22465
     * (non-paying user) for a paid song, 22005 (bad parameter) for any other id.
     */
    private JSONObject sdkSongInfo(String songId) {
        JSONObject song = songId == null ? null : songs.get(songId);
        JSONObject reply = new JSONObject();
        if (song == null || song.getIntValue("source") != 4) {
            reply.put("error_code", 22005);
            reply.put("error_msg", "no such song");
            return reply;
        }
        if (song.getBooleanValue("paid")) {
            reply.put("error_code", 22465);
            reply.put("error_msg", "non-paying user");
            return reply;
        }
        String mid = song.getString("mid");
        JSONObject info = new JSONObject();
        info.put("song_id", mid);
        info.put("title", song.getString("name"));
        info.put("author", song.getString("author"));
        info.put("album_title", song.getString("album"));
        info.put("file_duration", String.valueOf(song.getIntValue("duration")));
        info.put("copy_type", "1");
        info.put("resource_type", "0");
        String link = baseUrl + AUDIO_PATH + mid + ".wav";
        JSONObject file = new JSONObject();
        file.put("link", link);
        file.put("size", wavLength(song));
        file.put("bitrate", SAMPLE_RATE * 16 / 1000);
        file.put("duration", song.getIntValue("duration"));
        file.put("ext", "wav");
        file.put("show_link", link);
        JSONArray files = new JSONArray();
        files.add(file);
        JSONObject songUrl = new JSONObject();
        songUrl.put("url", files);
        reply.put("error_code", 22000);
        reply.put("songinfo", info);
        reply.put("songurl", songUrl);
        return reply;
    }

    private static JSONObject envelope(JSONObject data) {
        JSONObject reply = new JSONObject();
        reply.put("err_no", 0);
        reply.put("message", "success");
        reply.put("data", data);
        return reply;
    }

    private static JSONObject error(int statusCode, String message) {
        JSONObject data = new JSONObject();
        data.put("message", message);
        data.put("prompts", message);
        data.put("alert", "");
        JSONObject reply = new JSONObject();
        reply.put("err_no", 1);
        reply.put("status_code", statusCode);
        reply.put("message", "error");
        reply.put("data", data);
        return reply;
    }

    private static int wavLength(JSONObject song) {
        return 44 + song.getIntValue("duration") * SAMPLE_RATE * 2;
    }

    /** The song's tone (Hz) as a WAV as long as the song. */
    private static byte[] wav(JSONObject song) {
        int samples = song.getIntValue("duration") * SAMPLE_RATE;
        double step = 2 * Math.PI * song.getIntValue("tone") / SAMPLE_RATE;
        byte[] out = new byte[wavLength(song)];
        put(out, 0, "RIFF");
        putInt(out, 4, out.length - 8);
        put(out, 8, "WAVEfmt ");
        putInt(out, 16, 16);
        out[20] = 1;
        out[22] = 1;
        putInt(out, 24, SAMPLE_RATE);
        putInt(out, 28, SAMPLE_RATE * 2);
        out[32] = 2;
        out[34] = 16;
        put(out, 36, "data");
        putInt(out, 40, samples * 2);
        for (int i = 0; i < samples; i++) {
            short value = (short) Math.round(8000 * Math.sin(step * i));
            out[44 + 2 * i] = (byte) value;
            out[45 + 2 * i] = (byte) (value >> 8);
        }
        return out;
    }

    /** A square PNG: a disc in a colour taken from the song id on a dark ground. */
    private static byte[] cover(JSONObject song) throws IOException {
        int hash = song.getString("mid").hashCode() * 0x9E3779B1;
        int red = 96 + (hash & 0x9F), green = 96 + ((hash >> 8) & 0x9F), blue = 96 + ((hash >> 16) & 0x9F);
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        double centre = (COVER_SIZE - 1) / 2.0;
        for (int y = 0; y < COVER_SIZE; y++) {
            rows.write(0);
            for (int x = 0; x < COVER_SIZE; x++) {
                double radius = Math.hypot(x - centre, y - centre);
                boolean disc = radius < COVER_SIZE * 0.45 && radius > COVER_SIZE * 0.08;
                rows.write(disc ? red : 40);
                rows.write(disc ? green : 40);
                rows.write(disc ? blue : 40);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] header = new byte[13];
        putBigInt(header, 0, COVER_SIZE);
        putBigInt(header, 4, COVER_SIZE);
        header[8] = 8;
        header[9] = 2;
        chunk(png, "IHDR", header);
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(compressed);
        deflater.write(rows.toByteArray());
        deflater.close();
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes("ISO-8859-1");
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    private static void put(byte[] target, int at, String text) {
        for (int i = 0; i < text.length(); i++) {
            target[at + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] target, int at, int value) {
        for (int i = 0; i < 4; i++) {
            target[at + i] = (byte) (value >> (8 * i));
        }
    }

    private static void putBigInt(byte[] target, int at, int value) {
        for (int i = 0; i < 4; i++) {
            target[at + i] = (byte) (value >> (24 - 8 * i));
        }
    }

    /** "1001" of "/files/audio/1001.wav". */
    private static String fileId(String path) {
        return path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
    }

    private static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return params.containsKey(name) ? Integer.parseInt(params.get(name).trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (form != null && form.length() > 0) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }

    private static void sendJson(HttpExchange exchange, JSONObject reply) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", reply.toJSONString().getBytes("UTF-8"));
    }

    /** Sends the body with its Content-Length. */
    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
