/*
 * Forwards ad-page launch requests for a URL to the host's ads activity coordinator through a
 * single eagerly created instance. startAdsAppActivity returns the host's own result, or false
 * when the coordinator is absent or its call throws.
 */
package FenleRen;

import com.ss.android.auto.repluginprovidedjar.coordinator.HostCoordinatorSet;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostAdsAppBaseActivity;

/**
 * 广告管理
 */
public final class AdsAppLauncher {
    private static AdsAppLauncher instance = new AdsAppLauncher();

    public static AdsAppLauncher getInstance() {
        return instance;
    }

    private IHostAdsAppBaseActivity adsAppActivity;

    private AdsAppLauncher() {
        // 获取协调者
        Object hostInstance = HostCoordinatorSet.getCoordinatorInterface("host_coordinator_ads_app_activity_proxy");
        // A missing or mismatched coordinator leaves adsAppActivity null, so every launch returns
        // false.
        if (hostInstance instanceof IHostAdsAppBaseActivity) {
            adsAppActivity = (IHostAdsAppBaseActivity) hostInstance;
        }
    }

    public final boolean startAdsAppActivity(String url) {
        boolean staus = false;
        if (adsAppActivity != null) {
            try {
                staus = adsAppActivity.startAdsAppActivity(url);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return staus;
    }
}
