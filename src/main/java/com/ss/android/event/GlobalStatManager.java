/*
 * Keeps shared page-tracking state, such as the current and previous page id and sub tab, in the
 * FakeStaticRes store under string keys. Every read casts the result to String, so values stored
 * under these keys must be Strings.
 */
package com.ss.android.event;

import android.text.TextUtils;

public class GlobalStatManager {

    public static void removeSpecStat(String key){
        if(!TextUtils.isEmpty(key)){
            FakeStaticRes.remove(key);
        }
    }

    public static void updateSpecStat(String key, String value){
        if(!TextUtils.isEmpty(key)){
            // An empty value deletes the entry instead of storing it, so a key is never kept with
            // an empty value.
            if(TextUtils.isEmpty(value)){
                FakeStaticRes.remove(key);
            }else{
                FakeStaticRes.put(key, value);
            }
        }
    }

    public static String getSpecStat(String key){
        if(!TextUtils.isEmpty(key)){
            return (String)FakeStaticRes.get(key);
        }else{
            return null;
        }
    }

    public static String getPrePageId(){
        String result = (String)FakeStaticRes.get(BasicEventField.FIELD_PRE_PAGE_ID);
        // Null or empty results become an empty string, so this never returns null.
        if(TextUtils.isEmpty(result)){
            result = "";
        }
        return result;
    }

    public static String getPreSubTab(){
        String result = (String)FakeStaticRes.get(BasicEventField.FIELD_PRE_SUB_TAB);
        if(TextUtils.isEmpty(result)){
            result = "";
        }
        return result;
    }

    public static void updateCurPageId(String pageId){
        // Stored as given, null included; unlike updateSpecStat, there is no emptiness check.
        FakeStaticRes.put("cur_page_id", pageId);
    }

    public static String getCurPageId(){
        return (String)FakeStaticRes.get("cur_page_id");
    }

    public static void updateCurSubTab(String subTab) {
        FakeStaticRes.put("cur_sub_tab", subTab);
    }

    public static String getCurSubTab(){
        return (String)FakeStaticRes.get("cur_sub_tab");
    }
}
