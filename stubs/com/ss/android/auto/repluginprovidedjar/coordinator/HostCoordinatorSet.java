// Stand-in for the host app's coordinator registry: hands the plugin the stand-in host services
// of package standin.host under the keys the plugin asks for.
package com.ss.android.auto.repluginprovidedjar.coordinator;

import java.util.HashMap;
import java.util.Map;

import standin.host.HostAccountMgr;
import standin.host.HostAdsAppActivity;
import standin.host.HostAppLog;
import standin.host.HostAppManager;
import standin.host.HostBaseAppData;
import standin.host.HostEventBus;
import standin.host.HostNetworkUtils;
import standin.host.HostPluginState;
import standin.host.HostShare;
import standin.host.HostSimpleAdapterMonitor;
import standin.host.HostStatManager;
import standin.host.HostStaticRes;

public class HostCoordinatorSet {

    private static final Map<String, Object> coordinators = new HashMap<String, Object>();

    static {
        coordinators.put("host_coordinator_account_mgr", new HostAccountMgr());
        coordinators.put("host_coordinator_plugin_state", new HostPluginState());
        coordinators.put("host_coordinator_baseappdata", new HostBaseAppData());
        coordinators.put("host_coordinator_appmanager", new HostAppManager());
        coordinators.put("host_coordinator_applog", new HostAppLog());
        coordinators.put("host_coordinator_network_utils", new HostNetworkUtils());
        coordinators.put("host_coordinator_stat_manager", new HostStatManager());
        coordinators.put("host_coordinator_memory_cache", new HostStaticRes());
        coordinators.put("host_coordinator_share", new HostShare());
        coordinators.put("host_coordinator_simpleadapter_monitor", new HostSimpleAdapterMonitor());
        coordinators.put("host_coordinator_event_bus", new HostEventBus());
        coordinators.put("host_coordinator_ads_app_activity_proxy", new HostAdsAppActivity());
    }

    /**
     * The host service registered under the key, or null for an unknown key.
     */
    public static Object getCoordinatorInterface(String key) {
        return coordinators.get(key);
    }
}
