/*
 * Parses a song-list response into Music entries plus a total count, trying several response
 * layouts in turn. Each fallback runs only while no array has been found yet. The order is:
 * "songlist", "result", "song_list", a "taginfo" override, any key containing "billboard",
 * "result.songlist", then "result.play_list". After that, mCount falls back to the list size when
 * the response gives no positive count.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线音乐列表 数据结构
 */
public class MusicList extends BaseObject {

    public List<Music> mItems;

    public int mCount;

    private String mType;

    /**
     * Creates the list on first use, so adding works before parse or setItems has run.
     */
    public void addItem(Music item) {
        if (mItems == null) {
            mItems = new ArrayList<Music>();
        }
        mItems.add(item);
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public List<Music> getItems() {
        return mItems;
    }

    public void setItems(List<Music> items) {
        mItems = items;
    }

    public int getCount() {
        return mCount;
    }

    @Override
    public String toString() {
        return "MusicList [mErrorCode=" + mErrorCode + ", mErrorDescription=" + mErrorDescription
                + ", mItems=" + mItems + "]";
    }

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        memSize += mType == null ? 0 : mType.length();
        // Four units stand for the int mCount, added to the length of mType and the item sizes.
        memSize += 4;
        if (!CollectionUtil.isEmpty(mItems)) {
            for (Music music : mItems) {
                if (music != null) {
                    memSize += music.calculateMemSize();
                }
            }
        }
        return memSize;
    }

    @Override
    protected void parse(JSONObject __json) {
        // Any exception, such as NumberFormatException from a non-numeric "songnums", ends parsing
        // here, leaving fields set so far as they are.
        try {
            String songNumString = __json.optString("songnums");
            mCount = TextUtil.isEmpty(songNumString) ? 0 : Integer.parseInt(songNumString);

            JSONArray item_array = __json.optJSONArray("songlist");
            if(item_array == null){
                item_array = __json.optJSONArray("result");
            }
            if(item_array == null){
                item_array = __json.optJSONArray("song_list");
            }

            // the tag info object replaces the root for all further lookups
            if (__json.has("taginfo")) {
                // When "taginfo" is present its "count" and "songlist" override the earlier
                // values, even if that songlist is absent.
                __json = __json.optJSONObject("taginfo");
                mCount = __json.optInt("count");
                item_array = __json.optJSONArray("songlist");
            }

            if(item_array == null){
                JSONObject __json_billboard=null;
                // Every key is checked, so when several contain "billboard" the last one iterated
                // wins.
                Iterator<String> it=__json.keys();
                while(it.hasNext()){
                    String key = it.next();
                    if(!TextUtil.isEmpty(key) && key.contains("billboard")){
                        __json_billboard = __json.optJSONObject(key);
                    }
                }
                if(__json_billboard!=null){
                    item_array = __json_billboard.optJSONArray("song_list");
                }
            }

            if (item_array == null) {
                try {
                    // getJSONObject throws when "result" is missing or not an object; the inner
                    // catch logs it and the search continues.
                    JSONObject result_object = __json.getJSONObject("result");
                    item_array = result_object.getJSONArray("songlist");
                    String totalString = __json.optString("total");
                    mCount = TextUtil.isEmpty(totalString) ? 0 : Integer.parseInt(totalString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (item_array == null) {
                try {
                    JSONObject result_object = __json.getJSONObject("result");
                    item_array = result_object.getJSONArray("play_list");
                    String totalString = __json.optString("total");
                    mCount = TextUtil.isEmpty(totalString) ? 0 : Integer.parseInt(totalString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            new JsonListParser<>();
            List<Music> musiclist = JsonListParser.parseList(item_array, new Music());
            // For example, with no usable count and 20 parsed songs, mCount becomes 20.
            if (mCount <= 0 && !CollectionUtil.isEmpty(musiclist)) {
                mCount = musiclist.size();
            }
            setItems(musiclist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
