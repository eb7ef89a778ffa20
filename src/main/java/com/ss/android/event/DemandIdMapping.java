/*
 * Keeps a static key-to-demand-id map. injectMapping merges entries, so a repeated key takes the
 * newest value, and null or empty input changes nothing. getDemandId returns null for an empty key
 * or a key never injected.
 */
package com.ss.android.event;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * demandId映射类,用于上报时对某些相关demandId做映射处理
 */
public class DemandIdMapping {

    private static HashMap<String, String> sMapping = new HashMap<>();

    public static void injectMapping(HashMap<String, String> mapping) {
        if (mapping != null && !mapping.isEmpty()) {
            Iterator iter = mapping.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                sMapping.put((String)entry.getKey(), (String)entry.getValue());
            }
        }
    }

    public static String getDemandId(String key) {
        return TextUtils.isEmpty(key) ? null : sMapping.get(key);
    }
}
