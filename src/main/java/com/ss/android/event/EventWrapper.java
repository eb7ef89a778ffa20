/*
 * Builds one analytics event from a name, an optional page id and a JSON object of parameters
 * filled through chained add calls. Extra parameters are held apart in a map until report. At that
 * point report stamps page_id, folds the map into a single JSON-string field and passes the
 * wrapper to the registered report hook. Without a hook, report sends nothing.
 */
package com.ss.android.event;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EventWrapper {

    public static final String EVENT_NAME_PAGE_ENTER = "page_enter";

    public static final String EVENT_NAME_DURATION = "stay_page_pageid";
    
    private String mEventName;

    private JSONObject mJsonObject;

    private Map<String,String> mExtraParamMap = new HashMap<String, String>();

    private String mPageId;

    /**
     * 必须传事件名称, pageId可选, 如果pageId为null, 则上报数据上不会传page_id 字段
     * @param name 事件名称
     * @param pageId 页面标识符
     */
    public EventWrapper(String name, String pageId){
        // With an empty name nothing is stored, so getEventName and getParamJson return null.
        if(!TextUtils.isEmpty(name)){
            this.mEventName = name;
            this.mPageId = pageId;
            mJsonObject = new JSONObject();
        }
    }

    /**
     * 设置单个数据
     */
    public EventWrapper addSingleParam(String key, String val){
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)){
            set(key, val);
        }
        return this;
    }

    /**
     * 批量设置参数
     */
    public EventWrapper addBatchParams(HashMap<String, String> map){
        if(map != null && !map.isEmpty()){
            Set<String> keys = map.keySet();
            for(String s : keys){
                // An entry with an empty key or value is skipped on its own; the remaining entries
                // are still added.
                if(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(map.get(s))){
                    set(s, map.get(s));
                }
            }
        }
        return this;
    }

    /**
     * 单个额外参数, 该额外参数会转换成JSON格式, 上传Event属性中的一个字段"extra_params"
     */
    public EventWrapper addExtraParamsMap(String key, String val){
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)){
            mExtraParamMap.put(key, val);
        }
        return this;
    }

    /**
     * 批量额外参数, 该额外参数会转换成JSON格式, 上传Event属性中的一个字段"extra_params"
     */
    public EventWrapper addExtraParamsMap(HashMap<String, String> map){
        if(map != null && !map.isEmpty()){
            for(Map.Entry<String, String> entry : map.entrySet()){
                // Unlike the single-entry overload, entries are copied without an emptiness check,
                // and a repeated key replaces the earlier value.
                mExtraParamMap.put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * 设置停留时间
     */
    public EventWrapper setStayTime(long time){
        // Zero or negative times are ignored and stay_time stays absent; a positive value is
        // stored as a long.
        if(time > 0){
            set("stay_time", time);
        }
        return this;
    }

    /**
     * Shared write path: a repeated key overwrites the earlier value, and a JSONException from put
     * is printed instead of thrown.
     */
    private void set(String key, Object object){
        if(key != null && object != null){
            try {
                mJsonObject.put(key, object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getEventName(){
        return mEventName;
    }

    public JSONObject getParamJson(){
        return mJsonObject;
    }

    public void report(){
        // page_id is added only here, so it is absent when the id is empty; calling report again
        // overwrites the same keys.
        if(!TextUtils.isEmpty(mPageId)){
            set("page_id", mPageId);
        }
        if(mExtraParamMap != null && !mExtraParamMap.isEmpty()){
            try {
                // The map becomes one string value: for example, a map of a to 1 is stored as the
                // text {"a":"1"} under extra_params, not as a nested object.
                JSONObject jsonObject = new JSONObject(mExtraParamMap);
                set("extra_params", jsonObject.toString());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        BasicEventHook.EventReportHook eventReportHook =  BasicEventHook.getEventReportHook();
        if(eventReportHook != null){
            eventReportHook.report(this);
        }
    }
}
