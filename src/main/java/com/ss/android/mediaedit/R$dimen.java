/*
 * Maps each dimension resource name used by the com.ss.android.mediaedit package to its Android
 * resource id, held as public static final int constants that code hands to resource lookups to
 * get the actual size.
 */
package com.ss.android.mediaedit;

/**
 * Holds only int handles and no state or methods. The size each name refers to is not stored here,
 * and it is read through the resource system when needed.
 */
public final class R$dimen {
  /**
   * These use the same packing as the color ids but with type byte 0x06. For 0x7f06000c that gives
   * package 0x7f, type 0x06 and entry 12, so no dimension id here can equal a color id, whose type
   * byte is 0x09.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f06000c;

  public static final int abc_action_bar_content_inset_with_nav = 0x7f06000d;

  /**
   * Field order again does not follow the ids. Entry 1 sits between entries 0x0d and 0x0e on the
   * nearby lines, so ids can't be found by position or by counting.
   */
  public static final int abc_action_bar_default_height_material = 0x7f060001;

  public static final int abc_action_bar_default_padding_end_material = 0x7f06000e;

  public static final int abc_action_bar_default_padding_start_material = 0x7f06000f;

  public static final int abc_action_bar_elevation_material = 0x7f060016;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060017;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f060018;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f060019;

  public static final int abc_action_bar_progress_bar_size = 0x7f060002;

  public static final int abc_action_bar_stacked_max_height = 0x7f06001a;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f06001b;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06001c;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06001d;

  public static final int abc_action_button_min_height_material = 0x7f06001e;

  public static final int abc_action_button_min_width_material = 0x7f06001f;

  public static final int abc_action_button_min_width_overflow_material = 0x7f060020;

  /**
   * Entry 0 is the lowest dimension id, yet like every field in this class it is non-zero because
   * of its 0x7f06 prefix. A zero int therefore never matches any name here.
   */
  public static final int abc_alert_dialog_button_bar_height = 0x7f060000;

  public static final int abc_button_inset_horizontal_material = 0x7f060021;

  public static final int abc_button_inset_vertical_material = 0x7f060022;

  public static final int abc_button_padding_horizontal_material = 0x7f060023;

  public static final int abc_button_padding_vertical_material = 0x7f060024;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f060025;

  public static final int abc_config_prefDialogWidth = 0x7f060005;

  public static final int abc_control_corner_material = 0x7f060026;

  public static final int abc_control_inset_material = 0x7f060027;

  public static final int abc_control_padding_material = 0x7f060028;

  public static final int abc_dialog_fixed_height_major = 0x7f060006;

  public static final int abc_dialog_fixed_height_minor = 0x7f060007;

  public static final int abc_dialog_fixed_width_major = 0x7f060008;

  public static final int abc_dialog_fixed_width_minor = 0x7f060009;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060029;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f06002a;

  public static final int abc_dialog_min_width_major = 0x7f06000a;

  public static final int abc_dialog_min_width_minor = 0x7f06000b;

  public static final int abc_dialog_padding_material = 0x7f06002b;

  public static final int abc_dialog_padding_top_material = 0x7f06002c;

  public static final int abc_dialog_title_divider_material = 0x7f06002d;

  public static final int abc_disabled_alpha_material_dark = 0x7f06002e;

  public static final int abc_disabled_alpha_material_light = 0x7f06002f;

  public static final int abc_dropdownitem_icon_width = 0x7f060030;

  public static final int abc_dropdownitem_text_padding_left = 0x7f060031;

  public static final int abc_dropdownitem_text_padding_right = 0x7f060032;

  public static final int abc_edit_text_inset_bottom_material = 0x7f060033;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f060034;

  public static final int abc_edit_text_inset_top_material = 0x7f060035;

  public static final int abc_floating_window_z = 0x7f060036;

  public static final int abc_list_item_padding_horizontal_material = 0x7f060037;

  public static final int abc_panel_menu_list_width = 0x7f060038;

  public static final int abc_progress_bar_height_material = 0x7f060039;

  public static final int abc_search_view_preferred_height = 0x7f06003a;

  public static final int abc_search_view_preferred_width = 0x7f06003b;

  public static final int abc_seekbar_track_background_height_material = 0x7f06003c;

  public static final int abc_seekbar_track_progress_height_material = 0x7f06003d;

  public static final int abc_select_dialog_padding_start_material = 0x7f06003e;

  public static final int abc_switch_padding = 0x7f060011;

  public static final int abc_text_size_body_1_material = 0x7f06003f;

  public static final int abc_text_size_body_2_material = 0x7f060040;

  public static final int abc_text_size_button_material = 0x7f060041;

  public static final int abc_text_size_caption_material = 0x7f060042;

  public static final int abc_text_size_display_1_material = 0x7f060043;

  public static final int abc_text_size_display_2_material = 0x7f060044;

  public static final int abc_text_size_display_3_material = 0x7f060045;

  public static final int abc_text_size_display_4_material = 0x7f060046;

  public static final int abc_text_size_headline_material = 0x7f060047;

  public static final int abc_text_size_large_material = 0x7f060048;

  public static final int abc_text_size_medium_material = 0x7f060049;

  public static final int abc_text_size_menu_header_material = 0x7f06004a;

  public static final int abc_text_size_menu_material = 0x7f06004b;

  public static final int abc_text_size_small_material = 0x7f06004c;

  public static final int abc_text_size_subhead_material = 0x7f06004d;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f060003;

  public static final int abc_text_size_title_material = 0x7f06004e;

  public static final int abc_text_size_title_material_toolbar = 0x7f060004;

  /**
   * The horizontal margin (0x15) and the vertical margin (0x4f) share a prefix but are far apart.
   * Neither can be reached from the other by adding an offset, so each must be referenced by its
   * own name.
   */
  public static final int activity_horizontal_margin = 0x7f060015;

  public static final int activity_vertical_margin = 0x7f06004f;

  public static final int alert_dialog_item_min_hight = 0x7f060050;

  public static final int alert_dialog_round_padding = 0x7f060051;

  public static final int arc_progress_radius = 0x7f060052;

  public static final int bottom_marin = 0x7f060053;

  public static final int control_btn_padding = 0x7f060054;

  public static final int control_draw_padding = 0x7f060055;

  public static final int control_layout_padding = 0x7f060056;

  public static final int corner_radius = 0x7f060057;

  public static final int cover_layout_height = 0x7f060058;

  public static final int cover_layout_width = 0x7f060059;

  public static final int cpv_default_thickness = 0x7f06005a;

  public static final int default_circle_view_size = 0x7f06005b;

  public static final int default_list_loadmore_height = 0x7f06005c;

  public static final int default_list_loadmore_progressbar = 0x7f06005d;

  public static final int dialog_list_padding_vertical_material = 0x7f06005e;

  public static final int disabled_alpha_material_dark = 0x7f06005f;

  public static final int disabled_alpha_material_light = 0x7f060060;

  public static final int filter_margin = 0x7f060061;

  public static final int filter_width = 0x7f060062;

  public static final int folder_cover_size = 0x7f060063;

  public static final int grid_width = 0x7f060064;

  public static final int highlight_alpha_material_colored = 0x7f060065;

  public static final int highlight_alpha_material_dark = 0x7f060066;

  public static final int highlight_alpha_material_light = 0x7f060067;

  public static final int hint_alpha_material_dark = 0x7f060068;

  public static final int hint_alpha_material_light = 0x7f060069;

  public static final int hint_pressed_alpha_material_dark = 0x7f06006a;

  public static final int hint_pressed_alpha_material_light = 0x7f06006b;

  public static final int indicator_new_margin_right = 0x7f06006c;

  public static final int indicator_new_margin_top = 0x7f06006d;

  public static final int indicator_number_margin_right = 0x7f06006e;

  public static final int indicator_number_margin_top = 0x7f06006f;

  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060070;

  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060071;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f060072;

  /**
   * Color ids and dimension ids are both plain ints, so the Java compiler accepts one where the
   * other is meant. Only the type byte, 0x06 here against 0x09 for colors, tells them apart, and
   * that is only checked when the lookup runs.
   */
  public static final int media_chooser_grid_column_spacing = 0x7f060073;

  public static final int media_stickers_corner_default_size = 0x7f060074;

  public static final int media_stickers_corner_size = 0x7f060075;

  public static final int media_stickers_default_image_size = 0x7f060076;

  public static final int media_stickers_default_text_size = 0x7f060077;

  public static final int media_text_editor_default_text_size = 0x7f060078;

  public static final int notification_action_icon_size = 0x7f060079;

  public static final int notification_action_text_size = 0x7f06007a;

  public static final int notification_big_circle_margin = 0x7f06007b;

  /**
   * Low entries from 0x10 to 0x14 appear among notification names whose other ids are 0x7b and
   * above, so ids inside one group of names need not form a run.
   */
  public static final int notification_content_margin_start = 0x7f060012;

  public static final int notification_large_icon_height = 0x7f06007c;

  public static final int notification_large_icon_width = 0x7f06007d;

  public static final int notification_main_column_padding_top = 0x7f060013;

  public static final int notification_media_narrow_margin = 0x7f060014;

  public static final int notification_right_icon_size = 0x7f06007e;

  public static final int notification_right_side_padding_top = 0x7f060010;

  public static final int notification_small_icon_background_padding = 0x7f06007f;

  public static final int notification_small_icon_size_as_large = 0x7f060080;

  public static final int notification_subtext_size = 0x7f060081;

  public static final int notification_top_pad = 0x7f060082;

  public static final int notification_top_pad_large_text = 0x7f060083;

  public static final int profile_tab_margin = 0x7f060084;

  public static final int profile_tab_title_size = 0x7f060085;

  public static final int right_margin = 0x7f060086;

  public static final int sketch_gv_padding = 0x7f060087;

  public static final int space_size = 0x7f060088;

  /**
   * As compile-time constants, these values are inlined into every class that reads them. Changing
   * an id here means recompiling those callers, or they keep the old number.
   */
  public static final int tab_indicator_height = 0x7f060089;

  public static final int tab_padding_bottom = 0x7f06008a;

  public static final int tab_padding_top = 0x7f06008b;

  public static final int tab_space = 0x7f06008c;

  public static final int tab_space_bottom_line = 0x7f06008d;

  public static final int tab_space_plus1 = 0x7f06008e;

  public static final int tab_space_top = 0x7f06008f;

  public static final int tab_space_unselected_top = 0x7f060090;

  /**
   * This is the largest id in the class, entry 0x91 or 145, so the ids here run from 0x7f060000 to
   * 0x7f060091. Any new field needs the 0x7f06 prefix and an index that no existing field here
   * already holds.
   */
  public static final int title_bar_height = 0x7f060091;
}
