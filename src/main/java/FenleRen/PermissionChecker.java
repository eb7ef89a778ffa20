package FenleRen;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class PermissionChecker implements Runnable
{
    private Activity activity;
    private String[] permissions;


    public PermissionChecker(String[] permissions, Activity activity)
    {
        this.permissions = permissions;
        this.activity = activity;
    }

    /**
     * Checks each permission against the activity's own package in input order; an empty array
     * checks nothing and still reads the package manager. The results go to PermissionHelper,
     * which hands them to the waiting PermissionHandlers.
     */
    @Override
    public final void run()
    {
        int[] results = new int[permissions.length];
        PackageManager packageManager = activity.getPackageManager();
        String pkg = activity.getPackageName();
        int length = permissions.length;
        for (int i = 0;i < length;i++){
            String permName = permissions[i];
            results[i] = packageManager.checkPermission(permName, pkg);
        }
        PermissionHelper.getInstance().onRequestPermissionsResult(permissions, results);
    }
}
