/*
 * Gives names to int values so other code can refer to each one symbolically. Most fields get
 * their number from an inline initializer, which makes them compile-time constants that are copied
 * into the classes that read them. The rest are blank finals, filled in by the static initializer
 * when the class is first initialized, so readers load them from the field at run time. The two
 * groups share one numeric range, 2130903040 to 2130903166, without repeating a value. Each
 * static-block number lands in a gap left by the inline ones.
 */
package com.ss.android.mediaedit;

public final class R$layout {

    /**
     * Changing an inline value here only reaches callers that are rebuilt, because they hold their
     * own copy of the number. The inline values rise in declaration order, from 2130903040 here to
     * 2130903165 at view_default_empty_list.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_alert_dialog_title_material = 2130903051;
    public static final int abc_dialog_title_material = 2130903052;
    public static final int abc_expanded_menu_layout = 2130903053;
    public static final int abc_list_menu_item_checkbox = 2130903054;
    public static final int abc_list_menu_item_icon = 2130903055;
    public static final int abc_list_menu_item_layout = 2130903056;
    public static final int abc_list_menu_item_radio = 2130903057;
    public static final int abc_popup_menu_header_item_layout = 2130903058;
    public static final int abc_popup_menu_item_layout = 2130903059;
    public static final int abc_screen_content_include = 2130903060;
    public static final int abc_screen_simple = 2130903061;
    public static final int abc_screen_simple_overlay_action_mode = 2130903062;
    public static final int abc_screen_toolbar = 2130903063;
    public static final int abc_search_dropdown_item_icons_2line = 2130903064;
    public static final int abc_search_view = 2130903065;
    public static final int abc_select_dialog_material = 2130903066;
    /**
     * The jump from 2130903066 to 2130903068 leaves 2130903067 free; activity_choose_cover takes
     * it in the static block, so the two groups stay distinct.
     */
    public static final int activity_choose_music = 2130903068;
    public static final int activity_preview = 2130903074;
    /**
     * Between this value and activity_viewpager, the numbers 2130903078 to 2130903080 are skipped;
     * the static block gives them to activity_video_process, activity_video_publish_edit and
     * activity_video_record.
     */
    public static final int activity_video_present = 2130903077;
    public static final int activity_viewpager = 2130903081;

    public static final int cube_ptr_classic_default_header = 2130903082;
    public static final int custom_default_toast = 2130903083;
    public static final int custom_system_toast = 2130903084;
    public static final int download_notification_layout = 2130903085;

    public static final int empty_view = 2130903086;
    public static final int fragment_base_load = 2130903087;
    public static final int fragment_local_music = 2130903088;
    public static final int fragment_online_music = 2130903091;
    public static final int fragment_painter_board = 2130903092;
    public static final int garage_person_subcribe_empty = 2130903093;
    public static final int grid_item_sketch_data = 2130903094;
    public static final int include_draw_content_layout = 2130903095;
    /**
     * The numbers 2130903096 and 2130903097, skipped just before this one, go to item_effect and
     * item_local_music in the static block.
     */
    public static final int item_online_grid = 2130903098;

    public static final int layout_bottom_action = 2130903101;
    public static final int layout_change_volume = 2130903102;
    public static final int layout_custom_loadingdialog = 2130903103;
    public static final int layout_custom_progressdialog = 2130903104;
    public static final int layout_drag = 2130903105;

    public static final int layout_loading_error = 2130903107;
    public static final int layout_loading_more = 2130903108;
    public static final int layout_special_effect = 2130903110;

    public static final int layout_upload_fail = 2130903111;
    public static final int layout_upload_success = 2130903112;
    public static final int layout_uploading = 2130903113;
    public static final int line_e8e8e8 = 2130903114;
    public static final int list_item = 2130903115;
    public static final int load_status_item_progressbar = 2130903116;
    public static final int load_status_item_view = 2130903117;

    public static final int loading_common_view = 2130903118;
    public static final int loading_default_flash_view = 2130903119;
    public static final int loading_default_view = 2130903120;
    public static final int loading_flash_view = 2130903121;
    /**
     * The gap after this value, 2130903123 to 2130903125, is filled by the three media_chooser
     * fields declared at the end of the class.
     */
    public static final int loadmore_default_footer = 2130903122;

    public static final int normal_footer_view = 2130903126;
    public static final int notification_action = 2130903127;
    public static final int notification_action_tombstone = 2130903128;
    public static final int notification_media_action = 2130903129;
    public static final int notification_media_cancel_action = 2130903130;
    public static final int notification_template_big_media = 2130903131;
    public static final int notification_template_big_media_custom = 2130903132;
    public static final int notification_template_big_media_narrow = 2130903133;
    public static final int notification_template_big_media_narrow_custom = 2130903134;
    public static final int notification_template_custom_big = 2130903135;
    public static final int notification_template_icon_group = 2130903136;
    public static final int notification_template_lines_media = 2130903137;
    public static final int notification_template_media = 2130903138;
    public static final int notification_template_media_custom = 2130903139;
    public static final int notification_template_part_chronometer = 2130903140;
    public static final int notification_template_part_time = 2130903141;

    public static final int popup_toast = 2130903143;
    public static final int publish_video_layout = 2130903145;
    public static final int record_filter_layout = 2130903146;

    public static final int refresh_view = 2130903148;
    public static final int select_dialog_item_material = 2130903149;
    public static final int select_dialog_multichoice_material = 2130903150;
    public static final int select_dialog_singlechoice_material = 2130903151;
    public static final int ss_alert_dialog = 2130903152;
    public static final int ss_select_dialog = 2130903153;
    public static final int ss_select_dialog_item = 2130903154;
    public static final int ss_select_dialog_multichoice = 2130903155;
    public static final int ss_select_dialog_singlechoice = 2130903156;
    public static final int stickers_activity_edit_text = 2130903157;
    public static final int stickers_fragment_edit_text = 2130903158;

    public static final int support_simple_spinner_dropdown_item = 2130903159;
    public static final int tab_activity = 2130903160;
    public static final int tab_indicator = 2130903161;
    public static final int thumg_item = 2130903162;

    public static final int title_bar_search = 2130903163;
    public static final int title_bar_view_pager_indicator = 2130903164;

    /**
     * This is the highest inline value; 2130903166, one above it, goes to zoom_seek_bar_layout in
     * the static block.
     */
    public static final int view_default_empty_list = 2130903165;

    /**
     * These fields have no initializer, so they are not constant variables. Callers read the field
     * when the code runs, and these names cannot appear where a constant expression is required,
     * such as a switch case label.
     */
    public static final int activity_video_record;
    public static final int activity_video_process;
    public static final int activity_video_publish_edit;
    public static final int record_view;
    public static final int activity_cut_video;
    public static final int activity_choose_cover;
    public static final int zoom_seek_bar_layout;
    public static final int activity_choose_online_music;
    public static final int activity_cutmusic;
    public static final int fragment_music_list;
    public static final int pop_window_music_mode;
    public static final int fragment_music_search_list;
    public static final int item_local_music;
    public static final int layout_filter;
    public static final int item_tab_layout;
    public static final int item_effect;
    public static final int layout_seekview;
    public static final int popup_view;

    static {
        // Each blank final must be assigned exactly once in this block, or the class does not
        // compile. No number here repeats an inline one; for example, 2130903080 sits between
        // activity_video_present (2130903077) and activity_viewpager (2130903081).
        activity_video_record = 2130903080;
        activity_video_process = 2130903078;
        activity_video_publish_edit = 2130903079;
        record_view = 2130903147;
        activity_cut_video = 2130903070;
        activity_choose_cover = 2130903067;
        zoom_seek_bar_layout = 2130903166;
        activity_choose_online_music = 2130903069;
        activity_cutmusic = 2130903071;
        fragment_music_list = 2130903089;
        pop_window_music_mode = 2130903142;
        fragment_music_search_list = 2130903090;
        item_local_music = 2130903097;
        layout_filter = 2130903106;
        item_tab_layout = 2130903100;
        item_effect = 2130903096;
        layout_seekview = 2130903109;
        popup_view = 2130903144;

        // These lines assign fields that are declared after the block. Java allows a forward
        // reference when the simple name stands alone on the left of an assignment, so writing
        // them here compiles but reading them here would not.
        media_chooser_activity = 2130903123;
        media_chooser_fragment = 2130903124;
        media_chooser_item = 2130903125;
    }

    /**
     * These fields are declared after the static block that assigns them. Their values come only
     * from that block, so where these declarations sit does not change what readers see.
     */
    public static final int media_chooser_activity;
    public static final int media_chooser_fragment;
    public static final int media_chooser_item;
}
