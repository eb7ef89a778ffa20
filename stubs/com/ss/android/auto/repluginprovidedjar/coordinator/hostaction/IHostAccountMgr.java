// Stand-in for the host app's account interface (the plugin asks it whether the user is signed in).
package com.ss.android.auto.repluginprovidedjar.coordinator.hostaction;

public interface IHostAccountMgr {
    boolean isLogin();
}
