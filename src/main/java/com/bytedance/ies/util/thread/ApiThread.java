/*
 * Abstract base for runnable, mutually comparable tasks; its static fields hold state shared
 * across all instances.
 */
package com.bytedance.ies.util.thread;

import FenleRen.agj;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ApiThread implements Comparable<ApiThread>, Runnable {
    static final agj sSeqComparator = new agj();
    static final AtomicBoolean isUrgentThreadExist = new AtomicBoolean(false);
    private static final AtomicInteger sIdAllocator = new AtomicInteger(0);

    /**
     * Declared lowest to highest, so ordinal() grows with priority.
     */
    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }
}
