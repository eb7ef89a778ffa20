/*
 * Holds parallel arrays describing the ad, anchor and noise segments of one media item, filled by
 * the caller together with their counts. normalAnchor then rewrites anchorPos and anchorTime in
 * place so anchors skip over the noise spans. Each array must hold at least as many entries as its
 * count field, since every loop indexes up to those counts.
 */
package com.baidu.util.audiocore;

public class AdvertiseMentInfos {
    public int[] adDuration;
    public int[] adId;
    public int adNums;
    public String[] adurl;
    public int anchorNums;
    public int[] anchorNumsOfAd;
    public int[] anchorPos;
    public int[] anchorTime;
    public int mediaDuration;
    public String mediaUrl;
    public int[] noiseEndPos;
    public int[] noiseEndTime;
    public int noiseNums;
    public int[] noiseStartPos;
    public int[] noiseStartTime;

    /**
     * Scans noise segments from the last index down and returns the highest index whose end
     * position is at or before pos, or -1 when none is, including when noiseNums is 0.
     */
    private int findBypassIndexBefore(int pos) {
        for (int i = this.noiseNums - 1; i >= 0; i--) {
            if (pos >= this.noiseEndPos[i]) {
                return i;
            }
        }
        return -1;
    }

    // Moves each anchor back by the length of every noise segment that ends before it.
    void normalAnchor() {
        for (int i = 0; i < this.anchorNums; i++) {
            int bypassBefore = findBypassIndexBefore(this.anchorPos[i]);
            if (bypassBefore >= 0) {
                for (int j = 0; j <= bypassBefore; j++) {
                    int[] iArr = this.anchorPos;
                    // Position drops by the segment's inclusive length while time drops by end
                    // minus start: an anchor at 100 past noise 20..40 becomes 100 - 40 + 20 - 1 =
                    // 79.
                    iArr[i] = ((iArr[i] - this.noiseEndPos[j]) + this.noiseStartPos[j]) - 1;
                    int[] iArr2 = this.anchorTime;
                    iArr2[i] = (iArr2[i] - this.noiseEndTime[j]) + this.noiseStartTime[j];
                }
            }
        }
    }
}
