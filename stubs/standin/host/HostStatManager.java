// Stand-in for the host app's page statistics: returns what its public fields hold (the host's
// own pages); nothing by default.
package standin.host;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostStatManager;

public class HostStatManager implements IHostStatManager {

    public static String prePageId;
    public static String preSubTab;
    public static String curPageId;
    public static String curSubTab;

    @Override
    public String getPrePageId() {
        return prePageId;
    }

    @Override
    public String getPreSubTab() {
        return preSubTab;
    }

    @Override
    public String getCurPageId() {
        return curPageId;
    }

    @Override
    public String getCurSubTab() {
        return curSubTab;
    }
}
