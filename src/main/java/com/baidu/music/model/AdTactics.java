/*
 * Reads an ad-policy response. The raw "result" text is kept, and when "result" is an object its
 * fields are copied as strings, with "afrequency" also split into three int settings.
 * calculateMemSize sums the string lengths only; the three ints add nothing.
 */
package com.baidu.music.model;

import FenleRen.LogUtil;

import org.json.JSONObject;

public class AdTactics  extends BaseObject {
    private final static String TAG = "AdTactics";	
    /**
     * This String hides the inherited int mErrorCode within this class, so getErrorCode does not
     * return it.
     */
    public String mErrorCode; // 错误码
    public String mResult;
    public String mTacticsId;
    public String mAfrequency;
    public String mMinimumTime;
    public String mExpireTime;
    public String mNowTime;
    public int mAdFirstInsertSongNum;
    public int mAdSingalSongMaxCount;
    public int mAdTimeStart;

    @Override
    public String toString() {
        return "AdTactics [mErrorCode=" + mErrorCode + ", mTacticsId=" + mTacticsId
                + ", mAfrequency=" + mAfrequency + ", mMinimumTime=" + mMinimumTime
                +", mExpireTime=" + mExpireTime +  ", mNowTime=" + mNowTime + "]";
    }

    @Override
    public long calculateMemSize() {
        long size = 0;
        size += (mErrorCode == null ? 0 : mErrorCode.length());
        size += (mResult == null ? 0 : mResult.length());
        size += (mTacticsId == null ? 0 : mTacticsId.length());
        size += (mAfrequency == null ? 0 : mAfrequency.length());
        size += (mMinimumTime == null ? 0 : mMinimumTime.length());
        size += (mExpireTime == null ? 0 : mExpireTime.length());
        size += (mNowTime == null ? 0 : mNowTime.length());
        return size;
    }

    @Override
    protected void parse(JSONObject json) {
        mErrorCode = json.optString("error_code");
        mResult = json.optString("result");
        JSONObject jb = json.optJSONObject("result");
        // When "result" is missing or not an object, every field after mResult keeps its previous
        // value, which is null or 0 on a fresh object.
        if (jb == null) {
            return;
        }
        mTacticsId = jb.optString("tactics_id");
        mAfrequency = jb.optString("afrequency");
        mMinimumTime = jb.optString("minimum_time");
        if(mMinimumTime == null || mMinimumTime.length() == 0){
            LogUtil.error(TAG, "AdPolicy parse: minimum_time is null");
            // A missing or empty minimum_time becomes "0", so later readers get a numeric string.
            mMinimumTime = "0";
        }
        mExpireTime = jb.optString("expire_time");
        mNowTime = jb.optString("now_time");
        
        // optString returns "" for a missing key, which splits into one part, so the three ints
        // stay unchanged.
        String[] strArray = mAfrequency.split(",");
        // Only a value with exactly three parts is used: "2,3,60" gives first insert 2, max count
        // 3 and time start 60. A non-numeric part throws NumberFormatException out of parse.
        if(strArray.length == 3){
            mAdFirstInsertSongNum = Integer.valueOf(strArray[0]);
            mAdSingalSongMaxCount = Integer.valueOf(strArray[1]);
            mAdTimeStart = Integer.valueOf(strArray[2]);
        }
    }
}
