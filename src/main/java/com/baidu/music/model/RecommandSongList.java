/*
 * Holds a recommended-song list: a count string and Music entries read from a "list" array, taken
 * from the "result" object when present or from the root.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;
import FenleRen.LogUtil;

import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommandSongList extends BaseObject {

    public String mMusicCount;
    /**
     * Null until parse sees a "list" key or setItems runs, so addItem needs one of those first.
     */
    public List<Music> mItems;

    public void addItem(Music item) {
        mItems.add(item);
    }

    public List<Music> getItems() {
        return mItems;
    }

    public void setItems(List<Music> items) {
        mItems = items;
    }

    @Override
    public String toString() {
        return "RecommandSongList [mErrorCode=" + mErrorCode + ", mErrorDescription="
                + mErrorDescription + ", mCount=" + mMusicCount
                + ", mItems=" + mItems + "]";
    }

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        memSize += mMusicCount == null ? 0 : mMusicCount.length();

        if (!CollectionUtil.isEmpty(mItems)) {
            for (Music music : mItems) {
                // Logs each entry, null ones included, before its size is added.
                LogUtil.debugDefault("caculateMemSize in Channel...music : " + music);
                if (music != null) {
                    memSize += music.calculateMemSize();
                }
            }
        }
        return memSize;
    }

    @Override
    protected void parse(JSONObject __json) {
        // Only an object under "result" replaces the root; otherwise the root is read directly.
        if (__json.optJSONObject("result") != null) {
            __json = __json.optJSONObject("result");
        }
        mMusicCount = __json.optString("count");
        // Without a "list" key the existing items stay as they were; only the count is updated.
        if (__json.has("list")) {
            JSONArray item_array = __json.optJSONArray("list");
            new JsonListParser<>();
            List<Music> musiclist = JsonListParser.parseList(item_array, new Music());

            setItems(musiclist);
        }
    }
}
