/*
 * Holds one song's metadata and its playable files, filled by parse from a song JSON response and
 * sized by calculateMemSize. parse first collects MusicFile entries from the "songurl" or
 * "bitrate" sections into mMusicFiles. It then reads the descriptive fields from a nested
 * "songinfo" or "content" object when one exists, else from the root. Identity for equals,
 * hashCode and isValid rests only on mId. The public fields are written directly by parse and may
 * also be set by callers.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;
import FenleRen.LogUtil;

import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Music extends BaseObject implements Cloneable {

    /**
     * Starts as an empty list in the constructor, but setItems and parse can swap in whatever list
     * JsonListParser.parseList returns.
     */
    private List<MusicFile> mMusicFiles;
    public String mVersion;
    public String mId;
    public String mLrcLink;
    public String mPicBig;
    public String mPicSmall;
    public String mUid;
    public String bitrate;// music bitRate
    // info
    public String mTitle;
    public String mArtist;
    public String mArtistId;
    public String mAlbumId;
    public String mAlbumNo;// the number in album
    public String mAlbumTitle;
    public String mLanguage;
    public String mCountry;
    public String mCompose;
    public String mPublishTime;// publish time
    public String mFileDuration;
    public String mCopyType;
    public String mLyricist;// songwriting : lyricist
    public String mArea;
    public String mDescription;
    public String mAutoId;
    public String mUpdateDate;
    public String mIsNew;
    public String mRank;
    public String mResouceType;
    public String mRelateStatus;
    public String mPicHuge;
    public String mPicPremium;

    /**
     * parse always sets this: the comma-separated "all_rate" values, or the single entry "128"
     * when that key is empty.
     */
    public ArrayList<String> bitrates;

    /**
     * Creation time in milliseconds, set once in the constructor.
     */
    public long timeStamp;

    /**
     * Appends to whichever list mMusicFiles currently references, including one installed by
     * setItems.
     */
    public void addItem(MusicFile item) {
        mMusicFiles.add(item);
    }

    public List<MusicFile> getItems() {
        return mMusicFiles;
    }

    /**
     * Creating mMusicFiles here lets addItem and the bitrate-object branch of parse append before
     * any setItems call.
     */
    public Music() {
        timeStamp = System.currentTimeMillis();
        LogUtil.info("BaiduMTJ", "Music() ...timeStamp = " + timeStamp);
        mMusicFiles = new ArrayList<MusicFile>();
    }

    public void setItems(List<MusicFile> items) {
        mMusicFiles = items;
    }

    @Override
    public String toString() {
        return "Music [mErrorCode=" + mErrorCode + ", mErrorDescription=" + mErrorDescription + ", mSongId=" + mId
                + ", mLrcLink=" + mLrcLink
                + ", mPicBig=" + mPicBig + ", mPicSmall=" + mPicSmall + ", mUid="
                + mUid + ", mTitle=" + mTitle + ", mArtist=" + mArtist + ", mArtistId=" + mArtistId
                + ", mAlbumId=" + mAlbumId + ", mAlbumNo=" + mAlbumNo + ", mAlbumTitle="
                + mAlbumTitle + ", mLanguage=" + mLanguage + ", mCountry=" + mCountry + ", mCompose="
                + mCompose + ", mPublishTime=" + mPublishTime + ", mFileDuration=" + mFileDuration
                + ", mCopyType=" + mCopyType + ", mSongWriting=" + mLyricist + ", mArea=" + mArea
                + ", mVersion=" + mVersion + ", mDescription=" + mDescription + ", mAutoId="
                + mAutoId + ", mUpdateDate=" + mUpdateDate + ", mIsNew=" + mIsNew + ", mRank="
                + mRank + ", mResouceType=" + mResouceType + ", mRelateStatus=" + mRelateStatus
                + ", mMusicFiles=" + mMusicFiles + "]";
    }

    @Override
    public long calculateMemSize() {
        long memSize = 0;

        memSize += mId == null ? 0 : mId.length();
        memSize += mLrcLink == null ? 0 : mLrcLink.length();
        memSize += mPicBig == null ? 0 : mPicBig.length();
        memSize += mPicSmall == null ? 0 : mPicSmall.length();
        memSize += mUid == null ? 0 : mUid.length();
        memSize += mTitle == null ? 0 : mTitle.length();
        memSize += mArtist == null ? 0 : mArtist.length();
        memSize += mArtistId == null ? 0 : mArtistId.length();
        memSize += mAlbumId == null ? 0 : mAlbumId.length();
        memSize += mAlbumNo == null ? 0 : mAlbumNo.length();
        memSize += mAlbumTitle == null ? 0 : mAlbumTitle.length();
        memSize += mLanguage == null ? 0 : mLanguage.length();
        memSize += mCountry == null ? 0 : mCountry.length();
        memSize += mCompose == null ? 0 : mCompose.length();
        memSize += mPublishTime == null ? 0 : mPublishTime.length();
        memSize += mFileDuration == null ? 0 : mFileDuration.length();
        memSize += mCopyType == null ? 0 : mCopyType.length();
        memSize += mLyricist == null ? 0 : mLyricist.length();
        memSize += mArea == null ? 0 : mArea.length();
        memSize += mVersion == null ? 0 : mVersion.length();
        memSize += mDescription == null ? 0 : mDescription.length();
        memSize += mAutoId == null ? 0 : mAutoId.length();
        memSize += mUpdateDate == null ? 0 : mUpdateDate.length();
        memSize += mIsNew == null ? 0 : mIsNew.length();
        memSize += mRank == null ? 0 : mRank.length();
        memSize += mResouceType == null ? 0 : mResouceType.length();
        memSize += mRelateStatus == null ? 0 : mRelateStatus.length();

        if (!CollectionUtil.isEmpty(mMusicFiles)) {
            for (MusicFile music : mMusicFiles) {
                if (music != null) {
                    memSize += music.calculateMemSize();
                }
            }
        }
        return memSize;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    protected void parse(JSONObject __json) {

        // The "songurl" object's "url" array, possibly null when "songurl" is not an object,
        // replaces any earlier file list.
        if (__json.has("songurl")) {
            JSONObject url_json = __json.optJSONObject("songurl");
            JSONArray url_item_array = null;
            if (url_json != null) {
                url_item_array = url_json.optJSONArray("url");
            }

            new JsonListParser<>();
            List<MusicFile> filelist = JsonListParser.parseList(url_item_array, new MusicFile());
            setItems(filelist);
        }
        // A "bitrate" object becomes one extra MusicFile appended to the list. A "bitrate" array
        // instead replaces the list, including files just taken from "songurl".
        if (__json.has("bitrate")) {
            JSONObject bitrate_json = __json.optJSONObject("bitrate");
            if (bitrate_json == null) {
                JSONArray bitrate_item_array = __json.optJSONArray("bitrate");
                new JsonListParser<>();
                List<MusicFile> filelist = JsonListParser.parseList(bitrate_item_array, new MusicFile());
                setItems(filelist);
            } else {
                MusicFile file = new MusicFile();
                file.parse(bitrate_json);
                addItem(file);
            }
        }
        // The remaining fields come from "songinfo", else "content", else the root object itself.
        JSONObject __json_content = __json.optJSONObject("songinfo");
        if (__json_content == null)
            __json_content = __json.optJSONObject("content");

        if (__json_content != null) {
            __json = __json_content;
        }

        // org.json's optString yields "" for a missing key, which is why each fallback is guarded
        // by TextUtil.isEmpty. The fallbacks are song_id then songid; artist_name, author, artist;
        // pic_big then pic_s500; versions then version.
        mId = __json.optString("song_id");
        if (TextUtil.isEmpty(mId)) {
            mId = __json.optString("songid");
        }
        mTitle = __json.optString("title");
        // Because filterEmTag returns null for empty input, a missing title, artist or album title
        // ends up null rather than "".
        mTitle = filterEmTag(mTitle);
        mArtist = __json.optString("artist_name");
        if (TextUtil.isEmpty(mArtist)) {
            mArtist = __json.optString("author");
        }
        if (TextUtil.isEmpty(mArtist)) {
            mArtist = __json.optString("artist");
        }
        mArtist = filterEmTag(mArtist);

        mUid = __json.optString("ting_uid");
        mArtistId = __json.optString("artist_id");
        mAlbumId = __json.optString("album_id");
        mLrcLink = __json.optString("lrclink");
        mAlbumTitle = __json.optString("album_title");
        mAlbumTitle = filterEmTag(mAlbumTitle);
        mLanguage = __json.optString("language");

        mPicBig = __json.optString("pic_big");
        mPicPremium = __json.optString("pic_premium");
        mPicHuge = __json.optString("pic_huge");

        if (TextUtil.isEmpty(mPicBig)) {
            mPicBig = __json.optString("pic_s500");
        }
        mPicSmall = __json.optString("pic_small");
        mCountry = __json.optString("country");
        mCompose = __json.optString("compose");
        mLyricist = __json.optString("songwriting");
        mArea = __json.optString("area");
        mPublishTime = __json.optString("publishtime");

        mFileDuration = __json.optString("file_duration");
        mAlbumNo = __json.optString("album_no");
        mVersion = __json.optString("versions");
        if (TextUtil.isEmpty(mVersion)) {
            mVersion = __json.optString("version");
        }
        mDescription = __json.optString("song_desc");
        mCopyType = __json.optString("copy_type");

        mAutoId = __json.optString("auto_id");
        mUpdateDate = __json.optString("update_date");
        mIsNew = __json.optString("is_new");
        mRank = __json.optString("rank_change");
        mResouceType = __json.optString("resource_type");
        mRelateStatus = __json.optString("relate_status");

        String all_rate = __json.optString("all_rate");

        LogUtil.debug("music", " bitrates = " + all_rate);

        // For example, "128,320,flac" gives ["128", "320", "flac"]; pieces are not trimmed, so
        // "128, 320" keeps " 320" with its space.
        if (!TextUtil.isEmpty(all_rate)) {
            ArrayList<String> all_rate_list = new ArrayList<String>();
            String rate[] = all_rate.split(",");
            for (String item : rate) {
                all_rate_list.add(item);
            }
            bitrates = all_rate_list;
        } else {
            bitrates = new ArrayList<String>();
            bitrates.add("128");
        }
    }

    /**
     * Removes emphasis tags, for example "<em>Love</em> Song" becomes "Love Song". The pattern
     * "<.em>" also strips any single character between "<" and "em>".
     */
    private String filterEmTag(String str) {
        if (TextUtil.isEmpty(str))
            return null;
        return str.replaceAll("(<.em>)|(<em>)|(</em>)", "");
    }

    /**
     * A song counts as valid once parse or a caller has given it a non-empty id.
     */
    public boolean isValid() {
        return !TextUtil.isEmpty(mId);
    }

    /**
     * Only positive ids pass; 0 and negative values are rejected.
     */
    public static boolean isValidId(long id) {
        return id > 0;
    }

    @Override
    public boolean equals(Object o) {
        boolean b = false;
        if (o instanceof Music) {
            if (mId != null) {
                Music music = (Music) o;
                b = mId.equals(music.mId);
            }
        }
        return b;
    }

    @Override
    public int hashCode() {
        return mId == null ? 0 : mId.hashCode();
    }

}
