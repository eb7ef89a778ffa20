package FenleRen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.ss.android.permission.Permissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Asks for runtime permissions and routes the answers to the waiting PermissionHandlers.
 */
public final class PermissionHelper {
    /**
     * Its bits 8-15 are zero, so an activity forwards the answer back here (see
     * VideoRecordActivity.onRequestPermissionsResult).
     */
    private static final int REQUEST_CODE = 1;
    private static PermissionHelper instance;

    /**
     * Handlers still waiting for an answer; a handler leaves once it has reported its outcome.
     */
    private final List<PermissionHandler> handlers = new ArrayList<PermissionHandler>();

    private PermissionHelper() {
    }

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * True only when every permission is granted.
     */
    public final boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Permissions already granted count at once; the system is asked only for the rest. When all
     * are granted already, the handler's onGranted is posted without asking.
     */
    public final synchronized void requestPermissions(Activity activity, String[] permissions, PermissionHandler handler) {
        handler.addPendingPermissions(permissions);
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                if (handler.handlePermission(permission, Permissions.GRANTED)) {
                    return;
                }
            } else {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            this.handlers.add(handler);
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
        }
    }

    /**
     * Hands each answer to every waiting handler.
     */
    public final synchronized void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        Iterator<PermissionHandler> iterator = this.handlers.iterator();
        while (iterator.hasNext()) {
            PermissionHandler handler = iterator.next();
            int count = Math.min(permissions.length, grantResults.length);
            for (int i = 0; i < count; i++) {
                if (handler.handleResult(permissions[i], grantResults[i])) {
                    iterator.remove();
                    break;
                }
            }
        }
    }
}
