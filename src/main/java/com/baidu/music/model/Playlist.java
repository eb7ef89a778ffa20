/*
 * Holds one page of playlist entries read from a response's "result" object. It stores the
 * reported total and "havemore" flag alongside PlaylistItems entries parsed from "result.content".
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Playlist extends BaseObject {
    private String mTag;
    /**
     * Total and havemore arrive as strings; an empty string gives 0.
     */
    private int mTotal;
    private int mHavemore;
    private List<PlaylistItems> mItems;

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }

    public int getHavemore() {
        return mHavemore;
    }

    public void setHavemore(int havemore) {
        this.mHavemore = havemore;
    }

    public List<PlaylistItems> getItems() {
        return mItems;
    }

    public void setItems(List<PlaylistItems> items) {
        this.mItems = items;
    }

    @Override
    public String toString() {
        return "MusicList [mErrorCode=" + mErrorCode + ", mErrorDescription=" + mErrorDescription
                + "mTotal=" + mTotal + "mHavemore=" + mHavemore + ", mItems=" + mItems + "]";
    }

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        // Eight units stand for the two int fields mTotal and mHavemore; mTag is not counted.
        memSize += 2 * 4;
        if (!CollectionUtil.isEmpty(mItems)) {
            for (PlaylistItems item : mItems) {
                if (item != null) {
                    memSize += item.calculateMemSize();
                }
            }
        }
        return memSize;
    }

    @Override
    protected void parse(JSONObject __json) {
        try {
            JSONObject result = null;
            // A missing "result" throws JSONException, which is caught below, leaving all fields
            // unchanged. A non-numeric "total" or "havemore" throws NumberFormatException, which
            // that catch does not cover.
            result = __json.getJSONObject("result");
            String totalString = result.optString("total");
            mTotal = TextUtil.isEmpty(totalString) ? 0 : Integer.parseInt(totalString);

            String havemoreString = result.optString("havemore");
            mHavemore = TextUtil.isEmpty(havemoreString) ? 0 : Integer.parseInt(havemoreString);

            JSONArray item_array = null;
            item_array = result.optJSONArray("content");

            new JsonListParser<>();
            List<PlaylistItems> musiclist = JsonListParser.parseList(item_array,
                    new PlaylistItems());
            setItems(musiclist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
