// Stand-in for the music SDK audio core's ad policy record (com.baidu.util.advertisement), handed to
// AudioPlayer.setAdvertisementPolicy.
package com.baidu.util.advertisement;

public class AdvertiseMentPolicy {
    public int adpFirstInsertSongNum;
    public int adpSingalSongValidTime;
    public int adpSingalSongMaxCount;
    public int pMaxTotalTime;
}
