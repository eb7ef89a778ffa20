package com.ss.android.mediabasic.event;

/**
 * Posted when the music picker switches tabs or opens search: every song list stops its preview
 * and clears its selection.
 */
public class MusicChooseEvent {
}
