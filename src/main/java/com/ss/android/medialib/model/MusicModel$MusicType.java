package com.ss.android.medialib.model;

/**
 * Add new constants at the end so the ordinals of existing constants do not change.
 */
public enum MusicModel$MusicType {
    LOCAL, ONLINE, BAIDU;
}
