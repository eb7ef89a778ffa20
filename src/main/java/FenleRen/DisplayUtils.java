/*
 * Converts between dp and pixels and reads screen width, using display metrics captured when the
 * class loads. The private converter passes unit codes 1 and 2 to TypedValue.applyDimension and
 * divides by density or scaledDensity for codes 6 and 7. setViewSize writes layout params only
 * when a size really changes.
 */
package FenleRen;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public final class DisplayUtils {
    private static DisplayMetrics metrics;

    static {
        // Loading the class requires AppContext.context to be set already.
        metrics = AppContext.context.getApplicationContext().getResources().getDisplayMetrics();
    }

    /**
     * Any unit code other than 1, 2, 6 or 7 yields 0.
     */
    private static float convertDimension(int unit, float value, DisplayMetrics metrics) {
        float result = 0.0f;
        switch (unit) {
            case 1:
            case 2:
                return TypedValue.applyDimension(unit, value, metrics);
            case 6:
                return value / metrics.density;
            case 7:
                return value / metrics.scaledDensity;
            default:
                return result;
        }
    }

    public static int dpToPx(float dp) {
        return (int) convertDimension(1, dp, metrics);
    }

    public static int pxToDp(float pixels) {
        // The cast truncates: at density 2.0, 10.75 px gives 5 dp.
        return (int) convertDimension(6, pixels, metrics);
    }

    public static int getDefaultHeight() {
        // At density 3.0 or above a fixed 88 px is returned; below that, 32 dp is converted, e.g.
        // 64 px at density 2.0.
        if (((double) metrics.density) >= 3.0d) {
            return 88;
        }
        return (int) convertDimension(1, 32.0f, metrics);
    }

    public static int getScreenWidth() {
        return metrics.widthPixels;
    }

    public static void setViewSize(View view, int width, int height) {
        boolean needsLayoutTrigger = false;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                // -100 means leave this dimension as it is. An equal value also skips the write,
                // so setLayoutParams and the layout it requests run only on a real change.
                if (!(width == -100 || layoutParams.width == width)) {
                    layoutParams.width = width;
                    needsLayoutTrigger = true;
                }
                if (!(height == -100 || layoutParams.height == height)) {
                    layoutParams.height = height;
                    needsLayoutTrigger = true;
                }
                if (needsLayoutTrigger) {
                    view.setLayoutParams(layoutParams);
                    if (Build.VERSION.SDK_INT < 14) {
                        view.setMinimumWidth(layoutParams.width);
                        view.setMinimumHeight(layoutParams.height);
                    }
                }
            }
        }
    }
}
