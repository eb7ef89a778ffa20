package FenleRen;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Device models (Build.MODEL in lower case) whose camera CameraManager drives through camera2;
 * every other device uses the older android.hardware.Camera.
 */
public final class Camera2ModelList {
    public static final Set<String> models = new HashSet<>(Arrays.asList(
            "pixel", "pixel xl", "pixel 2", "pixel 2 xl", "pixel 3", "pixel 3 xl"));

    private Camera2ModelList() {
    }
}
