package com.baidu.utils;

import java.util.Collection;

/**
 * The music SDK's collection checks.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * True for null and for a collection without elements.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
