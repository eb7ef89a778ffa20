// Stand-in for the host app's activity manager: the host's activity stack isn't here, so it
// records each call.
package standin.host;

import android.util.Log;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostAppManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HostAppManager implements IHostAppManager {

    /** The classes passed to finishActivityAbove, oldest first. */
    public static final List<Class> finishedAbove = Collections.synchronizedList(new ArrayList<Class>());

    @Override
    public void finishActivityAbove(Class activityClass, boolean flag) {
        finishedAbove.add(activityClass);
        Log.i("HostAppManager", "finishActivityAbove " + activityClass + " " + flag);
    }
}
