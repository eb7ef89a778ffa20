package com.baidu.utils;

/**
 * Settings of the SDK's ad requests.
 */
public final class AdvertiseMentUtil {

    private AdvertiseMentUtil() {
    }

    /**
     * Whether ad requests go to the ad service's sand box (sand_box=1); the SDK uses the live
     * service.
     */
    public static boolean isSandBoxMode() {
        return false;
    }
}
