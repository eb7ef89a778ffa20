package com.ss.android.event;

/**
 * 对外提供的钩子
 */
public class BasicEventHook {

    /**
     * Static slots that the host sets. Both are null until set, and setting again replaces the
     * previous hook.
     */
    private static BasicEventHook$EventReportHook mEventReportHook;
    private static BasicEventHook$StaticResHook mStaticResHook;

    public static void setEventReportHook(BasicEventHook$EventReportHook hook) {
        mEventReportHook = hook;
    }

    public static BasicEventHook$EventReportHook getEventReportHook() {
        return mEventReportHook;
    }

    public static void setStaticResHook(BasicEventHook$StaticResHook hook) {
        mStaticResHook = hook;
    }

    public static BasicEventHook$StaticResHook getStaticResHook() {
        return mStaticResHook;
    }
}
