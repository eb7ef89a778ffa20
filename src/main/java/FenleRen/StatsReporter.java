/*
 * Builds and sends stats URLs. The singleton constructor stores the context in the static
 * appContext, which the static param helpers and their OAuthHelper lookups call through, so
 * getInstance must run first. Each helper returns a "key=value" fragment from buildParam.
 * buildClickUrl and buildMonitorUrl join these with "&" into GET URLs that sendUrl or sendUrlAsync
 * deliver. saveUrlToDb instead stores a URL, passed through AesUrlEncoder.encrypt, with its action
 * in LogDatabase, up to 20 rows. markStart, getElapsedParam and reset share the timing fields.
 */
package FenleRen;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.baidu.android.common.util.DeviceId;
import com.baidu.music.manager.MinPriorityThreadPool;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class StatsReporter {

    /**
     * Set only by the constructor; static methods that call through it throw NullPointerException
     * before the first getInstance.
     */
    public static Context appContext;

    private static StatsReporter instance;
    /**
     * Rows in LogDatabase, read from it on the first save (-1 until then); saveUrlToDb stores a
     * url only while this is below 20.
     */
    private int pendingCount = -1;
    private int pid;
    private String ref;
    private String deviceId;
    private String deviceModel;
    public long startTime;
    private long duration;
    public long endTime;

    public long elapsedTotal;
    public String tacticsId;
    public String listenType;
    public String listenTypeId;

    private StatsReporter(Context context) {
        pid = 121;
        ref = "sdk";
        deviceId = "";
        deviceModel = "";
        // -1 marks startTime, duration and endTime as unset; buildParam writes an empty value for
        // negatives, so an unset start shows as "timestamp=".
        startTime = -1;
        duration = -1;
        endTime = -1;
        elapsedTotal = 0L;
        tacticsId = null;
        listenType = null;
        listenTypeId = null;

        appContext = context;
        new DeviceInfo(context);
        ViewUtils.createHttpClient();
    }


    /**
     * The first caller's context wins and stays in appContext.
     */
    public synchronized static StatsReporter getInstance(Context context) {
        if (instance == null) {
            instance = new StatsReporter(context);
        }
        return instance;
    }

    /**
     * Returns true when the URL is empty (nothing is sent) or when the GET completes with any
     * status. Returns false only when execute throws, after aborting the request. Spaces become
     * %20 because HttpGet rejects raw spaces with IllegalArgumentException.
     */
    public static boolean sendUrl(DefaultHttpClient defaultHttpClient, String url) {
        boolean success = true; // success default to true

        if (!TextUtil.isEmpty(url)) {
            HttpGet httpRequest = new HttpGet(url.replace(" ", "%20"));
            HttpResponse response = null;

            try {
                response = defaultHttpClient.execute(httpRequest);
                LogUtil.debug("LogHelper", "+++sendUrl,statuscode:" + response.getStatusLine().getStatusCode() + ",url:" + url);
            } catch (IllegalArgumentException e) {
                success = false;
                LogUtil.debug("LogHelper", "+++Arg exception trying to execute request for  : " + e);
                httpRequest.abort();
            } catch (IOException e) {
                success = false;
                LogUtil.debug("LogHelper", "IOException trying to execute request for " + e);
                httpRequest.abort();
            } catch (Exception e) {
                success = false;
                LogUtil.debug("LogHelper", "Exception trying to execute request for "+e);
                httpRequest.abort();
            }
        }
        return success;
    }

    /**
     * Returns at once; the send runs later on MinPriorityThreadPool and its result is not
     * reported.
     */
    public static void sendUrlAsync(String url) {
        SendUrlJob sendUrlJob = new SendUrlJob(url);
        MinPriorityThreadPool.submit(sendUrlJob);
    }

    /**
     * A negative value gives a bare key: buildParam("s2l", -1) is "s2l=", while buildParam("pid",
     * 121) is "pid=121".
     */
    public static String buildParam(String key, long value) {
        StringBuilder param = new StringBuilder();
        param.append(key).append("=");
        if (value >= 0) {
            param.append(value);
        }
        return param.toString();
    }

    /**
     * Appends the value as given, without URL-encoding, so callers such as getSingerParam encode
     * first. An empty or null value gives "key=".
     */
    public static String buildParam(String key, String value) {
        StringBuilder param = new StringBuilder();
        param.append(key).append("=");
        if (!TextUtil.isEmpty(value)) {
            param.append(value);
        }
        return param.toString();
    }


    /**
     * Reads the device ID on every call and keeps the latest one in deviceId.
     */
    private String getCuidParam() {
        deviceId = DeviceId.getDeviceID(appContext);
        String param = buildParam("cuid", deviceId);
        return param;
    }

    /**
     * Codes are 0 for unknown or no active network, 1 for mobile and 2 for wifi; getNetParam swaps
     * the wifi and mobile codes.
     */
    public static String getNetworkTypeParam() {
        int ns = 0; // default: 0. 0 means unknown, 1 means mobile, 2 means wifi
        ConnectivityManager connectivityManager = null;
        NetworkInfo networkInfo = null;

        // get current networkInfo
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if ("wifi".equalsIgnoreCase(networkInfo.getTypeName())) {
                ns = 2;
            } else if ("mobile".equalsIgnoreCase(networkInfo.getTypeName())) {
                ns = 1;
            } else {
                ns = 0;
            }
        }
        return "ns=" + ns;
    }

    /**
     * Reads userId from the stored client-credentials token, which requestClientCredentialsToken
     * fills with the client id; gives "mc=" when none is stored.
     */
    public static String getMcParam() {
        OAuthToken token = OAuthHelper.getToken(appContext, "public_client_credentials_token");
        String param = buildParam("mc", token.userId);
        return param;
    }

    /**
     * Takes the same user id as getMcParam, passes it through AesUrlEncoder.encrypt and reports it
     * under mcs; returns null if encryption throws.
     */
    private static String getMcsParam() {
        OAuthToken token = OAuthHelper.getToken(appContext, "public_client_credentials_token");
        String encryptedUserId = token.userId; //will encrypt

        String param = null;
        try {
            param = buildParam("mcs", AesUrlEncoder.encrypt("ENCRYPTION_KEY_PLACEHOLDER", encryptedUserId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Reports fl=1 until the marker file exists and creates it on that call, so later calls give
     * fl=0. A failed create leaves fl=1 for the next call too.
     */
    public static String getFirstLaunchParam() {
        StringBuilder s = new StringBuilder();
        s.append("fl").append("=");

        if (isFirstLaunch()) {
            s.append("1");
            // create an empty file to indicate that it is not the first launch.
            try {
                String filePath = appContext.getFilesDir() + "first_launch";
                File firstLaunchFile = new File(filePath);
                firstLaunchFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            s.append("0");
        }
        return s.toString();
    }

    /**
     * Only checks whether the marker exists and never creates it.
     */
    public static boolean isFirstLaunch() {
        String filePath = appContext.getFilesDir() + "first_launch";
        File firstLaunchFile = new File(filePath);
        return !firstLaunchFile.exists();
    }


    public static String getSuidParam(String id) {
        String param = "";
        if (TextUtil.isEmpty(id)) {
            param = buildParam("suid", "");
        } else {
            param = buildParam("suid", id);
        }
        return param;
    }

    public static String getSvsParam(String sourceVersion) {
        String param = "";
        if (TextUtil.isEmpty(sourceVersion)) {
            param = buildParam("svs", "");
        } else {
            param = buildParam("svs", sourceVersion);
        }
        return param;
    }

    /**
     * A non-empty value is URL-encoded with CharsetConfig.charsetName, and null is returned if
     * that charset is unsupported. The singerid, title and album helpers follow the same pattern.
     */
    public static String getSingerParam(String singer) {
        String param = null;
        try {
            if (TextUtil.isEmpty(singer)) {
                param = buildParam("singer", "");
            } else {
                singer = URLEncoder.encode(singer, CharsetConfig.charsetName);
                param = buildParam("singer", singer);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return param;
    }

    public static String getSingerIdParam(String singerId) {
        String param = null;
        try {
            if (TextUtil.isEmpty(singerId)) {
                param = buildParam("singerid", "");
            } else {
                singerId = URLEncoder.encode(singerId, CharsetConfig.charsetName);
                param = buildParam("singerid", singerId);
            }
        } catch (UnsupportedEncodingException e) {
        }
        return param;
    }

    public static String getTitleParam(String title) {
        String param = null;
        try {
            if (TextUtil.isEmpty(title)) {
                param = buildParam("title", "");
            } else {
                title = URLEncoder.encode(title, CharsetConfig.charsetName);
                param = buildParam("title", title);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return param;
    }

    public static String getAlbumParam(String album) {
        String param = null;

        try {
            if (TextUtil.isEmpty(album)) {
                param = buildParam("album", "");
            } else {
                album = URLEncoder.encode(album, CharsetConfig.charsetName);
                param = buildParam("album", album);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return param;
    }


    public static String getSuccessParam(boolean success) {
        StringBuilder s = new StringBuilder();
        s.append("s").append("=");

        if (success) {
            s.append(1);
        } else {
            s.append(0);
        }
        return s.toString();
    }

    /**
     * Clamps time to between 0 and 30 seconds before building "ct".
     */
    public static String getCtParam(long time) {
        // Example: 45000 becomes ct=30000 and -5 becomes ct=0.
        long t = time;

        if (t < 0) { // min 0ms
            t = 0;
        } else if (t > 30 * 1000) { // max 30s, 30seconds * 1000ms
            t = 30 * 1000;
        }
        return buildParam("ct", t);
    }

    public static String getManufacturerParam() {
        return buildParam("fac", Build.MANUFACTURER);
    }

    public static String getSdkVersionParam() {
        return buildParam("v", "3.2.1");
    }

    /**
     * Falls back to "ver=" when the package lookup throws.
     */
    private static String getVersionParam() {
        String param = null;
        try {
            String packageName = appContext.getPackageName();
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            param = buildParam("ver", versionName);
        } catch (Exception e) {
            e.printStackTrace();
            param = buildParam("ver", null);
        }

        return param;
    }

    /**
     * Codes are 1 for wifi, 2 for mobile and 0 otherwise, including no active network.
     */
    public static String getNetParam() {

        int net = 0; // default: 0. When error or other reason, the net value is 0
        ConnectivityManager connectivityManager = null;
        NetworkInfo networkInfo = null;

        // get current networkInfo
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if ("wifi".equalsIgnoreCase(networkInfo.getTypeName())) {
                net = 1;
            } else if ("mobile".equalsIgnoreCase(networkInfo.getTypeName())) {
                net = 2;
            } else {
                net = 0;
            }
        }
        return "net=" + net;
    }

    /**
     * Joins pid, ref, type=7, mc, mcs, mod, cuid, dm, ns, time in milliseconds and source.
     * deviceModel is fetched from DeviceInfo once and reused. The result has no trailing "&", so
     * PlayLogManager.getUrl prefixes each added param with one.
     */
    public final String buildClickUrl() {
        StringBuilder clickUrl = new StringBuilder();
        clickUrl.append("http://click.stats.example/v.gif?");
        clickUrl.append(buildParam("pid", pid)).append("&");
        clickUrl.append(buildParam("ref", ref)).append("&");
        clickUrl.append("type=7&" + getMcParam() + "&" + getMcsParam()).append("&");
        clickUrl.append(buildParam("mod", "android")).append("&");
        clickUrl.append(getCuidParam()).append("&");
        if (deviceModel == null || deviceModel.length() == 0) {
            deviceModel = DeviceInfo.getModel();
        }
        clickUrl.append(buildParam("dm", deviceModel)).append("&");
        clickUrl.append(getNetworkTypeParam()).append("&");
        clickUrl.append(buildParam("time", System.currentTimeMillis())).append("&");
        clickUrl.append(buildParam("source","online"));
        return clickUrl.toString();
    }

    /**
     * tactics_id, listen_type and listen_type_id are appended only when non-null, each after its
     * own "&" because getVersionParam ends the fixed part. timestamp is startTime, so it reads
     * "timestamp=" until markStart runs.
     */
    public final String buildMonitorUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://log.stats.example/maamonitor/v.gif?");
        sb.append(getCuidParam()).append("&");
        sb.append(buildParam("from", "android")).append("&");
        sb.append(buildParam("product", "open")).append("&");
        if (deviceModel == null || deviceModel.length() == 0) {
            deviceModel = DeviceInfo.getModel();
        }
        sb.append(buildParam("ua", deviceModel)).append("&");
        sb.append(buildParam("timestamp", startTime)).append("&");
        sb.append(getVersionParam());
        if (tacticsId != null)
        {
            sb.append("&");
            sb.append(buildParam("tactics_id", tacticsId));
        }
        if (listenType != null)
        {
            sb.append("&");
            sb.append(buildParam("listen_type", listenType));
        }
        if (listenTypeId != null)
        {
            sb.append("&");
            sb.append(buildParam("listen_type_id", listenTypeId));
        }
        return sb.toString();
    }

    /**
     * Stores milliseconds, later read by getElapsedParam and by buildMonitorUrl's timestamp.
     */
    public final synchronized void markStart() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Milliseconds since markStart: a start at 10000 and a call at 12500 give s2l=2500. Without a
     * start the previous duration is reused, which is "s2l=" after reset.
     */
    public final String getElapsedParam() {
        if (startTime != -1) {
            duration = System.currentTimeMillis() - startTime;
        }
        return buildParam("s2l", duration);
    }

    /**
     * Returns false only when the 20-row cap is reached; an empty url is skipped and still returns
     * true. pendingCount comes from LogDatabase.count on the first save and afterwards is only
     * incremented here.
     */
    public final boolean saveUrlToDb(int action, String url) {
        boolean success = true;
        if (!TextUtil.isEmpty(url)) {
            String actionStr = getActionName(action);
            if (!TextUtil.isEmpty(actionStr)) {
                LogUtil.debug("LogHelper", "+++writeUrltoDb..");

                if (pendingCount < 0) {
                    pendingCount = LogDatabase.count(appContext);
                }
                if (pendingCount < 20) {
                    ContentValues values = new ContentValues();
                    try {
                        // If encrypt throws, log_data is left out and the row is inserted with the
                        // action only.
                        values.put("log_data", AesUrlEncoder.encrypt("ENCRYPTION_KEY_PLACEHOLDER", url));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    values.put("action", actionStr);
                    LogDatabase.insert(appContext, values);
                    pendingCount++;
                } else {
                    success = false;
                }
            }
        }
        return success;
    }
    /**
     * Maps an action code to its name and returns the whole fragment: 1 gives "action=play", 11
     * gives "action=localplay", and unknown codes give "action=".
     */
    public static String getActionName(int action) {
        String name = "";
        if (action == 0) {
            name = "start";
        } else if (action == 1) {
            name = "play";
        } else if (action == 11) {
            name = "localplay";
        } else if (action == 2) {
            name = "dl";
        } else if (action == 3) {
            name = "lrc";
        } else if (action == 4) {
            name = "img";
        } else if (action == 5) {
            name = "af";
        } else if (action == 6) {
            name = "cf";
        } else if (7 == action) {
            name = "setting";
        } else if (8 == action) {
            name = "search";
        } else if (9 == action) {
            name = "share";
        } else if (10 == action) {
            name = "install";
        }
        return buildParam("action", name);
    }

    /**
     * Returns the timing fields to their unset values; tacticsId and the listen fields keep
     * theirs.
     */
    public final void reset() {
        startTime = -1;
        duration = -1;
        endTime = -1;
        elapsedTotal = 0L;
    }

}
