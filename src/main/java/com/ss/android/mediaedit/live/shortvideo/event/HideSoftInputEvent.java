package com.ss.android.mediaedit.live.shortvideo.event;

/**
 * 隐藏键盘
 */

public class HideSoftInputEvent {
}
