package com.baidu.music.model;

import org.json.JSONObject;

/**
 * One file of a song as the song-info reply lists it under songurl.url (or bitrate): where to
 * fetch it and its size (bytes), bitrate (kbit/s), duration (seconds) and extension, plus the
 * third-party page that shows it.
 */
public class MusicFile extends BaseObject {

    public String mFileLink;
    public String mFileSize;
    public String mFileBitrate;
    public String mFileDuration;
    public String mFileExt;
    public String mShowLink;

    @Override
    protected void parse(JSONObject json) {
        mFileLink = json.optString("link");
        mFileSize = json.optString("size");
        mFileBitrate = json.optString("bitrate");
        mFileDuration = json.optString("duration");
        mFileExt = json.optString("ext");
        mShowLink = json.optString("show_link");
    }

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        for (String value : new String[]{mFileLink, mFileSize, mFileBitrate, mFileDuration, mFileExt, mShowLink}) {
            memSize += value == null ? 0 : value.length();
        }
        return memSize;
    }

    @Override
    public String toString() {
        return "MusicFile [mFileLink=" + mFileLink + ", mFileSize=" + mFileSize + ", mFileBitrate=" + mFileBitrate
                + ", mFileDuration=" + mFileDuration + ", mFileExt=" + mFileExt + ", mShowLink=" + mShowLink + "]";
    }
}
