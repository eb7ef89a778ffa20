package com.ss.android.mediaedit.live.music.model;

/**
 * One song as the music lists show and play it. What path holds depends on the type: a play URL
 * for ONLINE, the song id for BAIDU, a file for LOCAL.
 */
public class MusicModel {
    /**
     * Add new constants at the end so the ordinals of existing constants do not change.
     */
    public enum MusicType {
        LOCAL, ONLINE, BAIDU;
    }

    /**
     * In milliseconds.
     */
    private int duration;
    /**
     * The cover URL.
     */
    private String album;
    private String singer;
    private String path;
    private String name;
    private String id_str;
    private MusicType musicType;
    /**
     * Set only for BAIDU songs; SelectedMusic reads the chosen song's id, title, artist and album
     * from it.
     */
    private com.baidu.music.model.Music baiduMusicModel;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_str() {
        return id_str;
    }

    public void setId_str(String id_str) {
        this.id_str = id_str;
    }

    public MusicType getMusicType() {
        return musicType;
    }

    public void setMusicType(MusicType musicType) {
        this.musicType = musicType;
    }

    public com.baidu.music.model.Music getBaiduMusicModel() {
        return baiduMusicModel;
    }

    public void setBaiduMusicModel(com.baidu.music.model.Music baiduMusicModel) {
        this.baiduMusicModel = baiduMusicModel;
    }
}
