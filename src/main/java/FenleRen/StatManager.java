/*
 * Lazily creates one wrapper around the host's stat-manager coordinator and reads the current and
 * previous page ids and sub tabs from it. Each getter returns an empty string if the coordinator
 * is absent or throws, and StatEvent.send treats that as nothing to fill.
 */
package FenleRen;

import com.ss.android.auto.repluginprovidedjar.coordinator.HostCoordinatorSet;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostStatManager;

public class StatManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile StatManager instance = null;

    private IHostStatManager statManager;

    public static StatManager getInstance() {
        if (instance == null) {
            synchronized (StatManager.class) {
                if (instance == null) {
                    instance = new StatManager();
                }
            }
        }
        return instance;
    }

    private StatManager() {

        /* 获取协调者 */
        Object statManagerInstance = HostCoordinatorSet.getCoordinatorInterface("host_coordinator_stat_manager");
        if (statManagerInstance instanceof IHostStatManager) {
            statManager = (IHostStatManager) statManagerInstance;
        }
    }

    /**
     * 获取上一页面名称
     */
    public final String getPrePageId() {
        // Starts empty so absence and failure both look like no previous page; a null from the
        // host is returned as is.
        String prePageId = "";
        if (statManager != null) {
            try {
                prePageId = statManager.getPrePageId();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return prePageId;
    }

    /**
     * 获取上一子页面名称
     */
    public final String getPreSubTab() {
        String preSubTabId = "";
        if (statManager != null) {
            try {
                preSubTabId = statManager.getPreSubTab();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return preSubTabId;
    }

    /**
     * 获取当前页面名称
     */
    public final String getCurPageId() {
        // StatEvent.send calls this twice when it fills page_id, once to test and once to store,
        // so the host is queried twice.
        String pageId = "";
        if (statManager != null) {
            try {
                pageId = statManager.getCurPageId();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return pageId;
    }

    /**
     * 获得子页面名称
     */
    public final String getCurSubTab() {
        // Same empty-string fallback; StatEvent.send skips sub_tab when this is empty.
        String subTab = "";
        if (statManager != null) {
            try {
                subTab = statManager.getCurSubTab();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return subTab;
    }
}
