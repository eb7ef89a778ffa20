/*
 * Holds an ad response: parse keeps the raw "result" text and turns the "result" array into AdData
 * items only when the String error code is "22000". Any other code clears both. calculateMemSize
 * counts only the lengths of the two strings.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdMaterial  extends BaseObject {
    public List<AdData> mAdDataList;
    /**
     * Declares a String that hides BaseObject's int mErrorCode inside this class, so getErrorCode
     * still reads the inherited int.
     */
    public String mErrorCode; // 错误码
    public String mResult;

    @Override
    public String toString() {
        return "AdMaterial [mErrorCode=" + mErrorCode + ", mResult=" + mResult + "]";
    }

    @Override
    public long calculateMemSize() {
        long size = 0;
        size += (mErrorCode == null ? 0 : mErrorCode.length());
        size += (mResult == null ? 0 : mResult.length());
        return size;
    }

    @Override
    protected void parse(JSONObject json) {
        // optString gives "" when the key is absent, so equals never sees null here.
        mErrorCode = json.optString("error_code");
        if(mErrorCode.equals("22000")){
            mResult = json.optString("result");
            JSONArray ja = json.optJSONArray("result");
            JsonListParser<AdData> aParser = new JsonListParser<AdData>();
            mAdDataList = aParser.parseList(ja, new AdData());
        }
        else{
            mResult = null;
            mAdDataList = null;
        }
    }

    public List<AdData> getAdDataList(){
        // Null until a parse sees error code "22000", and set back to null by a parse with any
        // other code.
        return (mAdDataList != null) ? mAdDataList : null;
    }
}
