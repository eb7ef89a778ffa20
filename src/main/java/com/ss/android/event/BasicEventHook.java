/*
 * Holds two process-wide hooks supplied by the host: one receives each finished EventWrapper for
 * reporting, and one stores shared objects. Setters replace any earlier hook, and getters return
 * null until a hook is set.
 */
package com.ss.android.event;

/**
 * 对外提供的钩子
 */
public class BasicEventHook {

    /**
     * 事件上报工具
     */
    public interface EventReportHook {
        public void report(EventWrapper event);
    }

    /**
     * 普通静态资源的增删改,方便获取用
     */
    public interface StaticResHook {

        void put(Object key, Object value);
        Object get(Object object);
        void remove(Object key);
    }

    private static EventReportHook mEventReportHook;
    private static StaticResHook mStaticResHook;

    public static void setEventReportHook(EventReportHook hook) {
        mEventReportHook = hook;
    }

    public static EventReportHook getEventReportHook() {
        return mEventReportHook;
    }

    public static void setStaticResHook(StaticResHook hook) {
        mStaticResHook = hook;
    }

    public static StaticResHook getStaticResHook() {
        return mStaticResHook;
    }
}
