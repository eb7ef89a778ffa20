/*
 * Maps string resource names to fixed int identifiers, so code can refer to text by a named
 * constant instead of a literal number. The class holds only public static final int fields with
 * constant initializers. It has no methods, no instance state and no call order to respect. Every
 * value is distinct, and the values rise in declaration order from 2131034112 at the first field
 * to 2131034467 at the last, with a few stretches of skipped numbers. A caller passes one of these
 * ints wherever Android expects a string resource ID, and the platform resolves it to the text.
 */
package com.ss.android.mediaedit;

/**
 * The class is final and declares no constructor, so Java still gives it an implicit public
 * no-argument constructor, but an instance would carry no data because every member is static.
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * Editing a number here does not change classes already compiled against the old value until they
 * are rebuilt too.
 */
public final class R$string {

    /**
     * This starts a consecutive run: from here through detail_resume_download, each field is
     * exactly one greater than the one before. For example, abc_action_bar_up_description is the
     * fourth entry, 2131034112 plus 3, giving 2131034115. The run holds 103 fields, 2131034112 to
     * 2131034214.
     */
    public final static int abc_action_bar_home_description = 2131034112;

    public final static int abc_action_bar_home_description_format = 2131034113;

    public final static int abc_action_bar_home_subtitle_description_format = 2131034114;

    public final static int abc_action_bar_up_description = 2131034115;

    public final static int abc_action_menu_overflow_description = 2131034116;

    public final static int abc_action_mode_done = 2131034117;

    public final static int abc_activity_chooser_view_see_all = 2131034118;

    public final static int abc_activitychooserview_choose_application = 2131034119;

    public final static int abc_capital_off = 2131034120;

    public final static int abc_capital_on = 2131034121;

    public final static int abc_search_hint = 2131034122;

    public final static int abc_searchview_description_clear = 2131034123;

    public final static int abc_searchview_description_query = 2131034124;

    public final static int abc_searchview_description_search = 2131034125;

    public final static int abc_searchview_description_submit = 2131034126;

    public final static int abc_searchview_description_voice = 2131034127;

    public final static int abc_shareactionprovider_share_with = 2131034128;

    public final static int abc_shareactionprovider_share_with_application = 2131034129;

    public final static int abc_toolbar_collapse_description = 2131034130;

    public final static int search_menu_title = 2131034131;

    public final static int status_bar_notification_info_overflow = 2131034132;

    /**
     * Values are not in name order across the whole class. The lowercase abc_ group ends at
     * status_bar_notification_info_overflow with 2131034132, and these uppercase
     * REQUEST_PERMISSION_ names continue from 2131034133. A second sorted sequence begins only
     * afterwards, with _10. Comparing two IDs therefore says nothing reliable about how their
     * names sort.
     */
    public final static int REQUEST_PERMISSION_DENIED = 2131034133;

    public final static int REQUEST_PERMISSION_DENIED_DESCRIPTION = 2131034134;

    public final static int REQUEST_PERMISSION_DENIED_TITLE = 2131034135;

    public final static int REQUEST_PERMISSION_DESCRIPT_CAMERA = 2131034136;

    public final static int REQUEST_PERMISSION_DESCRIPT_CONTACT = 2131034137;

    public final static int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = 2131034138;

    public final static int REQUEST_PERMISSION_DESCRIPT_LOCATION = 2131034139;

    public final static int REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = 2131034140;

    public final static int REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = 2131034141;

    public final static int REQUEST_PERMISSION_DESCRIPT_SMS = 2131034142;

    public final static int REQUEST_PERMISSION_GRANTED = 2131034143;

    public final static int REQUEST_PERMISSION_REMINDER = 2131034144;

    public final static int REQUEST_PERMISSION_UPDATE_RESTART = 2131034145;

    /**
     * This starts the third sorted stretch, ordered by character code. Underscore (95) sorts
     * before lowercase a (97), and '1' sorts before '3', so _10 gets 2131034146, _3 gets
     * 2131034147, and abc_font_family_body_1_material follows at 2131034148.
     */
    public final static int _10 = 2131034146;

    public final static int _3 = 2131034147;

    public final static int abc_font_family_body_1_material = 2131034148;

    public final static int abc_font_family_body_2_material = 2131034149;

    public final static int abc_font_family_button_material = 2131034150;

    public final static int abc_font_family_caption_material = 2131034151;

    public final static int abc_font_family_display_1_material = 2131034152;

    public final static int abc_font_family_display_2_material = 2131034153;

    public final static int abc_font_family_display_3_material = 2131034154;

    public final static int abc_font_family_display_4_material = 2131034155;

    public final static int abc_font_family_headline_material = 2131034156;

    public final static int abc_font_family_menu_material = 2131034157;

    public final static int abc_font_family_subhead_material = 2131034158;

    public final static int abc_font_family_title_material = 2131034159;

    /**
     * From here the lowercase names continue in plain character order. That is why
     * act_drivers_label_default (2131034161) comes before act_label_default (2131034162): at the
     * fifth character, 'd' sorts before 'l'.
     */
    public final static int accompany = 2131034160;

    public final static int act_drivers_label_default = 2131034161;

    public final static int act_label_default = 2131034162;

    public final static int action_increase = 2131034163;

    public final static int album = 2131034164;

    public final static int app_name = 2131034165;

    public final static int apply_audio = 2131034166;

    public final static int apply_camera = 2131034167;

    public final static int apply_camera_audio = 2131034168;

    public final static int apply_permission = 2131034169;

    public final static int back = 2131034170;

    public final static int baidu_music = 2131034171;

    public final static int beauty_open = 2131034172;

    public final static int btn_cover = 2131034173;

    /**
     * button_cancel, cancel, label_cancel and permission_cancel are four separate fields with four
     * separate values: 2131034174, 2131034181, 2131034273 and 2131034345. Swapping one for another
     * still compiles, but it points at a different resource.
     */
    public final static int button_cancel = 2131034174;

    public final static int button_cancel_download = 2131034175;

    public final static int button_ok = 2131034176;

    public final static int button_queue_for_wifi = 2131034177;

    public final static int button_start_now = 2131034178;

    public final static int camera_message = 2131034179;

    public final static int camera_title = 2131034180;

    public final static int cancel = 2131034181;

    public final static int cancel_filter = 2131034182;

    public final static int change_music = 2131034183;

    public final static int choose_cover = 2131034184;

    public final static int choose_music = 2131034185;

    public final static int cleat_effect_hint = 2131034186;

    public final static int concat_error = 2131034187;

    public final static int confirm = 2131034188;

    public final static int continue_record = 2131034189;

    public final static int count_down = 2131034190;

    public final static int cover_select_failed = 2131034191;

    /**
     * The nine cube_ptr_ fields, 2131034192 to 2131034200, are adjacent only because their names
     * sort together. Nothing in this class ties them into a group beyond the shared prefix.
     */
    public final static int cube_ptr_hours_ago = 2131034192;

    public final static int cube_ptr_last_update = 2131034193;

    public final static int cube_ptr_minutes_ago = 2131034194;

    public final static int cube_ptr_pull_down = 2131034195;

    public final static int cube_ptr_pull_down_to_refresh = 2131034196;

    public final static int cube_ptr_refresh_complete = 2131034197;

    public final static int cube_ptr_refreshing = 2131034198;

    public final static int cube_ptr_release_to_refresh = 2131034199;

    public final static int cube_ptr_seconds_ago = 2131034200;

    public final static int cut = 2131034201;

    public final static int cut_music = 2131034202;

    public final static int delete_last = 2131034203;

    public final static int delete_last_info = 2131034204;

    public final static int delete_video = 2131034205;

    public final static int detail_download = 2131034206;

    public final static int detail_download_install = 2131034207;

    public final static int detail_download_open = 2131034208;

    public final static int detail_download_pause = 2131034209;

    public final static int detail_download_restart = 2131034210;

    public final static int detail_download_resume = 2131034211;

    public final static int detail_file_error = 2131034212;

    public final static int detail_pause_download = 2131034213;

    public final static int detail_resume_download = 2131034214;

    /**
     * The sequence jumps here: detail_resume_download is 2131034214 and discard is 2131034217. No
     * field of this class holds 2131034215 or 2131034216. Adding an offset to a neighbour, such as
     * detail_resume_download + 1, gives a number that matches no name declared here.
     */
    public final static int discard = 2131034217;

    public final static int disk_full = 2131034218;

    public final static int download_fail = 2131034219;

    public final static int download_no_application_title = 2131034220;

    public final static int download_percent = 2131034221;

    public final static int download_remaining = 2131034222;

    public final static int download_unknown_title = 2131034223;

    public final static int draft_hint_not_unload = 2131034224;

    public final static int draft_lost_hint = 2131034225;

    public final static int drag = 2131034226;

    public final static int drag_tip = 2131034227;

    public final static int duration_hours = 2131034228;

    public final static int duration_minutes = 2131034229;

    public final static int duration_seconds = 2131034230;

    public final static int edit = 2131034231;

    public final static int effect1 = 2131034232;

    public final static int effect2 = 2131034233;

    public final static int effect_70_s = 2131034234;

    public final static int effect_black = 2131034235;

    public final static int effect_delte = 2131034236;

    public final static int effect_hint1 = 2131034237;

    public final static int effect_illusion = 2131034238;

    public final static int effect_lightening = 2131034239;

    public final static int effect_repeat = 2131034240;

    public final static int effect_slow = 2131034241;

    public final static int effect_x = 2131034242;

    public final static int empty = 2131034243;

    public final static int empty_query = 2131034244;

    public final static int ensure = 2131034245;

    public final static int ensure_cut = 2131034246;

    public final static int ensure_delete_draft = 2131034247;

    public final static int ensure_drop_cover = 2131034248;

    public final static int exit_music_mode = 2131034249;

    public final static int fast = 2131034250;

    public final static int fast_record_time_tips = 2131034251;

    public final static int filter_name = 2131034252;

    public final static int filter_tip = 2131034253;

    public final static int finish = 2131034254;

    public final static int format_unsupported = 2131034255;

    public final static int full = 2131034256;

    public final static int gallery = 2131034257;

    public final static int giveup = 2131034258;

    public final static int giveup_draft = 2131034259;

    public final static int giveup_draft_message = 2131034260;

    public final static int giveup_draft_title = 2131034261;

    public final static int giveup_music = 2131034262;

    public final static int go_on = 2131034263;

    public final static int go_setting = 2131034264;

    public final static int haode = 2131034265;

    public final static int hint_no_recommend = 2131034266;

    public final static int hint_slide_cut_music = 2131034267;

    public final static int hours_ago = 2131034268;

    public final static int i_have_known = 2131034269;

    public final static int input_desc = 2131034270;

    public final static int input_key_words = 2131034271;

    public final static int just_now = 2131034272;

    public final static int label_cancel = 2131034273;

    public final static int label_ok = 2131034274;

    public final static int lens_speed = 2131034275;

    public final static int less_than_4 = 2131034276;

    public final static int less_that_3 = 2131034277;

    public final static int letitgo = 2131034278;

    /**
     * level0 to level5 hold six consecutive values, 2131034279 to 2131034284, so level0 + n equals
     * the field leveln for n from 0 to 5. Any n outside that range leaves the group: level0 + 6 is
     * 2131034285, which is live_network_change_to_mobile.
     */
    public final static int level0 = 2131034279;

    public final static int level1 = 2131034280;

    public final static int level2 = 2131034281;

    public final static int level3 = 2131034282;

    public final static int level4 = 2131034283;

    public final static int level5 = 2131034284;

    public final static int live_network_change_to_mobile = 2131034285;

    public final static int load_status_click_retry = 2131034286;

    public final static int load_status_empty = 2131034287;

    public final static int load_status_error = 2131034288;

    public final static int load_status_loading = 2131034289;

    public final static int load_status_retry = 2131034290;

    public final static int man_voice = 2131034291;

    public final static int media_choose_ok = 2131034292;

    public final static int media_choose_only_single = 2131034293;

    public final static int media_choose_preview = 2131034294;

    public final static int media_choose_select_limit_error = 2131034295;

    public final static int media_chooser_hint = 2131034296;

    public final static int media_file_chooser = 2131034297;

    public final static int media_image_chooser = 2131034298;

    public final static int media_record_video_chooser = 2131034299;

    public final static int media_take_pic_chooser = 2131034300;

    public final static int media_text_sticker_default_title = 2131034301;

    public final static int media_video_chooser = 2131034302;

    public final static int minutes_ago = 2131034303;

    public final static int music = 2131034304;

    public final static int music_list_no_network = 2131034305;

    public final static int music_search_empty = 2131034306;

    public final static int native_init_failed = 2131034307;

    public final static int network_unavailable = 2131034308;

    public final static int next = 2131034309;

    public final static int no = 2131034310;

    public final static int no_effect = 2131034311;

    public final static int no_file_permission = 2131034312;

    public final static int no_local_music = 2131034313;

    public final static int normal = 2131034314;

    /**
     * notification_download (2131034315) sorts before notification_download_complete because a
     * shorter prefix comes first. Every notification_download_ name precedes
     * notification_downloading (2131034326) because '_' is 95 and 'i' is 105. Together these
     * twelve fields form an unbroken block.
     */
    public final static int notification_download = 2131034315;

    public final static int notification_download_complete = 2131034316;

    public final static int notification_download_complete_open = 2131034317;

    public final static int notification_download_delete = 2131034318;

    public final static int notification_download_failed = 2131034319;

    public final static int notification_download_install = 2131034320;

    public final static int notification_download_open = 2131034321;

    public final static int notification_download_pause = 2131034322;

    public final static int notification_download_restart = 2131034323;

    public final static int notification_download_resume = 2131034324;

    public final static int notification_download_space_failed = 2131034325;

    public final static int notification_downloading = 2131034326;

    public final static int notification_need_wifi_for_size = 2131034327;

    public final static int notification_paused_in_background = 2131034328;

    public final static int ok = 2131034329;

    /**
     * This is the second jump: ok is 2131034329 and parse_error is 2131034343. The thirteen values
     * from 2131034330 through 2131034342 have no field in this class.
     */
    public final static int parse_error = 2131034343;

    public final static int permission_camera_tip = 2131034344;

    public final static int permission_cancel = 2131034345;

    public final static int permission_contacts_tip = 2131034346;

    public final static int permission_denied_hint = 2131034347;

    public final static int permission_device_id_tip = 2131034348;

    public final static int permission_go_to_settings = 2131034349;

    public final static int permission_location_tip = 2131034350;

    public final static int permission_microphone_tip = 2131034351;

    public final static int permission_multi_tip = 2131034352;

    public final static int permission_pre_tip_device_id = 2131034353;

    public final static int permission_pre_tip_location = 2131034354;

    public final static int permission_pre_title = 2131034355;

    public final static int permission_request = 2131034356;

    public final static int permission_storage_tip = 2131034357;

    public final static int pixel_tool_large = 2131034358;

    public final static int play_fail = 2131034359;

    public final static int power_share = 2131034360;

    public final static int power_share_fail = 2131034361;

    public final static int power_share_process = 2131034362;

    public final static int power_share_success = 2131034363;

    public final static int present = 2131034364;

    public final static int pressing_record = 2131034365;

    public final static int process = 2131034366;

    public final static int process_car_model = 2131034367;

    public final static int process_cover = 2131034368;

    public final static int process_effect = 2131034369;

    public final static int process_filter = 2131034370;

    public final static int process_music = 2131034371;

    public final static int process_paint = 2131034372;

    public final static int process_sound = 2131034373;

    public final static int process_success = 2131034374;

    public final static int process_text = 2131034375;

    public final static int process_video = 2131034376;

    public final static int process_video_draft = 2131034377;

    public final static int publish = 2131034378;

    /**
     * publish (2131034378) and quick_motion (2131034380) are two apart, so no field here holds
     * 2131034379.
     */
    public final static int quick_motion = 2131034380;

    public final static int ratio_unsupported = 2131034381;

    public final static int record = 2131034382;

    public final static int record_save = 2131034383;

    public final static int record_video_less_than_3 = 2131034384;

    public final static int record_way_hint = 2131034385;

    public final static int refresh_footer_empty = 2131034386;

    public final static int refresh_footer_refreshing = 2131034387;

    public final static int refresh_footer_retry = 2131034388;

    public final static int refresh_header_gt = 2131034389;

    public final static int refresh_header_less = 2131034390;

    public final static int refresh_header_refreshing = 2131034391;

    public final static int restore = 2131034392;

    public final static int rotate_camera = 2131034393;

    public final static int save = 2131034394;

    public final static int save_to_draft_success = 2131034395;

    public final static int save_to_gallery = 2131034396;

    public final static int say = 2131034397;

    public final static int search = 2131034398;

    public final static int search_music = 2131034399;

    public final static int search_no_network = 2131034400;

    /**
     * This is the largest jump: search_no_network ends at 2131034400 and short_video_choose_cover
     * starts at 2131034409, so the eight values 2131034401 to 2131034408 have no field. Across the
     * class the four jumps skip 2 + 13 + 1 + 8 = 24 values. That is why 332 fields span the 356
     * numbers from 2131034112 to 2131034467.
     */
    public final static int short_video_choose_cover = 2131034409;

    public final static int shut_up_music = 2131034410;

    public final static int skip = 2131034411;

    public final static int slow = 2131034412;

    public final static int slow_motion = 2131034413;

    public final static int slow_record_time_tips = 2131034414;

    public final static int special_effect = 2131034415;

    public final static int ss_loading = 2131034416;

    public final static int standard = 2131034417;

    public final static int stereo = 2131034418;

    public final static int sticker_loading = 2131034419;

    public final static int tab_effect = 2131034420;

    public final static int tab_time = 2131034421;

    /**
     * time_effect1 to time_effect3 (2131034422 to 2131034424) sit directly before
     * time_effect_hint1 to time_effect_hint3 (2131034425 to 2131034427). So time_effect1 + 3
     * equals time_effect_hint1. Any offset arithmetic between the two triples depends on this
     * exact adjacency.
     */
    public final static int time_effect1 = 2131034422;

    public final static int time_effect2 = 2131034423;

    public final static int time_effect3 = 2131034424;

    public final static int time_effect_hint1 = 2131034425;

    public final static int time_effect_hint2 = 2131034426;

    public final static int time_effect_hint3 = 2131034427;

    public final static int time_effect_none = 2131034428;

    public final static int time_select = 2131034429;

    public final static int tip = 2131034430;

    public final static int title_beauty_level = 2131034431;

    public final static int title_count_limit = 2131034432;

    public final static int toast_download_app = 2131034433;

    public final static int toast_download_failed = 2131034434;

    public final static int toast_download_not_cached = 2131034435;

    public final static int toast_download_sdcard_unavail = 2131034436;

    public final static int toast_download_successful = 2131034437;

    public final static int tv_beauty = 2131034438;

    public final static int tv_enlarge_eyes = 2131034439;

    public final static int tv_filter = 2131034440;

    public final static int unkown_singer = 2131034441;

    public final static int upload_progress_str = 2131034442;

    public final static int upload_str = 2131034443;

    public final static int upload_success = 2131034444;

    public final static int upload_sucess_and_share = 2131034445;

    public final static int upload_video_fail = 2131034446;

    public final static int uploading_video = 2131034447;

    public final static int very_fast = 2131034448;

    public final static int very_slow = 2131034449;

    public final static int video_file_lost = 2131034450;

    public final static int video_not_valid = 2131034451;

    public final static int video_publish = 2131034452;

    public final static int video_save_to_gallery = 2131034453;

    public final static int video_synthesize = 2131034454;

    public final static int video_synthesize_fail = 2131034455;

    public final static int video_title_hint = 2131034456;

    public final static int video_tobe_publish = 2131034457;

    public final static int video_too_long = 2131034458;

    public final static int video_upload_check_title = 2131034459;

    public final static int video_upload_network_error = 2131034460;

    public final static int video_upload_no_network = 2131034461;

    public final static int video_upload_user_not_login = 2131034462;

    public final static int wifi_recommended_body = 2131034463;

    public final static int wifi_recommended_title = 2131034464;

    public final static int wifi_required_body = 2131034465;

    public final static int wifi_required_title = 2131034466;

    /**
     * word holds the last and largest value, 2131034467. It closes the final unbroken run of 59
     * fields that began at short_video_choose_cover (2131034409).
     */
    public final static int word = 2131034467;

}
