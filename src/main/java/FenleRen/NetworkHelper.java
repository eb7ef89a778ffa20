/*
 * Forwards HTTP GET and POST requests to the host's network coordinator and returns the response
 * as a string. get sets both option flags to true, getWithOptions lets the caller choose them, and
 * both go through executeGet. post turns a name-value list into a map first. A missing coordinator
 * or a failed call yields the empty-string fallback.
 */
package FenleRen;

import com.ss.android.auto.repluginprovidedjar.coordinator.HostCoordinatorSet;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostNetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 网络库管理
 */
public final class NetworkHelper {

    private IHostNetworkUtils networkUtils;

    NetworkHelper(byte ignored) {
        this();
    }

    private NetworkHelper() {
        Object statManagerInstance = HostCoordinatorSet.getCoordinatorInterface("host_coordinator_network_utils");
        if (statManagerInstance instanceof IHostNetworkUtils) {
            networkUtils = (IHostNetworkUtils) statManagerInstance;
        }
    }

    /**
     * @return 请求结果
     */
    public final String get(int type, String url) {
        return getWithOptions(type, url, true, true);
    }

    /**
     * @return 请求结果
     */
    public final String getWithOptions(int type, String url, boolean useMemoryCache, boolean needRetryAndLocator) {
        // The two flags are forwarded by position as the third and fourth arguments of the host's
        // executeGet.
        return executeGet(type, url, useMemoryCache, needRetryAndLocator);
    }

    private String executeGet(int type, String url, boolean autoParseData, boolean addV5HeaderParams) {
        String results = "";
        if (networkUtils != null) {
            try {
                // Only type, url and the two flags vary; the remaining arguments are the same
                // fixed values for every GET.
                results = networkUtils.executeGet(type, url, autoParseData, addV5HeaderParams, null, null, true, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return results;
    }

    /**
     * @param url    地址
     * @param params 参数
     * @return 请求结果
     */
    public final String post(String url, List<NameValuePair> params) {
        String results = "";
        if (networkUtils != null) {
            Map map = null;
            // A null params list sends a null map rather than an empty one.
            if (params != null) {
                map = new HashMap();
                for (NameValuePair pair : params) {
                    // Duplicate names collapse and the last wins: pairs (a,1) then (a,2) post a=2.
                    map.put(pair.name, pair.value);
                }
            }
            try {
                results = networkUtils.executePost(-1, url, map, null, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return results;

    }

    /**
     * Copies every entry into a NameValuePair in the map's iteration order; keys and values are
     * cast to String, so any other type throws ClassCastException, and a null map throws
     * NullPointerException.
     */
    public static List<NameValuePair> toPairList(Map map) {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            NameValuePair valuePair = new NameValuePair((String) key, (String) map.get(key));
            list.add(valuePair);
        }
        return list;
    }
}
