// Stand-in for the host app's account manager (sign-in is the host's; not rebuilt here).
package standin.host;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostAccountMgr;

public class HostAccountMgr implements IHostAccountMgr {

    /** Whether a user is signed in; nobody is until a test sets it. */
    public static boolean login = false;

    @Override
    public boolean isLogin() {
        return login;
    }
}
