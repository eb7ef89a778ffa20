/*
 * Describes one playlist and its songs, parsed from the "result" object of a playlist response.
 * parse reads the identifiers, counts, titles, picture links, size, url and description, then
 * builds Music entries from "result.content". calculateMemSize adds a fixed cost for the four int
 * fields to the string lengths and song sizes.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistMusicList extends BaseObject {
    private String mListid;
    /**
     * The counters and the picture width and height are parsed from strings; an empty value gives
     * 0.
     */
    private int mListenum;
    private int mCollectnum;
    private String mTitle;
    private String mPic_300;
    private String mTag;
    private String mPic_w300;

    public String getListid() {
        return mListid;
    }

    public void setListid(String listid) {
        this.mListid = listid;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    private int mHeight;

    public int getListenum() {
        return mListenum;
    }

    public void setListenum(int listenum) {
        this.mListenum = listenum;
    }

    public int getCollectnum() {
        return mCollectnum;
    }

    public void setCollectnum(int collectnum) {
        this.mCollectnum = collectnum;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getPic_300() {
        return mPic_300;
    }

    public void setPic_300(String pic300) {
        this.mPic_300 = pic300;
    }

    public String getPic_w300() {
        return mPic_w300;
    }

    public void setPic_w300(String pic_w300) {
        this.mPic_w300 = pic_w300;
    }

    private int mWidth;
    private String mUrl;
    private List<Music> mItems;

    public String getDesc() {
        return mDesc;
    }

    private String mDesc;

    public List<Music> getItems() {
        return mItems;
    }

    public void setItems(List<Music> items) {
        this.mItems = items;
    }

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        // Sixteen units cover the four ints: mListenum, mCollectnum, mWidth and mHeight.
        memSize += 4 * 4;
        memSize += mTitle == null ? 0 : mTitle.length();
        memSize += mListid == null ? 0 : mListid.length();
        memSize += mPic_300 == null ? 0 : mPic_300.length();
        memSize += mTag == null ? 0 : mTag.length();
        memSize += mPic_w300 == null ? 0 : mPic_w300.length();
        memSize += mUrl == null ? 0 : mUrl.length();
        memSize += mDesc == null ? 0 : mDesc.length();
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
    public String toString() {
        return "MusicList [mErrorCode=" + mErrorCode + ", mErrorDescription=" + mErrorDescription
                + ", mListid=" + mListid + ", mListenum=" + mListenum + ", mCollectnum="
                + mCollectnum + ", mTitle=" + mTitle + ", mPic_300=" + mPic_300 + ", mTag=" + mTag
                + ", mPic_w300=" + mPic_w300 + ", mWidth=" + mWidth + ", mUrl=" + mUrl
                + ", mItems=" + mItems + ", mHeight=" + mHeight + ", mDesc=" + mDesc + "]";
    }

    @Override
    protected void parse(JSONObject __json) {
        try {
            JSONObject result = null;
            // Without a "result" object the JSONException is caught and nothing is set. Fields are
            // assigned in order, so a later failure leaves the earlier ones filled.
            result = __json.getJSONObject("result");
            mListid = result.optString("listid");

            // Each numeric field is fetched twice with optString, once for the emptiness test and
            // once to parse. A non-numeric value throws NumberFormatException, which the
            // JSONException catch does not handle.
            mListenum = TextUtil.isEmpty(result.optString("listenum")) ? 0 : Integer.parseInt(result.optString("listenum"));
            mCollectnum = TextUtil.isEmpty(result.optString("collectnum")) ? 0 : Integer.parseInt(result.optString("collectnum"));
            mTitle = result.optString("title");
            mPic_300 = result.optString("pic_300");
            mTag = result.optString("tag");
            mPic_w300 = result.optString("pic_w300");
            mWidth = TextUtil.isEmpty(result.optString("width")) ? 0 : Integer.parseInt(result.optString("width"));
            mHeight = TextUtil.isEmpty(result.optString("height")) ? 0 : Integer.parseInt(result.optString("height"));
            mUrl = result.optString("url");
            mDesc = result.optString("desc");

            JSONArray item_array = null;
            // A missing "content" array is passed on to parseList as null.
            item_array = result.optJSONArray("content");

            new JsonListParser<>();
            List<Music> musiclist = JsonListParser.parseList(item_array, new Music());
            setItems(musiclist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
