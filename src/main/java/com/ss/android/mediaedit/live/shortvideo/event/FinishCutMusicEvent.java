package com.ss.android.mediaedit.live.shortvideo.event;

/**
 * Posted by CutMusicActivity when the start is chosen; the music picker returns it to its caller.
 */
public class FinishCutMusicEvent {
    /**
     * The local music file.
     */
    public String a;
    /**
     * The cover URL.
     */
    public String b;
    /**
     * The song name.
     */
    public String c;
    /**
     * The singer.
     */
    public String d;
    /**
     * The chosen start, in milliseconds.
     */
    public int e;

    public FinishCutMusicEvent(String path, int start, String pic, String name, String singer) {
        this.a = path;
        this.e = start;
        this.b = pic;
        this.c = name;
        this.d = singer;
    }
}
