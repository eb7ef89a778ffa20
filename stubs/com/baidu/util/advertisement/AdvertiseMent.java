// Stand-in for the music SDK audio core's ad record (com.baidu.util.advertisement).
package com.baidu.util.advertisement;

public class AdvertiseMent {
    public String adUrl;
    public int adId;
    /** Length in ms. */
    public int adDuration;
}
