/*
 * Models an album: parse reads album fields either from a nested "albumInfo" object or from the
 * top level, and builds the song list from a top-level "songlist" array through JsonListParser.
 * calculateMemSize adds the string lengths, a fixed 4 for the song count and each non-null song's
 * own size. Items can also be replaced with setItems or appended with addItem.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Album extends BaseObject {

    /**
     * Null until setItems runs or parse finds "songlist".
     */
    public List<Music> mItems; // 歌单详情中的歌曲列表
    public String mTitle; // 专辑标题
    public String mDescription; // 专辑描述
    public String mArtist; // 作者
    public String mArtistId; // 作者Id
    public String mAlbumId; // 歌单ID
    public String mArtistUid; // 作者用户ID
    public String mPicSmall; // 歌单封面图片
    public String mPicBig; // 歌单大图
    public String mPic1000; // 歌单大图
    public int mMusicCount; // 歌曲数
    public String mPublisher; // 专辑的发行公司
    public String mPublishTime; // 发行时间

    public Album() {
    }

    public void addItem(Music item) {
        // Needs mItems to be set first; on a new Album it is null.
        mItems.add(item);
    }

    public List<Music> getItems() {

        return mItems;
    }

    public int getTotalCount() {

        // Returns the server's "songs_total", which can differ from mItems.size().
        return mMusicCount;
    }

    public void setItems(List<Music> items) {
        mItems = items;
    }

    @Override
	public String toString() {
		return "Album [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mAlbumId=" + mAlbumId + ", mArtistUid="
				+ mArtistUid + ", mArtist=" + mArtist + ", mTitle=" + mTitle
				+ ", mArtistId=" + mArtistId + ", mMusicCount=" + mMusicCount
				+ ", mDescription=" + mDescription + ", mPublishTime="
				+ mPublishTime + ", mPicSmall=" + mPicSmall + ", mPicBig="
				+ mPicBig + ", mPublisher=" + mPublisher + ", mItems=" + mItems
				+ "]";
	}

    @Override
    public long calculateMemSize() {
        long totalSize = 0;
        totalSize += (mAlbumId == null ? 0 : mAlbumId
                .length());
        totalSize += (mArtistUid == null ? 0 : mArtistUid
                .length());
        totalSize += (mArtist == null ? 0 : mArtist.length());
        totalSize += (mTitle == null ? 0 : mTitle.length());
        totalSize += (mArtistId == null ? 0 : mArtistId
                .length());
        // The fixed 4 stands for the int mMusicCount.
        totalSize += 4;
        totalSize += (mDescription == null ? 0 : mDescription.length());
        totalSize += (mPublishTime == null ? 0 : mPublishTime.length());
        totalSize += (mPicSmall == null ? 0 : mPicSmall
                .length());
        totalSize += (mPicBig == null ? 0 : mPicBig.length());
        totalSize += (mPublisher == null ? 0 : mPublisher.length());
        
        // A null or empty list leaves only the string total.
        if (CollectionUtil.isEmpty(mItems)) {
            return totalSize;
        } else {
            
            for (Music item : mItems) {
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
        // album info is either nested under "albumInfo" or at the top level
    	JSONObject albumInfo = json.optJSONObject("albumInfo");
    	// Lets both response shapes share the field reads below.
    	if (albumInfo == null) {
    		albumInfo = json;
    	}

        mAlbumId = albumInfo.optString("album_id");
        if (mAlbumId != null) {
            // optString gives "" rather than null for an absent key, so the null check passes and
            // trim removes surrounding spaces from the id.
            mAlbumId = mAlbumId.trim();
        }
        
        mTitle = albumInfo.optString("title");
        mArtist = albumInfo.optString("author");
        mMusicCount = albumInfo.optInt("songs_total");
        mPublishTime = albumInfo.optString("publishtime");
        mPicSmall = albumInfo.optString("pic_small");
        mPicBig = albumInfo.optString("pic_big");
        mDescription = albumInfo.optString("info");
        mPublisher = albumInfo.optString("publishcompany");
        mArtistUid = albumInfo.optString("artist_ting_uid");
        mArtistId = albumInfo.optString("artist_id");
        mPic1000 = albumInfo.optString("pic_s1000");
        // The song list is looked up on the outer json, not on albumInfo, so a "songlist" nested
        // inside "albumInfo" is not read. Without the key, mItems keeps its previous value.
        if (json.has("songlist")) {
            JSONArray ja = json.optJSONArray("songlist");
            JsonListParser<Music> parser = new JsonListParser<Music>();
            setItems(parser.parseList(ja, new Music()));
        }
    }
}
