/*
 * Reports the ugc plugin application as initialised: isApplicationInit always returns true.
 */
package FenleRen;

import com.ss.android.auto.repluginprovidedjar.coordinator.plugincoordinator.ugc.ugcaction.IPluginUgcState;

public final class PluginUgcStateImpl implements IPluginUgcState {
    public final boolean isApplicationInit() {
        return true;
    }
}
