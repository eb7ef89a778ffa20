// Stand-in for the host app's base data service: returns what its public fields hold (tests set
// them); a plain mapping version by default, as a host always has one, and nothing else.
package standin.host;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostBaseAppData;

import java.util.Map;

public class HostBaseAppData implements IHostBaseAppData {

    public static Map<String, String> pluginsParamMap;
    public static String douYinMappingVersion = "1.0";
    public static String abType;
    public static int randomNumber;
    /** In seconds; 0 lets the plugin use its own limit. */
    public static int maxVideoDuration;

    @Override
    public Map<String, String> getPluginsParamMap() {
        return pluginsParamMap;
    }

    @Override
    public String getDouYinMappingVersion() {
        return douYinMappingVersion;
    }

    @Override
    public String getABType() {
        return abType;
    }

    @Override
    public int getRandomNumber() {
        return randomNumber;
    }

    @Override
    public int getMaxVideoDuration() {
        return maxVideoDuration;
    }
}
