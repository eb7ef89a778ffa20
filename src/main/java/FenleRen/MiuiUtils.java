/*
 * Detects a vendor build by probing for one of its classes, and sets that vendor's dark status-bar
 * flag on a window through reflection.
 */
package FenleRen;

import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class MiuiUtils {
    private static boolean miuiChecked = false;
    private static boolean miuiDetected = false;

    /**
     * The probe runs only once; later calls return the cached answer.
     */
    public static boolean isMiui() {
        if (!miuiChecked) {
            try {
                // Class.forName throws when the class is absent, which leaves miuiDetected false;
                // the checked flag is set in both cases.
                Class systemPropertiesClass = Class.forName("miui.os.Build");
                if (systemPropertiesClass != null) {
                    miuiDetected = true;
                }
            } catch (Exception e) {
                // Not a MIUI build.
            }
            miuiChecked = true;
        }
        return miuiDetected;
    }

    public static void setDarkStatusBar(Window window) {
        try {
            Class<?> clazz = window.getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is passed as both value and mask, so only that bit changes. A missing
            // class, field or method is printed and otherwise ignored.
            extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
