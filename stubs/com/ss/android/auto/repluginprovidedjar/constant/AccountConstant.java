// Stand-in for the host app's account constants (the extra the host's login screen reads).
package com.ss.android.auto.repluginprovidedjar.constant;

public class AccountConstant {

    public interface AccountAction {
        /** Value of extra_account_type that opens the login screen for signing in. */
        String LOGIN = "login";
    }
}
