// Stand-in for the host app's plugin-state service: records which plugins reported ready.
package standin.host;

import android.util.Log;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostPluginState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HostPluginState implements IHostPluginState {

    public static final List<String> readyPlugins = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public void onPluginReady(String pluginName) {
        readyPlugins.add(pluginName);
        Log.i("HostPluginState", "plugin ready: " + pluginName);
    }
}
