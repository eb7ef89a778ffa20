package FenleRen;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.List;

/**
 * App-wide statics filled by VideoApplication.onCreate, and small helpers.
 */
public final class AppUtils {
    public static DisplayMetrics displayMetrics;
    public static ShareIconPreloader imagePreloader;
    public static Placeholder placeholder;

    /**
     * Fills the statics VideoApplication.onCreate sets, for a screen that starts before it ran.
     */
    public static void ensureInitialized() {
        if (imagePreloader == null) {
            imagePreloader = new ShareIconPreloader();
        }
        if (displayMetrics == null && AppContext.context != null) {
            displayMetrics = AppContext.context.getResources().getDisplayMetrics();
        }
    }

    /**
     * True when external storage is mounted, read-only included.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The largest power of two that keeps the decoded image at least the requested size, e.g. a
     * 4000x3000 image for 1000x700 gives 2 (2000x1500); 1 when the image is smaller or the size is
     * not known.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        int halfWidth = options.outWidth / 2;
        int halfHeight = options.outHeight / 2;
        while (halfWidth / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Sets the file's mode with the chmod command, e.g. "644" so the package installer can read
     * it. Failures are printed.
     */
    public static void chmod(String mode, String path) {
        try {
            Runtime.getRuntime().exec(new String[]{"chmod", mode, path}).waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
