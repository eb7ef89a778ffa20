/*
 * Models a radio channel. parse chooses where the channel fields live, reads the name, ids,
 * thumbnail and count with fallbacks for alternate keys, and turns a "songlist" array into Music
 * items. calculateMemSize sums the string lengths and each non-null song's size, logging every
 * song at debug level along the way.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;
import FenleRen.LogUtil;

import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Channel extends BaseObject {

    public String mName; // 电台名字
    public String mChannelId; // 电台id
    public String mArtistId; // 艺人id
    public String mThumb; // 电台图片
    /**
     * Kept as the server's string, not converted to a number.
     */
    public String mMusicCount; // 声音数量
    public List<Music> mItems; // 声音列表

    public Channel() {
    }


    public void addItem(Music item) {
        // mItems must be set first; it is null on a new Channel.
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
		return "Channel [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mName=" + mName + ", mChannelId="
				+ mChannelId + ", mArtistId=" + mArtistId + ", mThumb="
				+ mThumb + ", mCount=" + mMusicCount + ", mItems=" + mItems
				+ "]";
	}


    @Override
    public long calculateMemSize() {
        long totalSize = 0;
        totalSize += (mName == null ? 0 : mName.length());
        totalSize += (mChannelId == null ? 0 : mChannelId
                .length());
        totalSize += (mArtistId == null ? 0 : mArtistId
                .length());
        totalSize += (mThumb == null ? 0 : mThumb.length());
        // The count is measured as a string length here, not as a fixed int size.
        totalSize += (mMusicCount == null ? 0 : mMusicCount.length());
        
        if (CollectionUtil.isEmpty(mItems)) {
            return totalSize;
        } else {
            
            for (Music item : mItems) {
                // Logs null entries too, before they are skipped.
                LogUtil.debugDefault("caculateMemSize in Channel...music : " + item);
                if (item == null) {
                    continue;
                }
                totalSize += item.calculateMemSize();
            }
        }
        return totalSize;
    }


    @Override
    protected void parse(JSONObject json) {
        // Defaults to the top level. "channelinfo" is checked after "result", so when both objects
        // exist "channelinfo" wins.
        JSONObject channelInfo = json;
        if (json.optJSONObject("result") != null) {
            channelInfo = json.optJSONObject("result");
		}
        if (json.optJSONObject("channelinfo") != null) {
            channelInfo = json.optJSONObject("channelinfo");
		}
        
        mName = channelInfo.optString("name");
        mArtistId = channelInfo.optString("artistid");
        mThumb = channelInfo.optString("thumb");
        // Falls back to "avatar" for the picture when "thumb" is absent or empty.
        if(TextUtil.isEmpty(mThumb)){
            mThumb = channelInfo.optString("avatar");
        }
        
        mMusicCount = channelInfo.optString("count");
        mChannelId = channelInfo.optString("channelid");
        // Same kind of fallback for the name: "channel" is used when "name" is absent or empty.
        if(TextUtil.isEmpty(mName)){
            mName = channelInfo.optString("channel");
        }
        // The song list is read from the chosen channelInfo object, not from the outer json.
        if (channelInfo.has("songlist")) {
            JSONArray songs = channelInfo.optJSONArray("songlist");
            JsonListParser<Music> parser = new JsonListParser<Music>();
            setItems(parser.parseList(songs, new Music()));
        }
    }
}
