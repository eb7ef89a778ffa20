/*
 * Serves as a base activity that routes navigation and lifecycle steps through ViewUtils hooks
 * placed around the platform calls. Each activity start goes to ViewUtils first and reaches the
 * platform only when the hook returns false.
 */
package FenleRen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public abstract class PluginActivity extends Activity {

    @Override
    public void startActivity(Intent intent) {
        // A true result means the hook handled the launch, and the platform start is skipped.
        boolean interceptStatus = ViewUtils.interceptStartActivity(this, intent);
        if (!interceptStatus) {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent,
                                       int requestCode) {
        boolean interceptStatus = ViewUtils.interceptStartActivityForResult(this, intent, requestCode, null);
        if (!interceptStatus) {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The platform receives the context that ViewUtils returns in place of base.
        super.attachBaseContext(ViewUtils.wrapBaseContext(this, base));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // ViewUtils sees the saved state before the platform restores it. Any Throwable from the
        // platform restore is logged with the package code path and swallowed, so a restore
        // failure does not propagate.
        ViewUtils.restoreInstanceState(this, savedInstanceState);
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Throwable e) {
            Log.e("PluginActivity", "o r i s: p=" + getPackageCodePath() + "; " + e.getMessage(), e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preCreate runs before and postCreate after the platform onCreate, so each hook sees one
        // side of that call.
        ViewUtils.preCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        ViewUtils.postCreate(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The hook runs before the platform teardown starts.
        ViewUtils.onPluginDestroy(this);
        super.onDestroy();
    }
}
