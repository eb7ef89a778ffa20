package FenleRen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.baidu.music.model.BaseObject;
import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.live.shortvideo.model.EffectModel;
import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * View, activity and network helpers, the hooks of the plugin host (plain stand-ins, as the app
 * runs without one) and the helpers of the bundled music SDK.
 */
public final class ViewUtils {
    /**
     * The plugin host's context; null while the app runs on its own.
     */
    public static Context hostContext;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A plugin host may take over the launch and return true; without one the system launches it.
     */
    public static boolean interceptStartActivity(Activity activity, Intent intent) {
        return false;
    }

    public static boolean interceptStartActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        return false;
    }

    /**
     * A plugin host would give the activity its plugin resources here; without one the base context
     * stays.
     */
    public static Context wrapBaseContext(Activity activity, Context base) {
        return base;
    }

    public static void restoreInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    public static void preCreate(Activity activity, Bundle savedInstanceState) {
    }

    public static void postCreate(Activity activity, Bundle savedInstanceState) {
    }

    public static void onPluginDestroy(Activity activity) {
    }

    public static void onShareAction() {
    }

    /**
     * The class loader of the named plugin: without a plugin host all code is the app's own.
     */
    public static ClassLoader getPluginClassLoader(String pluginName) {
        return ViewUtils.class.getClassLoader();
    }

    /**
     * An intent for an activity of another plugin (e.g. "AutoDrivers"), named as the plugin host
     * names it. Without the host nothing resolves it and startActivity reports that.
     */
    public static Intent createIntent(String pluginName, String className) {
        return new Intent().setComponent(new ComponentName(pluginName, className));
    }

    /**
     * Starts the activity; when nothing can handle the intent the error is printed.
     */
    public static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs at once on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void scale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public static void setMarginStartEnd(View view, int start, int end) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.setMarginStart(start);
            marginParams.setMarginEnd(end);
            view.setLayoutParams(marginParams);
        }
    }

    public static void showSoftInput(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static AlertDialog.Builder createAlertDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * The system navigation bar's height in px, 0 when the system declares none.
     */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Decodes the image resource subsampled to about the given size.
     */
    public static Bitmap decodeScaledBitmap(Context context, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = AppUtils.calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * Loads a Lottie animation from the assets in the background; the listener gets it.
     */
    public static void loadAsset(Context context, String fileName, OnCompositionLoadedListener listener) {
        LottieComposition.Factory.fromAssetFileName(context, fileName, listener);
    }

    public static int[] toIntArray(List<Integer> values) {
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }

    // The effect catalogue of the effect panel.

    /**
     * The effect tab: keys "4" to "9", held over a range (type 1); icons in ColorPalette's colours.
     */
    public static List<EffectModel> getNormalEffects() {
        int[] names = {R.string.effect_soul, R.string.effect_shake, R.string.effect_illusion,
                R.string.effect_flash, R.string.effect_glitch, R.string.effect_zoom};
        int[] icons = {R.drawable.effect_e1_drawable, R.drawable.effect_e2_drawable, R.drawable.effect_e3_drawable,
                R.drawable.effect_e4_drawable, R.drawable.effect_e5_drawable, R.drawable.effect_e6_drawable};
        List<EffectModel> effects = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            effects.add(effectModel(String.valueOf(4 + i), names[i], 1, icons[i]));
        }
        return effects;
    }

    /**
     * The time tab: "0" none, "1" reverse, "2" repeat and "3" slow motion at a chosen position
     * (type 2).
     */
    public static List<EffectModel> getReversedEffects() {
        int[] names = {R.string.no_effect, R.string.time_effect_reverse, R.string.time_effect_repeat,
                R.string.time_effect_slow};
        int[] icons = {R.drawable.effect_t0_drawable, R.drawable.effect_t1_drawable, R.drawable.effect_t2_drawable,
                R.drawable.effect_t3_drawable};
        List<EffectModel> effects = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            effects.add(effectModel(String.valueOf(i), names[i], 2, icons[i]));
        }
        return effects;
    }

    private static EffectModel effectModel(String key, int nameRes, int type, int iconRes) {
        EffectModel model = new EffectModel();
        model.key = key;
        model.name = AppContext.context.getString(nameRes);
        model.type = type;
        model.imagePath = iconRes;
        return model;
    }

    /**
     * Flattens points for the engine's mix array: key, start and end (in µs, as the native mix
     * calls take them) for each point; null points are skipped.
     */
    public static List<Integer> toPointValues(List<EffectPointModel> points) {
        List<Integer> values = new ArrayList<>();
        for (EffectPointModel point : points) {
            if (point != null) {
                values.add(parseKey(point.getKey()));
                values.add(point.getStartPoint() * 1000);
                values.add(point.getEndPoint() * 1000);
            }
        }
        return values;
    }

    /**
     * The effect key as a number, 0 when it isn't one (as EffectEditHelper.parseIntSafe).
     */
    private static int parseKey(String key) {
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * "key:start-end" (ms) of each point, joined by commas; "" for none.
     */
    public static String describeEffects(List<EffectPointModel> points) {
        StringBuilder builder = new StringBuilder();
        if (points != null) {
            for (EffectPointModel point : points) {
                if (point != null) {
                    if (builder.length() > 0) {
                        builder.append(',');
                    }
                    builder.append(point.getKey()).append(':').append(point.getStartPoint()).append('-').append(point.getEndPoint());
                }
            }
        }
        return builder.toString();
    }

    // The music SDK's helpers.

    /**
     * From Honeycomb on the SDK's AsyncTask runs its tasks one after another on a shared pool, as
     * the platform's does; before, on a single thread.
     */
    public static boolean useSerialExecutor() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * Maps the server's codes onto the SDK's: success (22000) becomes OK (50000), and the token
     * and session errors (100 to 112) become ERROR_AUTHORIZATION_FAIL (-905). Others stay.
     */
    public static void processResult(BaseObject object) {
        int code = object.getErrorCode();
        if (code == BaseObject.SERVER_SUCCESS) {
            object.setErrorCode(BaseObject.OK);
        } else if (code >= BaseObject.ERROR_NO_TOKEN && code <= BaseObject.ERROR_SESSION_KEY_INVALIDE) {
            object.setErrorCode(BaseObject.ERROR_AUTHORIZATION_FAIL);
        }
    }

    public static boolean isFlagSet(int flag) {
        return flag != 0;
    }

    /**
     * The page size the server takes, 1 to 50: e.g. 80 gives 50.
     */
    public static int getPageSize(int pageSize) {
        return Math.max(1, Math.min(50, pageSize));
    }

    /**
     * The URL of the SDK's song-info request (MusicManager.getMusicSync): type 1 (listen), 2
     * (download) or 3 (the song's bitrates). The authorised form, for bitrates of 192 and up sent
     * with the user's token, goes over https like the SDK's other user-token requests.
     */
    public static String getUrlByType(int type, boolean auth) {
        String path;
        switch (type) {
            case 2:
                path = "song/downInfo?";
                break;
            case 3:
                path = "song/songBitrate?";
                break;
            default:
                path = "song/playInfo?";
                break;
        }
        return (auth ? "https" : "http") + "://openapi.baidu.com/rest/2.0/music/" + path;
    }

    /**
     * True when there is a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The "net" value of the SDK's requests, numbered as StatsReporter.getNetParam: "1" wifi, "2"
     * mobile, "0" unknown or none.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "1";
        }
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "2";
        }
        return "0";
    }

    /**
     * The SDK's default folder for downloaded songs and lyrics: the shared Music folder.
     */
    public static String getDefaultDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath();
    }

    /**
     * A new client; it goes through the JVM's HTTP proxy when one is set (see getProxyHost).
     */
    public static DefaultHttpClient createHttpClient() {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpHost proxy = getProxyHost(null);
        if (proxy != null) {
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        return client;
    }

    /**
     * The JVM's HTTP proxy (http.proxyHost, http.proxyPort, default port 80), or null when none is
     * set. The context is not read.
     */
    public static HttpHost getProxyHost(Context context) {
        String host = System.getProperty("http.proxyHost");
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        return new HttpHost(host, Integer.getInteger("http.proxyPort", 80));
    }

    /**
     * The app's versionCode, 0 when it can't be read.
     */
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The device's Android ID.
     */
    public static String getSecondaryDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A download's file name without extension: the non-empty parts joined by "_", characters a
     * file name can't hold replaced by "_", e.g. "Artist_Album_Title_128".
     */
    public static String buildFileName(String artist, String album, String title, String bitrate) {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{artist, album, title, bitrate}) {
            if (!TextUtils.isEmpty(part)) {
                if (name.length() > 0) {
                    name.append('_');
                }
                name.append(part);
            }
        }
        return name.toString().replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The bitmap at width x height. Without keepScaleType it is stretched; with it, it is scaled to
     * cover the size and cropped, keeping the part alignMode names when keepAlign is set (0 left or
     * top, 2 right or bottom, other values the centre), else the centre. A bitmap already at that
     * size comes back as it is unless forceNew.
     */
    public static Bitmap resizeBitmap(Bitmap source, int width, int height, int alignMode,
                                      boolean keepScaleType, boolean keepAlign, boolean forceNew) {
        if (width <= 0 || height <= 0) {
            return source;
        }
        if (source.getWidth() == width && source.getHeight() == height && !forceNew) {
            return source;
        }
        if (!keepScaleType) {
            return Bitmap.createScaledBitmap(source, width, height, true);
        }
        float ratio = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        int scaledWidth = Math.max(width, Math.round(source.getWidth() * ratio));
        int scaledHeight = Math.max(height, Math.round(source.getHeight() * ratio));
        Bitmap scaled = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
        int align = keepAlign ? alignMode : 1;
        int x = align == 0 ? 0 : align == 2 ? scaledWidth - width : (scaledWidth - width) / 2;
        int y = align == 0 ? 0 : align == 2 ? scaledHeight - height : (scaledHeight - height) / 2;
        Bitmap result = Bitmap.createBitmap(scaled, x, y, width, height);
        if (scaled != source && scaled != result) {
            scaled.recycle();
        }
        return result;
    }

    public static Bitmap copyBitmap(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
