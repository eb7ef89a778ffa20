/*
 * Declares named integer ids for Android layout resources, the values passed to calls such as
 * Activity.setContentView or LayoutInflater.inflate to build a view tree. The class only holds
 * constants and has no methods or state. As compile-time constants, the values are copied into
 * each reading class when it is compiled. A changed number therefore reaches callers only after
 * they are rebuilt too.
 */
package com.ss.android.mediabasic;

/**
 * Final with only static fields. These ids name whole layouts, not views inside them, so they must
 * not be passed to findViewById, which takes the view ids declared in R$id.
 */
public final class R$layout
{
  /**
   * 2130903040 equals 0x7F030000 and is the lowest value here. Every layout id in this class
   * shares the upper half 0x7F03, unlike 0x7F0B in R$id and 0x7F0C in R$integer, so a layout id
   * never equals an id from those two classes.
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
   * The values are not consecutive: abc_select_dialog_material is 2130903066, but
   * activity_choose_music jumps to 2130903068. Indexing an array by subtracting 2130903040 would
   * hit holes, so each constant needs an explicit mapping.
   */
  public static final int activity_choose_music = 2130903068;
  public static final int activity_preview = 2130903074;
  public static final int activity_video_present = 2130903077;
  public static final int activity_viewpager = 2130903081;
  public static final int cube_ptr_classic_default_header = 2130903082;
  public static final int custom_default_toast = 2130903083;
  public static final int custom_system_toast = 2130903084;
  public static final int download_notification_layout = 2130903085;
  /**
   * empty_view here (2130903086) and empty_view in R$id (2131427649) share a name but not a value.
   * Pick the class by what the call expects: a layout or a view.
   */
  public static final int empty_view = 2130903086;
  public static final int fragment_base_load = 2130903087;
  public static final int fragment_local_music = 2130903088;
  public static final int fragment_online_music = 2130903091;
  public static final int fragment_painter_board = 2130903092;
  public static final int garage_person_subcribe_empty = 2130903093;
  public static final int grid_item_sketch_data = 2130903094;
  public static final int include_draw_content_layout = 2130903095;
  public static final int item_local_music = 2130903097;
  public static final int item_online_grid = 2130903098;
  public static final int layout_custom_loadingdialog = 2130903103;
  public static final int layout_custom_progressdialog = 2130903104;
  public static final int layout_drag = 2130903105;
  public static final int layout_loading_error = 2130903107;
  public static final int layout_loading_more = 2130903108;
  public static final int layout_upload_fail = 2130903111;
  public static final int layout_upload_success = 2130903112;
  public static final int layout_uploading = 2130903113;
  public static final int line_e8e8e8 = 2130903114;
  /**
   * list_item also exists in R$id, where it is 2131427412 rather than 2130903115.
   */
  public static final int list_item = 2130903115;
  public static final int load_status_item_progressbar = 2130903116;
  public static final int load_status_item_view = 2130903117;
  public static final int loading_common_view = 2130903118;
  public static final int loading_default_flash_view = 2130903119;
  public static final int loading_default_view = 2130903120;
  public static final int loading_flash_view = 2130903121;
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
  /**
   * tab_indicator is 2130903161 here and 2131427828 in R$id. The class qualifier alone decides
   * which resource a call refers to.
   */
  public static final int tab_indicator = 2130903161;
  public static final int thumg_item = 2130903162;
  public static final int title_bar_search = 2130903163;
  public static final int title_bar_view_pager_indicator = 2130903164;
  /**
   * view_default_empty_list, 2130903165, is the highest value in this class. It is a separate
   * layout from empty_view, even though both names suggest an empty state.
   */
  public static final int view_default_empty_list = 2130903165;
}
