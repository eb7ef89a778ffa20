// Stand-in for the host app's API host constants: API URLs are built on the server stand-in's
// address (system property ugc.server.url, default http://localhost:8765).
package com.ss.android.auto.repluginprovidedjar.constant;

import standin.host.HostNetworkUtils;

public class UrlHostConstant {

    /**
     * The full API URL of the path, e.g. "/motor/discuss_ugc/act_url/v1/".
     */
    public static String auto(String path) {
        return HostNetworkUtils.baseUrl() + path;
    }
}
