/*
 * Declares a class of int constants in the Android resource id layout, where the top byte is the
 * package, the next byte is the type and the low 16 bits are the entry index. Every value here
 * shares the prefix 0x7f05, and the entry indexes run from 0x0000 through 0x0163 with each index
 * used by exactly one field, so no two names share an id. The fields are listed by name in
 * character-code order, and that order differs from the numeric order of their values. Each field
 * is a compile-time constant, so code compiled against this class holds copies of the numbers
 * rather than reading the fields at run time.
 */
package com.ss.android.auto.ugc.video;

/**
 * Final and holding only static constants, so there is no state to set up and no call order to
 * respect. If any value changes, classes compiled earlier keep the old number until they are
 * recompiled, because the Java compiler copies constant values into their users. These values are
 * constant expressions, so they can also serve as switch case labels. Any edit by hand must keep
 * each value unique within the 0x7f05 block, or two names would point at the same entry.
 */
public final class R$string {
    /**
     * Upper-case names sort before '_' and lower-case letters by character code ('R' is 0x52, '_'
     * is 0x5f, 'a' is 0x61), which is why this group opens the list. Its 13 ids climb by one per
     * line, from 0x7f050015 here to 0x7f050021 at REQUEST_PERMISSION_UPDATE_RESTART.
     */
    public static final int REQUEST_PERMISSION_DENIED       = 0x7f050015;
    public static final int REQUEST_PERMISSION_DENIED_DESCRIPTION = 0x7f050016;
    public static final int REQUEST_PERMISSION_DENIED_TITLE = 0x7f050017;
    /**
     * The DESCRIPT_ names follow DENIED_TITLE (0x7f050017) because "DEN" sorts before "DES". Their
     * seven ids, 0x7f050018 through 0x7f05001e, stay consecutive with the rest of the group.
     */
    public static final int REQUEST_PERMISSION_DESCRIPT_CAMERA = 0x7f050018;
    public static final int REQUEST_PERMISSION_DESCRIPT_CONTACT = 0x7f050019;
    public static final int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = 0x7f05001a;
    public static final int REQUEST_PERMISSION_DESCRIPT_LOCATION = 0x7f05001b;
    public static final int REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = 0x7f05001c;
    public static final int REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = 0x7f05001d;
    public static final int REQUEST_PERMISSION_DESCRIPT_SMS = 0x7f05001e;
    /**
     * GRANTED sorts after every DE… name, and its id 0x7f05001f follows DESCRIPT_SMS at
     * 0x7f05001e. Source order and id order agree throughout this upper-case group.
     */
    public static final int REQUEST_PERMISSION_GRANTED      = 0x7f05001f;
    public static final int REQUEST_PERMISSION_REMINDER     = 0x7f050020;
    public static final int REQUEST_PERMISSION_UPDATE_RESTART = 0x7f050021;
    /**
     * Character order puts "_10" before "_3" because '1' precedes '3', so these two names are
     * ordered as text, not as numbers. Their ids, 0x7f050022 and 0x7f050023, carry on directly
     * from REQUEST_PERMISSION_UPDATE_RESTART at 0x7f050021.
     */
    public static final int _10                            = 0x7f050022;
    public static final int _3                            = 0x7f050023;
    /**
     * Holds entry 0x0000, the lowest id in the class. Entries 0x0000 to 0x0009 here and 0x000a to
     * 0x0012 from abc_search_hint onward form one dense run of 19 ids. In source order the
     * abc_font_family names sit in the middle of that run, although their ids lie outside it.
     */
    public static final int abc_action_bar_home_description = 0x7f050000;
    public static final int abc_action_bar_home_description_format = 0x7f050001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f050002;
    public static final int abc_action_bar_up_description   = 0x7f050003;
    public static final int abc_action_menu_overflow_description = 0x7f050004;
    public static final int abc_action_mode_done            = 0x7f050005;
    public static final int abc_activity_chooser_view_see_all = 0x7f050006;
    /**
     * Follows abc_activity_chooser_view_see_all because '_' (0x5f) sorts before 'c' (0x63) at the
     * first point where the two names differ. The ids still step by one, from 0x0006 to 0x0007.
     */
    public static final int abc_activitychooserview_choose_application = 0x7f050007;
    public static final int abc_capital_off                 = 0x7f050008;
    public static final int abc_capital_on                  = 0x7f050009;
    /**
     * These 12 ids, 0x0024 through 0x002f, continue the upper numbering after _3 (0x0023), not the
     * low abc run. Names that sit next to each other in the list need not have neighbouring ids.
     */
    public static final int abc_font_family_body_1_material = 0x7f050024;
    public static final int abc_font_family_body_2_material = 0x7f050025;
    public static final int abc_font_family_button_material = 0x7f050026;
    public static final int abc_font_family_caption_material = 0x7f050027;
    public static final int abc_font_family_display_1_material = 0x7f050028;
    public static final int abc_font_family_display_2_material = 0x7f050029;
    public static final int abc_font_family_display_3_material = 0x7f05002a;
    public static final int abc_font_family_display_4_material = 0x7f05002b;
    public static final int abc_font_family_headline_material = 0x7f05002c;
    public static final int abc_font_family_menu_material   = 0x7f05002d;
    public static final int abc_font_family_subhead_material = 0x7f05002e;
    public static final int abc_font_family_title_material  = 0x7f05002f;
    /**
     * The low run picks up again at 0x000a, one after abc_capital_on at 0x0009, and ends at 0x0012
     * with abc_toolbar_collapse_description. That makes nine entries in this stretch.
     */
    public static final int abc_search_hint                 = 0x7f05000a;
    public static final int abc_searchview_description_clear = 0x7f05000b;
    public static final int abc_searchview_description_query = 0x7f05000c;
    public static final int abc_searchview_description_search = 0x7f05000d;
    public static final int abc_searchview_description_submit = 0x7f05000e;
    public static final int abc_searchview_description_voice = 0x7f05000f;
    public static final int abc_shareactionprovider_share_with = 0x7f050010;
    public static final int abc_shareactionprovider_share_with_application = 0x7f050011;
    public static final int abc_toolbar_collapse_description = 0x7f050012;
    /**
     * From here to the end, each line's id is one more than the line before, starting at 0x0030
     * (accompany). The only exceptions are search_menu_title and
     * status_bar_notification_info_overflow, which hold 0x0013 and 0x0014 and are skipped by this
     * count. So act_drivers_label_default is 0x0031 and act_label_default is 0x0032.
     */
    public static final int accompany                       = 0x7f050030;
    public static final int act_drivers_label_default       = 0x7f050031;
    public static final int act_label_default               = 0x7f050032;
    /**
     * "act_" sorts before "acti" because '_' (0x5f) is lower than 'i' (0x69), so action_increase
     * comes after both act_ names. It takes the next id, 0x0033.
     */
    public static final int action_increase                 = 0x7f050033;
    public static final int album                           = 0x7f050034;
    public static final int app_name                        = 0x7f050035;
    public static final int apply_audio                     = 0x7f050036;
    public static final int apply_camera                    = 0x7f050037;
    public static final int apply_camera_audio              = 0x7f050038;
    public static final int apply_permission                = 0x7f050039;
    public static final int back                            = 0x7f05003a;
    public static final int baidu_music                     = 0x7f05003b;
    public static final int beauty_open                     = 0x7f05003c;
    public static final int btn_cover                       = 0x7f05003d;
    public static final int button_cancel                   = 0x7f05003e;
    public static final int button_cancel_download          = 0x7f05003f;
    public static final int button_ok                       = 0x7f050040;
    public static final int button_queue_for_wifi           = 0x7f050041;
    public static final int button_start_now                = 0x7f050042;
    public static final int camera_message                  = 0x7f050043;
    public static final int camera_title                    = 0x7f050044;
    public static final int cancel                          = 0x7f050045;
    public static final int cancel_filter                   = 0x7f050046;
    public static final int change_music                    = 0x7f050047;
    public static final int choose_cover                    = 0x7f050048;
    public static final int choose_music                    = 0x7f050049;
    public static final int cleat_effect_hint               = 0x7f05004a;
    public static final int concat_error                    = 0x7f05004b;
    public static final int confirm                         = 0x7f05004c;
    public static final int continue_record                 = 0x7f05004d;
    public static final int count_down                      = 0x7f05004e;
    public static final int cover_select_failed             = 0x7f05004f;
    /**
     * The nine cube_ptr_ names hold 0x0050 through 0x0058 without a gap. They sit between
     * cover_select_failed (0x004f) and cut (0x0059).
     */
    public static final int cube_ptr_hours_ago              = 0x7f050050;
    public static final int cube_ptr_last_update            = 0x7f050051;
    public static final int cube_ptr_minutes_ago            = 0x7f050052;
    public static final int cube_ptr_pull_down              = 0x7f050053;
    public static final int cube_ptr_pull_down_to_refresh   = 0x7f050054;
    public static final int cube_ptr_refresh_complete       = 0x7f050055;
    public static final int cube_ptr_refreshing             = 0x7f050056;
    public static final int cube_ptr_release_to_refresh     = 0x7f050057;
    public static final int cube_ptr_seconds_ago            = 0x7f050058;
    public static final int cut                             = 0x7f050059;
    public static final int cut_music                       = 0x7f05005a;
    public static final int delete_last                     = 0x7f05005b;
    public static final int delete_last_info                = 0x7f05005c;
    public static final int delete_video                    = 0x7f05005d;
    public static final int detail_download                 = 0x7f05005e;
    public static final int detail_download_install         = 0x7f05005f;
    public static final int detail_download_open            = 0x7f050060;
    public static final int detail_download_pause           = 0x7f050061;
    public static final int detail_download_restart         = 0x7f050062;
    public static final int detail_download_resume          = 0x7f050063;
    public static final int detail_file_error               = 0x7f050064;
    public static final int detail_pause_download           = 0x7f050065;
    public static final int detail_resume_download          = 0x7f050066;
    public static final int dialog_cancel                   = 0x7f050067;
    public static final int dialog_title_share              = 0x7f050068;
    public static final int discard                         = 0x7f050069;
    public static final int disk_full                       = 0x7f05006a;
    public static final int download_fail                   = 0x7f05006b;
    public static final int download_no_application_title   = 0x7f05006c;
    public static final int download_percent                = 0x7f05006d;
    public static final int download_remaining              = 0x7f05006e;
    public static final int download_unknown_title          = 0x7f05006f;
    public static final int draft_hint_not_unload           = 0x7f050070;
    public static final int draft_lost_hint                 = 0x7f050071;
    public static final int drag                            = 0x7f050072;
    public static final int drag_tip                        = 0x7f050073;
    /**
     * The three duration_ names hold consecutive ids 0x0074, 0x0075 and 0x0076.
     */
    public static final int duration_hours                  = 0x7f050074;
    public static final int duration_minutes                = 0x7f050075;
    public static final int duration_seconds                = 0x7f050076;
    public static final int edit                            = 0x7f050077;
    /**
     * effect1 and effect2 sort before effect_70_s because the digits '1' and '2' come before '_'.
     * Their ids 0x0078 and 0x0079 precede 0x007a for the same reason.
     */
    public static final int effect1                         = 0x7f050078;
    public static final int effect2                         = 0x7f050079;
    public static final int effect_70_s                     = 0x7f05007a;
    public static final int effect_black                    = 0x7f05007b;
    public static final int effect_delte                    = 0x7f05007c;
    public static final int effect_hint1                    = 0x7f05007d;
    public static final int effect_illusion                 = 0x7f05007e;
    public static final int effect_lightening               = 0x7f05007f;
    public static final int effect_repeat                   = 0x7f050080;
    public static final int effect_slow                     = 0x7f050081;
    public static final int effect_x                        = 0x7f050082;
    public static final int empty                           = 0x7f050083;
    public static final int empty_query                     = 0x7f050084;
    public static final int ensure                          = 0x7f050085;
    public static final int ensure_cut                      = 0x7f050086;
    public static final int ensure_delete_draft             = 0x7f050087;
    public static final int ensure_drop_cover               = 0x7f050088;
    public static final int exit_music_mode                 = 0x7f050089;
    public static final int fast                            = 0x7f05008a;
    public static final int fast_record_time_tips           = 0x7f05008b;
    public static final int filter_name                     = 0x7f05008c;
    public static final int filter_tip                      = 0x7f05008d;
    public static final int finish                          = 0x7f05008e;
    public static final int format_unsupported              = 0x7f05008f;
    public static final int full                            = 0x7f050090;
    public static final int gallery                         = 0x7f050091;
    public static final int giveup                          = 0x7f050092;
    public static final int giveup_draft                    = 0x7f050093;
    public static final int giveup_draft_message            = 0x7f050094;
    public static final int giveup_draft_title              = 0x7f050095;
    public static final int giveup_music                    = 0x7f050096;
    public static final int go_on                           = 0x7f050097;
    public static final int go_setting                      = 0x7f050098;
    public static final int haode                           = 0x7f050099;
    public static final int hint_no_recommend               = 0x7f05009a;
    public static final int hint_slide_cut_music            = 0x7f05009b;
    public static final int hours_ago                       = 0x7f05009c;
    public static final int i_have_known                    = 0x7f05009d;
    public static final int input_desc                      = 0x7f05009e;
    public static final int input_key_words                 = 0x7f05009f;
    public static final int just_now                        = 0x7f0500a0;
    public static final int label_cancel                    = 0x7f0500a1;
    public static final int label_ok                        = 0x7f0500a2;
    public static final int lens_speed                      = 0x7f0500a3;
    /**
     * "less_than_4" precedes "less_that_3" because 'n' sorts before 't', so the trailing digits
     * play no part in the order. The ids are 0x00a4 and 0x00a5.
     */
    public static final int less_than_4                     = 0x7f0500a4;
    public static final int less_that_3                     = 0x7f0500a5;
    public static final int letitgo                         = 0x7f0500a6;
    /**
     * level0 through level5 take six consecutive ids, 0x00a7 through 0x00ac.
     */
    public static final int level0                          = 0x7f0500a7;
    public static final int level1                          = 0x7f0500a8;
    public static final int level2                          = 0x7f0500a9;
    public static final int level3                          = 0x7f0500aa;
    public static final int level4                          = 0x7f0500ab;
    public static final int level5                          = 0x7f0500ac;
    public static final int live_network_change_to_mobile   = 0x7f0500ad;
    public static final int load_status_click_retry         = 0x7f0500ae;
    public static final int load_status_empty               = 0x7f0500af;
    public static final int load_status_error               = 0x7f0500b0;
    public static final int load_status_loading             = 0x7f0500b1;
    public static final int load_status_retry               = 0x7f0500b2;
    public static final int man_voice                       = 0x7f0500b3;
    public static final int media_choose_ok                 = 0x7f0500b4;
    /**
     * "media_choose_ok" precedes "media_choose_only_single" because 'k' sorts before 'n' in the
     * second letter of the suffix. The two ids are 0x00b4 and 0x00b5.
     */
    public static final int media_choose_only_single        = 0x7f0500b5;
    public static final int media_choose_preview            = 0x7f0500b6;
    public static final int media_choose_select_limit_error = 0x7f0500b7;
    public static final int media_chooser_hint              = 0x7f0500b8;
    public static final int media_file_chooser              = 0x7f0500b9;
    public static final int media_image_chooser             = 0x7f0500ba;
    public static final int media_record_video_chooser      = 0x7f0500bb;
    public static final int media_take_pic_chooser          = 0x7f0500bc;
    public static final int media_text_sticker_default_title = 0x7f0500bd;
    public static final int media_video_chooser             = 0x7f0500be;
    public static final int minutes_ago                     = 0x7f0500bf;
    public static final int music                           = 0x7f0500c0;
    public static final int music_list_no_network           = 0x7f0500c1;
    public static final int music_search_empty              = 0x7f0500c2;
    public static final int native_init_failed              = 0x7f0500c3;
    public static final int network_unavailable             = 0x7f0500c4;
    public static final int next                            = 0x7f0500c5;
    public static final int no                              = 0x7f0500c6;
    public static final int no_effect                       = 0x7f0500c7;
    public static final int no_file_permission              = 0x7f0500c8;
    public static final int no_local_music                  = 0x7f0500c9;
    public static final int normal                          = 0x7f0500ca;
    /**
     * The notification_ names run 0x00cb through 0x00d8, 14 entries. notification_downloading
     * sorts after every notification_download_ name because '_' (0x5f) precedes 'i' (0x69).
     */
    public static final int notification_download           = 0x7f0500cb;
    public static final int notification_download_complete  = 0x7f0500cc;
    public static final int notification_download_complete_open = 0x7f0500cd;
    public static final int notification_download_delete    = 0x7f0500ce;
    public static final int notification_download_failed    = 0x7f0500cf;
    public static final int notification_download_install   = 0x7f0500d0;
    public static final int notification_download_open      = 0x7f0500d1;
    public static final int notification_download_pause     = 0x7f0500d2;
    public static final int notification_download_restart   = 0x7f0500d3;
    public static final int notification_download_resume    = 0x7f0500d4;
    public static final int notification_download_space_failed = 0x7f0500d5;
    public static final int notification_downloading        = 0x7f0500d6;
    public static final int notification_need_wifi_for_size = 0x7f0500d7;
    public static final int notification_paused_in_background = 0x7f0500d8;
    public static final int ok                              = 0x7f0500d9;
    public static final int oper_delete                     = 0x7f0500da;
    public static final int oper_digg_down_do               = 0x7f0500db;
    public static final int oper_digg_down_undo             = 0x7f0500dc;
    public static final int oper_digg_up_do                 = 0x7f0500dd;
    public static final int oper_digg_up_undo               = 0x7f0500de;
    public static final int oper_dislike                    = 0x7f0500df;
    public static final int oper_edit                       = 0x7f0500e0;
    public static final int oper_favor_do                   = 0x7f0500e1;
    public static final int oper_favor_undo                 = 0x7f0500e2;
    public static final int oper_report                     = 0x7f0500e3;
    public static final int oper_save_video                 = 0x7f0500e4;
    public static final int oper_text_font                  = 0x7f0500e5;
    public static final int oper_unfollow_car               = 0x7f0500e6;
    public static final int parse_error                     = 0x7f0500e7;
    /**
     * These lower-case permission_ names, 0x00e8 through 0x00f5, are separate Java identifiers
     * from the upper-case REQUEST_PERMISSION_ group. Case matters in Java names, so the two groups
     * never collide, and their ids differ as well.
     */
    public static final int permission_camera_tip           = 0x7f0500e8;
    public static final int permission_cancel               = 0x7f0500e9;
    public static final int permission_contacts_tip         = 0x7f0500ea;
    public static final int permission_denied_hint          = 0x7f0500eb;
    public static final int permission_device_id_tip        = 0x7f0500ec;
    public static final int permission_go_to_settings       = 0x7f0500ed;
    public static final int permission_location_tip         = 0x7f0500ee;
    public static final int permission_microphone_tip       = 0x7f0500ef;
    public static final int permission_multi_tip            = 0x7f0500f0;
    public static final int permission_pre_tip_device_id    = 0x7f0500f1;
    public static final int permission_pre_tip_location     = 0x7f0500f2;
    /**
     * "pre_tip_location" sorts before "pre_title" because the names part at 'p' versus 't'. Their
     * ids are 0x00f2 and 0x00f3.
     */
    public static final int permission_pre_title            = 0x7f0500f3;
    public static final int permission_request              = 0x7f0500f4;
    public static final int permission_storage_tip          = 0x7f0500f5;
    public static final int pixel_tool_large                = 0x7f0500f6;
    public static final int play_fail                       = 0x7f0500f7;
    public static final int power_share                     = 0x7f0500f8;
    public static final int power_share_fail                = 0x7f0500f9;
    public static final int power_share_process             = 0x7f0500fa;
    public static final int power_share_success             = 0x7f0500fb;
    public static final int present                         = 0x7f0500fc;
    public static final int pressing_record                 = 0x7f0500fd;
    public static final int process                         = 0x7f0500fe;
    /**
     * The entry index carries over from 0x00ff here to 0x0100 at process_cover. The index field is
     * 16 bits wide, so the carry stays inside it and the 0x7f05 prefix is unchanged.
     */
    public static final int process_car_model               = 0x7f0500ff;
    public static final int process_cover                   = 0x7f050100;
    public static final int process_effect                  = 0x7f050101;
    public static final int process_filter                  = 0x7f050102;
    public static final int process_music                   = 0x7f050103;
    public static final int process_paint                   = 0x7f050104;
    public static final int process_sound                   = 0x7f050105;
    public static final int process_success                 = 0x7f050106;
    public static final int process_text                    = 0x7f050107;
    public static final int process_video                   = 0x7f050108;
    public static final int process_video_draft             = 0x7f050109;
    public static final int publish                         = 0x7f05010a;
    public static final int publish_edit_hint               = 0x7f05010b;
    public static final int quick_motion                    = 0x7f05010c;
    public static final int ratio_unsupported               = 0x7f05010d;
    public static final int record                          = 0x7f05010e;
    public static final int record_save                     = 0x7f05010f;
    public static final int record_video_less_than_3        = 0x7f050110;
    public static final int record_way_hint                 = 0x7f050111;
    public static final int refresh_footer_empty            = 0x7f050112;
    public static final int refresh_footer_refreshing       = 0x7f050113;
    public static final int refresh_footer_retry            = 0x7f050114;
    public static final int refresh_header_gt               = 0x7f050115;
    public static final int refresh_header_less             = 0x7f050116;
    public static final int refresh_header_refreshing       = 0x7f050117;
    /**
     * Ids keep their single steps through this stretch. restore is 0x0118, rotate_camera is 0x0119
     * and save is 0x011a.
     */
    public static final int restore                         = 0x7f050118;
    public static final int rotate_camera                   = 0x7f050119;
    public static final int save                            = 0x7f05011a;
    public static final int save_to_draft_success           = 0x7f05011b;
    public static final int save_to_gallery                 = 0x7f05011c;
    /**
     * "save_to_gallery" sorts before "say" because 'v' comes before 'y', so say takes 0x011d after
     * save_to_gallery at 0x011c.
     */
    public static final int say                             = 0x7f05011d;
    public static final int search                          = 0x7f05011e;
    /**
     * This name sits between search (0x011e) and search_music (0x011f), but its value is 0x0013,
     * the slot right after abc_toolbar_collapse_description (0x0012). Because it falls outside
     * their run, its two neighbours stay exactly one apart.
     */
    public static final int search_menu_title               = 0x7f050013;
    public static final int search_music                    = 0x7f05011f;
    public static final int search_no_network               = 0x7f050120;
    /**
     * The eight share_ names hold 0x0121 through 0x0128. share_content precedes share_copylink
     * because "con" sorts before "cop".
     */
    public static final int share_content                   = 0x7f050121;
    public static final int share_copylink                  = 0x7f050122;
    public static final int share_link                      = 0x7f050123;
    public static final int share_qq                        = 0x7f050124;
    public static final int share_qzone                     = 0x7f050125;
    public static final int share_sina_weibo                = 0x7f050126;
    public static final int share_wx                        = 0x7f050127;
    public static final int share_wx_timeline               = 0x7f050128;
    public static final int short_video_choose_cover        = 0x7f050129;
    public static final int shut_up_music                   = 0x7f05012a;
    public static final int skip                            = 0x7f05012b;
    public static final int slow                            = 0x7f05012c;
    public static final int slow_motion                     = 0x7f05012d;
    public static final int slow_record_time_tips           = 0x7f05012e;
    public static final int special_effect                  = 0x7f05012f;
    public static final int ss_loading                      = 0x7f050130;
    public static final int standard                        = 0x7f050131;
    /**
     * Takes 0x0014, right after search_menu_title at 0x0013 and just before
     * REQUEST_PERMISSION_DENIED at 0x0015. That joins the low abc run, these two entries and the
     * upper-case group into one gapless range, 0x0000 through 0x0023. stereo resumes the main run
     * at 0x0132, one after standard at 0x0131.
     */
    public static final int status_bar_notification_info_overflow = 0x7f050014;
    public static final int stereo                          = 0x7f050132;
    public static final int sticker_loading                 = 0x7f050133;
    public static final int tab_effect                      = 0x7f050134;
    public static final int tab_time                        = 0x7f050135;
    /**
     * The time_effect names span 0x0136 through 0x013c. time_effect3 sorts before
     * time_effect_hint1 because '3' precedes '_', and time_effect_none comes last because "n"
     * sorts after "h".
     */
    public static final int time_effect1                    = 0x7f050136;
    public static final int time_effect2                    = 0x7f050137;
    public static final int time_effect3                    = 0x7f050138;
    public static final int time_effect_hint1               = 0x7f050139;
    public static final int time_effect_hint2               = 0x7f05013a;
    public static final int time_effect_hint3               = 0x7f05013b;
    public static final int time_effect_none                = 0x7f05013c;
    public static final int time_select                     = 0x7f05013d;
    public static final int tip                             = 0x7f05013e;
    public static final int title_beauty_level              = 0x7f05013f;
    public static final int title_count_limit               = 0x7f050140;
    public static final int toast_download_app              = 0x7f050141;
    public static final int toast_download_failed           = 0x7f050142;
    public static final int toast_download_not_cached       = 0x7f050143;
    public static final int toast_download_sdcard_unavail   = 0x7f050144;
    public static final int toast_download_successful       = 0x7f050145;
    public static final int tv_beauty                       = 0x7f050146;
    public static final int tv_enlarge_eyes                 = 0x7f050147;
    public static final int tv_filter                       = 0x7f050148;
    public static final int unkown_singer                   = 0x7f050149;
    public static final int upload_progress_str             = 0x7f05014a;
    public static final int upload_str                      = 0x7f05014b;
    /**
     * "upload_success" precedes "upload_sucess_and_share" because the names part at 'c' versus
     * 'e', so they hold 0x014c and 0x014d in that order.
     */
    public static final int upload_success                  = 0x7f05014c;
    public static final int upload_sucess_and_share         = 0x7f05014d;
    public static final int upload_video_fail               = 0x7f05014e;
    /**
     * uploading_video sorts after upload_video_fail because '_' precedes 'i'. It takes 0x014f.
     */
    public static final int uploading_video                 = 0x7f05014f;
    public static final int very_fast                       = 0x7f050150;
    public static final int very_slow                       = 0x7f050151;
    public static final int video_file_lost                 = 0x7f050152;
    public static final int video_not_valid                 = 0x7f050153;
    public static final int video_publish                   = 0x7f050154;
    public static final int video_save_to_gallery           = 0x7f050155;
    public static final int video_synthesize                = 0x7f050156;
    public static final int video_synthesize_fail           = 0x7f050157;
    public static final int video_title_hint                = 0x7f050158;
    /**
     * "video_tobe_publish" precedes "video_too_long" because 'b' sorts before 'o'. Their ids are
     * 0x0159 and 0x015a.
     */
    public static final int video_tobe_publish              = 0x7f050159;
    public static final int video_too_long                  = 0x7f05015a;
    public static final int video_upload_check_title        = 0x7f05015b;
    public static final int video_upload_network_error      = 0x7f05015c;
    public static final int video_upload_no_network         = 0x7f05015d;
    public static final int video_upload_user_not_login     = 0x7f05015e;
    public static final int wifi_recommended_body           = 0x7f05015f;
    public static final int wifi_recommended_title          = 0x7f050160;
    public static final int wifi_required_body              = 0x7f050161;
    public static final int wifi_required_title             = 0x7f050162;
    /**
     * This is the highest entry, 0x0163, which is 355 in decimal. Indexes 0x0000 through 0x0163
     * therefore give 356 values, one for each of the 356 fields, with no unused index between
     * them.
     */
    public static final int word                            = 0x7f050163;
}
