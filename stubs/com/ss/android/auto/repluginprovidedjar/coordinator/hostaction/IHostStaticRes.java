// Stand-in for the host app's in-memory object store shared with plugins.
package com.ss.android.auto.repluginprovidedjar.coordinator.hostaction;

public interface IHostStaticRes {
    void put(Object key, Object value);

    Object get(Object key);

    void remove(Object key);
}
