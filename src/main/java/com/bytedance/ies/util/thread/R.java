package com.bytedance.ies.util.thread;

public final class R {
    public static final class string {
        public static final int hours_ago = 0x7f05009c;
        public static final int just_now = 0x7f0500a0;
        public static final int minutes_ago = 0x7f0500bf;
    }
}
