package com.ss.android.event;

/**
 * 普通静态资源的增删改,方便获取用
 */
public interface BasicEventHook$StaticResHook {

    /**
     * A key-value store supplied by the host. Behaviour on missing keys is up to the
     * implementation.
     */
    void put(Object key, Object value);
    Object get(Object object);
    void remove(Object key);
}
