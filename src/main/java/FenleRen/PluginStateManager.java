/*
 * Lazily creates one holder for the host's plugin-state coordinator and exposes it as the public
 * pluginState field. That field is null when the lookup finds nothing of the right type, so
 * callers must check it before use.
 */
package FenleRen;

import com.ss.android.auto.repluginprovidedjar.coordinator.HostCoordinatorSet;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostPluginState;

/**
 * 插件状态管理
 */
public final class PluginStateManager {

    private static volatile PluginStateManager instance = null;
    public IHostPluginState pluginState;

    public static PluginStateManager getInstance() {
        if (instance == null) {
            // Locks on AppLogHelper.class rather than this class, so it shares that monitor with
            // AppLogHelper.getInstance.
            synchronized (AppLogHelper.class) {
                if (instance == null) {
                    instance = new PluginStateManager();
                }
            }
        }
        return instance;
    }

    private PluginStateManager() {

        /* 获取协调者 */
        Object statManagerInstance = HostCoordinatorSet.getCoordinatorInterface("host_coordinator_plugin_state");
        if(statManagerInstance instanceof IHostPluginState) {
            pluginState = (IHostPluginState) statManagerInstance;
        }
    }

}
