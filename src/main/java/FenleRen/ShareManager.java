/*
 * Lazily creates one wrapper around the host's share coordinator. It answers whether sharing to
 * specific targets is supported, returns an app id, and performs a share from a
 * HostShareContentAdapter. Every call falls back to false, or to an empty string for the app id,
 * when the coordinator is absent or the host throws, so a failure looks the same as unsupported.
 * The shareService field is also public for direct use.
 */
package FenleRen;

import com.ss.android.auto.repluginprovidedjar.coordinator.HostCoordinatorSet;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostShare;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostdata.HostShareContentAdapter;

public class ShareManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ShareManager instance = null;
    public IHostShare shareService;

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;

    }

    private ShareManager() {
        /* 获取协调者 */
        Object statManagerInstance = HostCoordinatorSet.getCoordinatorInterface("host_coordinator_share");
        if (statManagerInstance instanceof IHostShare) {
            shareService = (IHostShare) statManagerInstance;
        }
    }

    /**
     * 是否支持微博分享
     */
    public final boolean isSinaWeiboSupported() {
        // Starts false so both absence and failure read as unsupported.
        boolean isSupport = false;
        if (shareService != null) {
            try {
                isSupport = shareService.supportShareSinaWeibo();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return isSupport;
    }

    /**
     * 是否支持QQ分享
     */
    public final boolean isQqSupported() {
        boolean isSupport = false;
        if (shareService != null) {
            try {
                isSupport = shareService.supportShareToQQ();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return isSupport;
    }

    /**
     * 是否支持QZone分享
     */
    public final boolean isQzoneSupported() {
        boolean isSupport = false;
        if (shareService != null) {
            try {
                isSupport = shareService.supportShareToQzone();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return isSupport;
    }

    /**
     * 获取 AppId
     */
    public final String getAppId() {
        // Empty string on absence or failure; a null from the host is passed through unchanged.
        String id = "";
        if (shareService != null) {
            try {
                id = shareService.getAppId();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return id;
    }

    /**
     * 微信分享是否可用
     */
    public final boolean isWxShareAvailable() {
        // Same fallback pattern: false when the coordinator is missing or throws.
        boolean isInstall = false;
        if (shareService != null) {
            try {
                isInstall = shareService.isWXShareAvailable();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return isInstall;
    }

    /**
     * 分享
     */
    public final boolean share(HostShareContentAdapter adapter, int tokenType) {
        boolean isShare = false;
        if (shareService != null) {
            try {
                // tokenType is forwarded unchanged; the result is the host's boolean, or false if
                // the call threw.
                isShare = shareService.share(adapter, tokenType);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return isShare;
    }

}
