/*
 * Static registry from a class's canonical name to its page id, filled by injectMapping and read
 * by getPageId.
 */
package com.ss.android.event;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PageMapping {

    private static HashMap<String, String> sMapping = new HashMap<String, String>();

    public static void injectMapping(HashMap<String, String> mapping){
        if(mapping != null && !mapping.isEmpty()){
            for(Map.Entry<String, String> entry : mapping.entrySet()){
                // Merges into the existing map; a repeated name takes the newer id.
                sMapping.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static String getPageId(String canonicalName){
        return (TextUtils.isEmpty(canonicalName) ? null : sMapping.get(canonicalName));
    }
}
