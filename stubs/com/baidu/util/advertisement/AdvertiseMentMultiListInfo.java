// Stand-in for the music SDK audio core's source-with-ads record (com.baidu.util.advertisement),
// handed to AudioPlayer.setDataSource.
package com.baidu.util.advertisement;

import java.util.ArrayList;

public class AdvertiseMentMultiListInfo {
    /** The song's p2p:// source. */
    public String mediaUrl;
    /** The song's length in ms. */
    public int mediaDuration;
    public ArrayList<AdvertiseMentMulti> adListAdvertiseMentMulti;
}
