/*
 * Holds integer IDs for the plugin's string resources, one public static final int per resource
 * name. Other classes refer to a string by these constants, covering permission prompts,
 * pull-to-refresh labels, dialog buttons and the app name. The values must match the resource
 * table the plugin is packaged with.
 */
package com.ss.android.auto.repluginPermissions;

/**
 * Only static constants and no methods, so the class is a lookup table. Each field is a
 * compile-time constant, and Java copies it into every class that reads it, so changing a value
 * here has no effect until those classes are recompiled.
 */
public final class R$string {
    /**
     * The upper-case REQUEST_PERMISSION_ group comes first and the lower-case names follow; in
     * this list the values rise in the same order as the names.
     */
    public static final int REQUEST_PERMISSION_DENIED = 2131034133;
    public static final int REQUEST_PERMISSION_DENIED_DESCRIPTION = 2131034134;
    public static final int REQUEST_PERMISSION_DENIED_TITLE = 2131034135;
    public static final int REQUEST_PERMISSION_DESCRIPT_CAMERA = 2131034136;
    public static final int REQUEST_PERMISSION_DESCRIPT_CONTACT = 2131034137;
    public static final int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = 2131034138;
    public static final int REQUEST_PERMISSION_DESCRIPT_LOCATION = 2131034139;
    public static final int REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = 2131034140;
    public static final int REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = 2131034141;
    public static final int REQUEST_PERMISSION_DESCRIPT_SMS = 2131034142;
    public static final int REQUEST_PERMISSION_GRANTED = 2131034143;
    public static final int REQUEST_PERMISSION_REMINDER = 2131034144;
    public static final int REQUEST_PERMISSION_UPDATE_RESTART = 2131034145;
    /**
     * An ID is only an index into the resource table, so two constants with different names stay
     * distinct as long as their values differ.
     */
    public static final int app_name = 2131034165;
    public static final int camera_message = 2131034179;
    public static final int camera_title = 2131034180;
    public static final int cancel = 2131034181;
    public static final int confirm = 2131034188;
    /**
     * The cube_ptr_ entries name the labels of a pull-to-refresh header, such as pull-down,
     * release, refreshing, complete and elapsed-time texts.
     */
    public static final int cube_ptr_hours_ago = 2131034192;
    public static final int cube_ptr_last_update = 2131034193;
    public static final int cube_ptr_minutes_ago = 2131034194;
    public static final int cube_ptr_pull_down = 2131034195;
    public static final int cube_ptr_pull_down_to_refresh = 2131034196;
    public static final int cube_ptr_refresh_complete = 2131034197;
    public static final int cube_ptr_refreshing = 2131034198;
    public static final int cube_ptr_release_to_refresh = 2131034199;
    public static final int cube_ptr_seconds_ago = 2131034200;
    public static final int go_setting = 2131034264;
    /**
     * The permission_ entries hold the tip, title and button strings for permission dialogs,
     * separate from the upper-case REQUEST_PERMISSION_ group above.
     */
    public static final int permission_camera_tip = 2131034344;
    public static final int permission_cancel = 2131034345;
    public static final int permission_contacts_tip = 2131034346;
    public static final int permission_device_id_tip = 2131034348;
    public static final int permission_go_to_settings = 2131034349;
    public static final int permission_location_tip = 2131034350;
    public static final int permission_microphone_tip = 2131034351;
    public static final int permission_multi_tip = 2131034352;
    public static final int permission_pre_tip_device_id = 2131034353;
    public static final int permission_pre_tip_location = 2131034354;
    public static final int permission_pre_title = 2131034355;
    public static final int permission_request = 2131034356;
    public static final int permission_storage_tip = 2131034357;
    /**
     * The refresh_footer_ and refresh_header_ entries end the table with the labels for a refresh
     * footer's empty, refreshing and retry states and for the header.
     */
    public static final int refresh_footer_empty = 2131034386;
    public static final int refresh_footer_refreshing = 2131034387;
    public static final int refresh_footer_retry = 2131034388;
    public static final int refresh_header_gt = 2131034389;
    public static final int refresh_header_less = 2131034390;
    public static final int refresh_header_refreshing = 2131034391;
}
