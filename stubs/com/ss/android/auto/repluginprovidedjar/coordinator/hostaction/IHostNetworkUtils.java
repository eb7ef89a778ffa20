// Stand-in for the host app's network interface (the plugin sends all its API requests through it).
package com.ss.android.auto.repluginprovidedjar.coordinator.hostaction;

import java.util.Map;

public interface IHostNetworkUtils {
    /**
     * GET; returns the response body. The plugin passes null, null, true, null for the last
     * four options.
     */
    String executeGet(int type, String url, boolean autoParseData, boolean addV5HeaderParams,
            Object option5, Object option6, boolean option7, Object option8) throws Exception;

    /**
     * POST of params as a form; returns the response body. The plugin passes null for the last
     * two options.
     */
    String executePost(int type, String url, Map params, Object option4, Object option5) throws Exception;
}
