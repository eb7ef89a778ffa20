/*
 * Lazily creates one wrapper around the host's base-app-data coordinator and exposes its values:
 * the plugin parameter map, a mapping version string, the A/B type, a random number and a maximum
 * video duration. Each getter catches any host failure and falls back to a sentinel, null for the
 * map and strings and -1 for the ints. StatEvent relies on these sentinels to decide which common
 * fields to attach.
 */
package FenleRen;

import com.ss.android.auto.repluginprovidedjar.coordinator.HostCoordinatorSet;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostBaseAppData;

import java.util.Map;

/**
 * 通过宿主接口获取基础数据
 */
public class BaseAppDataManager {

    /**
     * volatile so the double-checked locking in getInstance is safe to read without the lock.
     */
    private static volatile BaseAppDataManager instance = null;
    private IHostBaseAppData baseAppData;

    private BaseAppDataManager() {
        Object baseData = HostCoordinatorSet.getCoordinatorInterface("host_coordinator_baseappdata");
        if (baseData instanceof IHostBaseAppData) {
            baseAppData = (IHostBaseAppData) baseData;
        }
    }

    public static BaseAppDataManager getInstance() {
        if (instance == null) {
            synchronized (BaseAppDataManager.class) {
                if (instance == null) {
                    instance = new BaseAppDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取通用字段信息
     */
    public final Map<String, String> getPluginsParams() {
        // Null, not an empty map, when the coordinator is absent or throws; callers must
        // null-check before iterating, as StatEvent does.
        Map<String, String> paramsMap = null;
        if (baseAppData != null) {
            try {
                paramsMap = baseAppData.getPluginsParamMap();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return paramsMap;
    }

    /**
     * 获取抖音版本号
     */
    public final String getDouyinMappingVersion() {

        try {
            if (baseAppData != null) {
                // Returns null on absence or failure, the same as a null answer from the host.
                return baseAppData.getDouYinMappingVersion();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;

    }

    /**
     * 获取 ab 测试信息
     */
    public final String getAbType() {
        try {
            if (baseAppData != null) {
                return baseAppData.getABType();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * 获取 RandomNumber
     */
    public final int getRandomNumber() {
        try {
            if (baseAppData != null) {
                return baseAppData.getRandomNumber();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // StatEvent skips random_number when it sees this -1 fallback.
        return -1;
    }

    /**
     * 视频最长可上传时长
     */
    public final int getMaxVideoDuration() {
        try {
            if (baseAppData != null) {
                return baseAppData.getMaxVideoDuration();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // -1 here means no duration could be obtained.
        return -1;
    }
}
