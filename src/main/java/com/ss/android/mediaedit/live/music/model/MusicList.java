/*
 * Holds one page of music that fastjson fills from JSON: music_list fills musicList, cursor fills
 * the int cursor, and has_more fills a String.
 */
package com.ss.android.mediaedit.live.music.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MusicList {
    @JSONField(name = "cursor")
    int cursor;
    @JSONField(name = "has_more")
    String hasMore;
    @JSONField(name = "music_list")
    List<Music> musicList;

    public List<Music> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<Music> musicList) {
        this.musicList = musicList;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public String getHasMore() {
        return hasMore;
    }

    public void setHasMore(String hasMore) {
        this.hasMore = hasMore;
    }
}
