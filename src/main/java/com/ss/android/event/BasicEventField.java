/*
 * Defines the keys used for event parameters and groups them by where their values come from. Most
 * keys carry the "field_" prefix added by wrapField. They are looked up in that form in intents
 * and global stats, and reported with the prefix removed by getUnwrappedField. The four static
 * lists, filled once when the class loads, tell BasicEventHelper which keys to copy from the
 * intent, from global state, or into the extra parameters.
 */
package com.ss.android.event;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件相关自定义key
 */
public class BasicEventField {

    /**
     * Not wrapped, so it matches a raw key in extra JSON; getUnwrappedField returns null for it.
     */
    public static final String FIELD_STAY_TIME             = "stay_time";
    public static final String FIELD_BRAND_NAME            = wrapField("brand_name");   // 品牌名
    public static final String FIELD_SERIES_NAME           = wrapField("car_series_name"); // 车系名
    public static final String FIELD_SERIES_ID             = wrapField("car_series_id"); // 车系id
    public static final String FIELD_SUB_TAB               = wrapField("sub_tab"); // 当前子Tab名
    public static final String FIELD_GROUP_ID              = wrapField("group_id");
    public static final String FIELD_GROUP_TYPE            = wrapField("group_type");
    public static final String FILED_URL                   = wrapField("url"); // url
    public static final String FIELD_DEMAND_ID             = wrapField("__demandId__");
    public static final String FIELD_PRE_PAGE_ID           = wrapField("pre_page_id");
    public static final String FIELD_PRE_SUB_TAB           = wrapField("pre_sub_tab");
    public static final String FIELD_PRE_PAGE_POSITION     = wrapField("pre_page_position");
    public static final String FIELD_ALERT                 = wrapField("alert");
    public static final String FIELD_CARD_TYPE             = wrapField("card_type"); // 上报的cardType
    public static final String FIELD_CARD_FROM             = wrapField("card_from"); // 上报的cardFrom
    public static final String FIELD_TAG_TEXT              = wrapField("tag_text"); // 同上
    public static final String FIELD_FROM_APP              = wrapField("from_app"); // 同上
    public static final String FIELD_IS_PUSH               = wrapField("is_push");

    public static List<String> sStableFields       = null; // 各个事件都要带的字段
    public static List<String> sMutableFields      = null; // 可能变化的字段
    public static List<String> sDisposedFields      = null; // 页面跳转携带过来的字段
    public static List<String> sDisposeExtraFields     = null; // 页面跳转携带过来的字段，且同extra

    /**
     * A compile-time constant, so it is already set when the wrapped constants above are
     * initialized, even though it is declared after them.
     */
    private static final String PREFIX = "field_";

    static {
       // Stable fields are read from the launching intent, except the sub tab, which
       // BasicEventHelper takes from the page itself.
       sStableFields = new ArrayList<>();
        sStableFields.add(FIELD_BRAND_NAME);
        sStableFields.add(FIELD_SERIES_NAME);
        sStableFields.add(FIELD_SERIES_ID);
        sStableFields.add(FIELD_SUB_TAB);
        sStableFields.add(FIELD_GROUP_ID);
        sStableFields.add(FIELD_GROUP_TYPE);
        sStableFields.add(FILED_URL);
        sStableFields.add(FIELD_DEMAND_ID);

        sMutableFields = new ArrayList<>();
        sMutableFields.add(FIELD_PRE_PAGE_ID);
        sMutableFields.add(FIELD_PRE_SUB_TAB);

        sDisposedFields = new ArrayList<>();
        sDisposedFields.add(FIELD_ALERT);
        sDisposedFields.add(FIELD_PRE_PAGE_POSITION);
        sDisposedFields.add(FIELD_IS_PUSH);

        sDisposeExtraFields = new ArrayList<>();
        sDisposeExtraFields.add(FIELD_CARD_TYPE);
        sDisposeExtraFields.add(FIELD_CARD_FROM);
        sDisposeExtraFields.add(FIELD_TAG_TEXT);
        sDisposeExtraFields.add(FIELD_FROM_APP);
    }

    public static String getUnwrappedField(String field) {
        // An indexOf of zero means the string starts with the prefix, so "field_group_id" gives
        // "group_id". Null, empty or unprefixed input gives null.
        if (!TextUtils.isEmpty(field) && field.indexOf(PREFIX) == 0) {
            return field.substring(PREFIX.length(), field.length());
        }
        return null;
    }

    public static String wrapField(String field) {
        // Empty or null input yields null rather than the prefix alone.
        if (TextUtils.isEmpty(field)) {
            return null;
        }
        return PREFIX + field;
    }
}
