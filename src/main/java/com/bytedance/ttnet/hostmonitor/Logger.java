/*
 * Nests a public enum of four levels, ordered from DEBUG up to OFF.
 */
package com.bytedance.ttnet.hostmonitor;

public class Logger {
    /**
     * 日志级别
     */
    public enum LogLevel {
        DEBUG, INFO, ERROR, OFF
    }
}
