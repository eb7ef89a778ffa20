/*
 * Field-for-field holder of a song reply: fastjson writes each annotated field from the JSON key
 * named in its JSONField, and the getters and setters pass values through unchanged, with no
 * checks or conversion.
 */
package com.ss.android.mediaedit.live.music.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A song as the music API sends it. duration is in seconds. source 4 marks a song of the bundled
 * music SDK, whose id is in extra's meta.song_id; songId is filled by the client from there.
 */
public class Music {
    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "music_name")
    private String musicName;
    @JSONField(name = "author_name")
    private String authorName;
    /**
     * Seconds, unlike MusicModel's milliseconds, so a 30 here corresponds to 30000 there.
     */
    @JSONField(name = "duration")
    private int duration;
    @JSONField(name = "source")
    private int source;
    /**
     * Both URL fields wrap a list rather than one string, so a missing or empty url_list leaves no
     * usable link.
     */
    @JSONField(name = "cover_medium")
    private UrlModel coverMedium;
    @JSONField(name = "play_url")
    private UrlModel playUrl;
    /**
     * Kept as the raw string; this class does not read the meta.song_id inside it.
     */
    @JSONField(name = "extra")
    private String extra;
    /**
     * Has no JSONField annotation; unlike the fields above, it is not tied to a named key of the
     * reply.
     */
    private String songId;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public UrlModel getCoverMedium() {
        return coverMedium;
    }

    public void setCoverMedium(UrlModel coverMedium) {
        this.coverMedium = coverMedium;
    }

    public UrlModel getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(UrlModel playUrl) {
        this.playUrl = playUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }
}
