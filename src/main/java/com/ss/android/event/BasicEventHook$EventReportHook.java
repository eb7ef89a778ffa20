package com.ss.android.event;

/**
 * 事件上报工具
 */
public interface BasicEventHook$EventReportHook {
    /**
     * Takes a fully built event and delivers it.
     */
    public void report(EventWrapper event);
}
