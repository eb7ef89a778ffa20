/*
 * Represents one radio category: a title, the "cid" id and its Channel list read from
 * "channellist", with memory size summed over those channels.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Radio extends BaseObject {
    public String mTitle;
    // cid, type
    public String mId;
    /**
     * Null until parse or setItems runs, so addItem needs one of those first.
     */
    public List<Channel> mItems;

    public void addItem(Channel item) {
        mItems.add(item);
    }

    public List<Channel> getItems() {
        return mItems;
    }

    public void setItems(List<Channel> items) {
        mItems = items;
    }

    @Override
    public String toString() {
        return "Radio [mErrorCode=" + mErrorCode + ", mErrorDescription=" + mErrorDescription
                + ", mTitle=" + mTitle + ", mType=" + mId + ", mItems=" + mItems + "]";
    }

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        // Counts title and id lengths plus the size of every non-null channel.
        memSize += mTitle == null ? 0 : mTitle.length();
        memSize += mId == null ? 0 : mId.length();
        if (!CollectionUtil.isEmpty(mItems)) {
            for (Channel channel : mItems) {
                if (channel != null) {
                    memSize += channel.calculateMemSize();
                }
            }
        }
        return memSize;
    }

    @Override
    protected void parse(JSONObject __json) {
        mTitle = __json.optString("title");
        // The id comes from the "cid" key, which toString prints as mType.
        mId = __json.optString("cid");

        JSONArray item_array = null;
        item_array = __json.optJSONArray("channellist");

        new JsonListParser<>();
        List<Channel> channellist = JsonListParser.parseList(item_array, new Channel());
        // Whatever parseList returns for the "channellist" array replaces the current channel
        // list.
        setItems(channellist);
    }
}
