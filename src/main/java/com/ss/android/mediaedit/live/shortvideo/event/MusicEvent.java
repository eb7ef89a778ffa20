/*
 * Carries a music name and its int type, both set by the constructor.
 */
package com.ss.android.mediaedit.live.shortvideo.event;

public class MusicEvent {
    public String musicName;

    public int musicType;

    public MusicEvent(String musicName, int musicType) {
        this.musicName = musicName;
        this.musicType = musicType;
    }
}
