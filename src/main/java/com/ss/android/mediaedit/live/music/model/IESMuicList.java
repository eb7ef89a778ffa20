/*
 * Holds one page of songs that fastjson fills from JSON: the key songs fills iesMusics and the
 * boolean has_more fills hasMore.
 */
package com.ss.android.mediaedit.live.music.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class IESMuicList {
    @JSONField(name = "has_more")
    private boolean hasMore;
    @JSONField(name = "songs")
    private List<Music> iesMusics;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<Music> getIesMusics() {
        return iesMusics;
    }

    public void setIesMusics(List<Music> iesMusics) {
        this.iesMusics = iesMusics;
    }
}
