// Stand-in for the host app's base data interface (common parameters, versions, limits).
package com.ss.android.auto.repluginprovidedjar.coordinator.hostaction;

import java.util.Map;

public interface IHostBaseAppData {
    Map<String, String> getPluginsParamMap();

    String getDouYinMappingVersion();

    String getABType();

    int getRandomNumber();

    /** Longest video the host accepts for upload, in seconds. */
    int getMaxVideoDuration();
}
