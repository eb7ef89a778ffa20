/*
 * Builds and reports two events for one page: page_enter when it is shown, and stay_page_pageid
 * with the time spent when it is left. Each instance holds one start time, set by a tryReportPV
 * call and consumed by the next tryReportDuration call, so calls must alternate for durations to
 * be reported. Parameters come from the page's IStatisticBehavior or from an explicit name, sub
 * tab and JSON. They also come from intent extras named by BasicEventField's lists and from the
 * previous page kept in GlobalStatManager. After a duration is reported, that page becomes the
 * previous page seen by the next page_enter.
 */
package com.ss.android.event;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件相关基础工具类
 */
public class BasicEventHelper {

    /**
     * Zero means no page_enter is awaiting its duration; a positive value is an elapsedRealtime
     * reading in milliseconds.
     */
    private long mStartTime = 0;     // 页面进入时间

    /**
     * 判断是否需要上报pv
     */
    public void tryReportPV(IStatisticBehavior eventBehavior, Activity act) {
        // A page with no id is not reported at all, and the start time is left unchanged.
        if (eventBehavior != null && !TextUtils.isEmpty(eventBehavior.getPageId())) {
            mStartTime = SystemClock.elapsedRealtime();
            EventWrapper event = new EventWrapper("page_enter", eventBehavior.getPageId()).addBatchParams(generateStableStat(eventBehavior, act));
            for (String item: BasicEventField.sMutableFields) {
                // The mutable fields hold the previous page id and sub tab stored by the last
                // duration report.
                event.addSingleParam(BasicEventField.getUnwrappedField(item), GlobalStatManager.getSpecStat(item));
            }
            // Added after the stable batch, which may already hold an intent-supplied demand id
            // under the same key.
            event.addSingleParam(BasicEventField.getUnwrappedField(BasicEventField.FIELD_DEMAND_ID), eventBehavior.getDemandId());
            event.addExtraParamsMap(eventBehavior.generateExtraParams());
            // 处理从页面跳转两边携带而来的数据(分两种一种是平铺一种是extra)
            if (act != null && act.getIntent() != null) {
                Intent intent = act.getIntent();
                // Disposed fields become flat parameters and extra fields go into the extra map;
                // both are read from the intent by their wrapped key.
                for (String item: BasicEventField.sDisposedFields) {
                    event.addSingleParam(BasicEventField.getUnwrappedField(item), intent.getStringExtra(item));
                }
                for (String item: BasicEventField.sDisposeExtraFields) {
                    event.addExtraParamsMap(BasicEventField.getUnwrappedField(item), intent.getStringExtra(item));
                }
            }
            event.report();
            // The page becomes current only after its page_enter has been sent.
            GlobalStatManager.updateCurPageId(eventBehavior.getPageId());
        }
    }

    /**
     * 判断是否需要上报page_duration
     */
    public void tryReportDuration(IStatisticBehavior eventBehavior, Activity act) {
        if (!TextUtils.isEmpty(eventBehavior.getPageId())) {
            long stayTime = SystemClock.elapsedRealtime();
            // Requires a pending start: with a start at 10000 ms and now at 12500 ms, the reported
            // stay is 2500 ms. A second pause without a new resume finds zero and reports nothing.
            if (mStartTime != 0 && stayTime > mStartTime) {
                EventWrapper event = new EventWrapper("stay_page_pageid", eventBehavior.getPageId()).addBatchParams(generateStableStat(eventBehavior, act));
                for (String item: BasicEventField.sMutableFields) {
                    event.addSingleParam(BasicEventField.getUnwrappedField(item), GlobalStatManager.getSpecStat(item));
                }
                event.addSingleParam(BasicEventField.getUnwrappedField(BasicEventField.FIELD_DEMAND_ID), eventBehavior.getDemandId());
                event.setStayTime(stayTime - mStartTime);
                event.addExtraParamsMap(eventBehavior.generateExtraParams());
                // 处理从页面跳转两边携带而来的数据(分两种一种是平铺一种是extra)
                if (act != null && act.getIntent() != null) {
                    Intent intent = act.getIntent();
                    for (String item: BasicEventField.sDisposedFields) {
                        event.addSingleParam(BasicEventField.getUnwrappedField(item), intent.getStringExtra(item));
                        // 上报后清理掉
                        intent.putExtra(item, "");
                    }
                    for (String item: BasicEventField.sDisposeExtraFields) {
                        event.addExtraParamsMap(BasicEventField.getUnwrappedField(item), intent.getStringExtra(item));
                        // 上报后清理掉
                        intent.putExtra(item, "");
                    }
                }
                event.report();
                // Order matters: the previous-page stats are overwritten only after they have been
                // read into this event.
                updateMutableStat(eventBehavior);
                mStartTime = 0;
            }
        }
    }

    /**
     * 按页面id和子Tab上报pv
     */
    public void tryReportPV(String name, String value, JSONObject extral) {
        // Variant for pages without an IStatisticBehavior. name is the page id and value is the
        // sub tab, which also becomes the current sub tab.
        if (!TextUtils.isEmpty(name)) {
            mStartTime = SystemClock.elapsedRealtime();
            EventWrapper event = new EventWrapper("page_enter", name);
            event.addSingleParam(BasicEventField.getUnwrappedField(BasicEventField.FIELD_SUB_TAB), value);
            GlobalStatManager.updateCurSubTab(value);
            for (String item: BasicEventField.sMutableFields) {
                event.addSingleParam(BasicEventField.getUnwrappedField(item), GlobalStatManager.getSpecStat(item));
            }
            if (extral != null) {
                try {
                    Iterator<String> iterator = extral.keys();
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Each JSON entry becomes a flat parameter. A JSONException stops
                            // copying the remaining keys, but the event is still reported.
                            event.addSingleParam(key, extral.getString(key));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            event.report();
            GlobalStatManager.updateCurPageId(name);
        }
    }

    public void tryReportDuration(String name, String value, JSONObject extral) {
        if (!TextUtils.isEmpty(name)) {
            long stayTime = SystemClock.elapsedRealtime();
            // Same pending-start rule as the behavior-based tryReportDuration.
            if (mStartTime != 0 && stayTime > mStartTime) {
                EventWrapper event = new EventWrapper("stay_page_pageid", name);
                event.addSingleParam(BasicEventField.getUnwrappedField(BasicEventField.FIELD_SUB_TAB), value);
                event.setStayTime(stayTime - mStartTime);
                for (String item: BasicEventField.sMutableFields) {
                    event.addSingleParam(BasicEventField.getUnwrappedField(item), GlobalStatManager.getSpecStat(item));
                }
                if (extral != null) {
                    try {
                        Iterator<String> iterator = extral.keys();
                        if (iterator != null) {
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                String extraValue = extral.getString(key);
                                // A stay_time key in extral overrides the measured duration. A
                                // value that does not parse as a long keeps the measured duration.
                                if (!TextUtils.isEmpty(key) && key.equals(BasicEventField.FIELD_STAY_TIME)) {
                                    try {
                                        event.setStayTime(Long.parseLong(extraValue));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    event.addSingleParam(key, extraValue);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                event.report();
                // Same previous-page update as updateMutableStat, using the explicit name and sub
                // tab.
                for (String item: BasicEventField.sMutableFields) {
                    GlobalStatManager.removeSpecStat(item);
                }
                GlobalStatManager.updateSpecStat(BasicEventField.FIELD_PRE_PAGE_ID, name);
                GlobalStatManager.updateSpecStat(BasicEventField.FIELD_PRE_SUB_TAB, value);
                mStartTime = 0;
            }
        }
    }

    /**
     * Returns null when the page id is empty; both callers check the id first. The sub tab comes
     * from the behavior and is also stored as the current sub tab. Other stable fields come from
     * intent extras under their wrapped key, so an extra "field_group_id" = "123" becomes
     * "group_id" = "123". Empty values are left out.
     */
    private HashMap<String, String> generateStableStat(IStatisticBehavior eventBehavior, Activity act) {
        HashMap<String, String> stat = null;
        if (!TextUtils.isEmpty(eventBehavior.getPageId())) {
            boolean isIntentNull = act == null || act.getIntent() == null;
            stat = new HashMap<>(BasicEventField.sStableFields.size());
            for (String item: BasicEventField.sStableFields) {
                String value = null;
                if (item.equals(BasicEventField.FIELD_SUB_TAB)) {
                    value = eventBehavior.getSubTab();
                    if (TextUtils.isEmpty(value)) {
                        GlobalStatManager.updateCurSubTab("");
                    } else {
                        GlobalStatManager.updateCurSubTab(value);
                    }
                } else {
                    if (!isIntentNull) {
                        value = act.getIntent().getStringExtra(item);
                    }
                }
                if (!TextUtils.isEmpty(value)) {
                    stat.put(BasicEventField.getUnwrappedField(item), value);
                }
            }
        }
        return stat;
    }

    private void updateMutableStat(IStatisticBehavior eventBehavior) {
        for (String item: BasicEventField.sMutableFields) {
            GlobalStatManager.removeSpecStat(item);
        }
        // Falls back to this helper's simple class name when the page id is empty.
        GlobalStatManager.updateSpecStat(BasicEventField.FIELD_PRE_PAGE_ID, TextUtils.isEmpty(eventBehavior.getPageId()) ? this.getClass().getSimpleName() : eventBehavior.getPageId());
        GlobalStatManager.updateSpecStat(BasicEventField.FIELD_PRE_SUB_TAB, eventBehavior.getSubTab());
    }
}
