/*
 * Wraps the host's account coordinator for the plugin. One eagerly created instance looks up the
 * account interface once, isLogin asks it whether a user is logged in, and launchLoginActivity
 * opens the host's login screen by explicit component. A failed lookup leaves the wrapper quietly
 * answering false instead of throwing.
 */
package FenleRen;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ss.android.auto.repluginprovidedjar.constant.AccountConstant;
import com.ss.android.auto.repluginprovidedjar.coordinator.HostCoordinatorSet;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostAccountMgr;

/**
 * 账户管理
 */
public final class AccountManager {
    /**
     * Created when the class is first loaded, so the coordinator lookup runs once, before any
     * getInstance call can return.
     */
    private static AccountManager instance = new AccountManager();

    public static AccountManager getInstance() {
        return instance;
    }

    private IHostAccountMgr accountMgr;

    private AccountManager() {
        // 获取协调者
        Object hostInstance = HostCoordinatorSet.getCoordinatorInterface("host_coordinator_account_mgr");
        // If the coordinator is missing or of another type, accountMgr stays null and isLogin
        // always reports false.
        if (hostInstance instanceof IHostAccountMgr) {
            accountMgr = (IHostAccountMgr) hostInstance;
        }
    }

    public final boolean isLogin() {
        boolean isLogin = false;
        if (accountMgr != null) {
            // Any failure from the host, including unchecked errors, is printed and read as not
            // logged in.
            try {
                isLogin = accountMgr.isLogin();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return isLogin;
    }

    /**
     * 跳转登陆页面
     */
    public static void launchLoginActivity(Context context) {
        Intent it = new Intent();
        it.setComponent(new ComponentName("com.ss.android.auto", "com.ss.android.account.v2.view.AccountLoginActivity"));
        it.putExtra("extra_account_type", AccountConstant.AccountAction.LOGIN);
        // The given Context need not be an Activity, and starting an activity from a non-Activity
        // context requires a new task.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }
}
