/*
 * Base for permission requests that tracks names still awaiting a result and posts the outcome on
 * the main looper. Callers register names with addPendingPermissions, then report each result; a
 * grant posts GrantedTask only once the set is empty, a denial posts DeniedTask at once, and a
 * not-found status is logged and posts DelegatingRunnable when the set is empty. All entry points
 * synchronize on the instance.
 */
package FenleRen;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ss.android.permission.Permissions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionHandler {
    private static final String logTag = PermissionHandler.class.getSimpleName();

    /**
     * A set, so registering a name twice needs only one result to clear it.
     */
    private final Set<String> pendingPermissions = new HashSet<>(1);
    private Looper looper = Looper.getMainLooper();

    public abstract void onGranted();

    public abstract void onDenied();

    private synchronized boolean logNotFound(String permission)
    {
        Log.d(logTag, "Permission not found: " + permission);
        return true;
    }

    /**
     * Maps PERMISSION_GRANTED to GRANTED and every other code to DENIED, so this path never yields
     * NOT_FOUND.
     */
    protected final synchronized boolean handleResult(String permName, int result)
    {
        return result == PackageManager.PERMISSION_GRANTED ? handlePermission(permName, Permissions.GRANTED) :
                handlePermission(permName, Permissions.DENIED);
    }

    /**
     * Returns true only when a task was posted. The name is removed first, even if never
     * registered. With A and B pending, granting A leaves B and returns false; granting B empties
     * the set and posts GrantedTask.
     */
    protected final synchronized boolean handlePermission(String permission, Permissions status)
    {
        pendingPermissions.remove(permission);
        if (status == Permissions.GRANTED) {
            boolean isEmpty = this.pendingPermissions.isEmpty();
            if (isEmpty) {
                new Handler(this.looper).post(new GrantedTask(this));
                return true;
            }
        }
        else if (status == Permissions.DENIED) {
            // Denial does not wait for the other pending names.
            new Handler(this.looper).post(new DeniedTask(this));
            return true;
        }
        if (status == Permissions.NOT_FOUND) {
            logNotFound(permission);
            boolean isEmpty = this.pendingPermissions.isEmpty();
            if (isEmpty) {
                new Handler(this.looper).post(new DelegatingRunnable(this));
                return true;
            }
        }
        return false;
    }

    protected final synchronized void addPendingPermissions(String[] permissions) {
        Collections.addAll(this.pendingPermissions, permissions);
    }
}
