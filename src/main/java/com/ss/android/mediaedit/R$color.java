/*
 * Maps each color resource name used by the com.ss.android.mediaedit package to its Android
 * resource id, held as public static final int constants that other code passes to resource
 * lookups instead of the color value itself.
 */
package com.ss.android.mediaedit;

/**
 * Holds only constants, with no state or methods, so nothing here needs setup or a call order.
 * Each int is a handle that the resource system resolves to a color; it is not the color, so
 * reading a field gives no clue to what will be drawn.
 */
public final class R$color {
  /**
   * Each value packs three fields into one int. In 0x7f0900fe the top byte 0x7f names the app
   * package, the next byte 0x09 is the type shared by every field in this class, and the low 16
   * bits, 0x00fe or 254, are the entry index.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f0900fe;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f0900ff;

  public static final int abc_btn_colored_borderless_text_material = 0x7f090100;

  public static final int abc_btn_colored_text_material = 0x7f090101;

  public static final int abc_color_highlight_material = 0x7f090102;

  public static final int abc_hint_foreground_material_dark = 0x7f090103;

  public static final int abc_hint_foreground_material_light = 0x7f090104;

  /**
   * Fields are ordered by name, not by id. This entry has index 1, while the fields around it hold
   * 0xfe to 0x10e, so code must not assume the ids are sorted, contiguous, or derivable from a
   * neighbour's id.
   */
  public static final int abc_input_method_navigation_guard = 0x7f090001;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f090105;

  public static final int abc_primary_text_disable_only_material_light = 0x7f090106;

  public static final int abc_primary_text_material_dark = 0x7f090107;

  public static final int abc_primary_text_material_light = 0x7f090108;

  public static final int abc_search_url_text = 0x7f090109;

  public static final int abc_search_url_text_normal = 0x7f090002;

  public static final int abc_search_url_text_pressed = 0x7f090003;

  public static final int abc_search_url_text_selected = 0x7f090004;

  public static final int abc_secondary_text_material_dark = 0x7f09010a;

  public static final int abc_secondary_text_material_light = 0x7f09010b;

  public static final int abc_tint_btn_checkable = 0x7f09010c;

  public static final int abc_tint_default = 0x7f09010d;

  public static final int abc_tint_edittext = 0x7f09010e;

  public static final int abc_tint_seek_thumb = 0x7f09010f;

  public static final int abc_tint_spinner = 0x7f090110;

  public static final int abc_tint_switch_thumb = 0x7f090111;

  public static final int abc_tint_switch_track = 0x7f090112;

  /**
   * The dark and light accents are one index apart (5 and 6), but code should choose between them
   * by field name. The offset is not a rule across the class, as the switch thumb pair further
   * down shows.
   */
  public static final int accent_material_dark = 0x7f090005;

  public static final int accent_material_light = 0x7f090006;

  public static final int arc_progress_background = 0x7f090007;

  public static final int arc_progress_sweeping_color = 0x7f090008;

  public static final int background_floating_material_dark = 0x7f090009;

  public static final int background_floating_material_light = 0x7f09000a;

  public static final int background_material_dark = 0x7f09000b;

  public static final int background_material_light = 0x7f09000c;

  public static final int background_tab_pressed = 0x7f09000d;

  public static final int bg_feedback_edit = 0x7f09000e;

  public static final int bg_feedback_edit_stroke = 0x7f09000f;

  /**
   * This holds an id, not an ARGB value. Passing 0x7f090010 straight to a paint or view color
   * setter would paint that number as a color instead of the black looked up from resources;
   * resolve it through the resource system first.
   */
  public static final int black = 0x7f090010;

  public static final int bright_foreground_disabled_material_dark = 0x7f090011;

  public static final int bright_foreground_disabled_material_light = 0x7f090012;

  public static final int bright_foreground_inverse_material_dark = 0x7f090013;

  public static final int bright_foreground_inverse_material_light = 0x7f090014;

  public static final int bright_foreground_material_dark = 0x7f090015;

  public static final int bright_foreground_material_light = 0x7f090016;

  public static final int button_material_dark = 0x7f090017;

  public static final int button_material_light = 0x7f090018;

  public static final int card_click = 0x7f090019;

  public static final int card_description = 0x7f09001a;

  public static final int card_title = 0x7f09001b;

  /**
   * These are compile-time constants, so any class that reads one gets the number inlined into its
   * own bytecode. If an id changes here, each such caller must be recompiled, or it keeps using
   * the old number.
   */
  public static final int colorAccent = 0x7f09001c;

  public static final int colorPrimary = 0x7f09001d;

  public static final int colorPrimaryDark = 0x7f09001e;

  public static final int colorPrimaryStatusBar = 0x7f09001f;

  public static final int color_222222 = 0x7f090020;

  public static final int color_333333 = 0x7f090021;

  public static final int color_40_000000 = 0x7f090022;

  public static final int color_40_ffffff = 0x7f090023;

  public static final int color_60_000000 = 0x7f090024;

  /**
   * The index jumps from 0x24 on the line above to 0x26 here, another place where ids that look
   * consecutive by name are not one apart.
   */
  public static final int color_66_FFFFFF = 0x7f090026;

  public static final int color_E6E6E6 = 0x7f090027;

  public static final int color_FF999999 = 0x7f090028;

  public static final int color_FFFFE100 = 0x7f090029;

  public static final int color_bg_hint_kick = 0x7f09002a;

  public static final int color_button_gradient_end = 0x7f09002b;

  public static final int color_button_gradient_start = 0x7f09002c;

  public static final int color_d6d6d6 = 0x7f09002d;

  public static final int color_rgbutton_normal = 0x7f09002e;

  public static final int color_rgbutton_selected = 0x7f09002f;

  public static final int color_text_normal = 0x7f090030;

  public static final int color_text_selected = 0x7f090031;

  /**
   * Index 0x113, or 275, lies in a higher block than the 0x30 and 0x32 of its alphabetical
   * neighbours. Ids from that block are attached to names scattered through the alphabet, such as
   * several at the top of the class and a few near its end.
   */
  public static final int color_viewpager_tab_text = 0x7f090113;

  public static final int cpv_default_color = 0x7f090032;

  public static final int d2 = 0x7f090033;

  public static final int d3 = 0x7f090034;

  public static final int d4 = 0x7f090035;

  public static final int detail_download_bg = 0x7f090037;

  public static final int detail_download_blue = 0x7f090038;

  public static final int detail_download_blue_pressed = 0x7f090039;

  public static final int detail_download_divider = 0x7f09003a;

  public static final int detail_download_gray = 0x7f09003b;

  public static final int detail_download_white = 0x7f09003c;

  public static final int detail_download_white_pressed = 0x7f09003d;

  public static final int detail_guide_black = 0x7f09003e;

  public static final int detail_input_bg = 0x7f09003f;

  public static final int digg = 0x7f090040;

  public static final int dim_foreground_disabled_material_dark = 0x7f090041;

  public static final int dim_foreground_disabled_material_light = 0x7f090042;

  public static final int dim_foreground_material_dark = 0x7f090043;

  public static final int dim_foreground_material_light = 0x7f090044;

  public static final int divider_color = 0x7f090045;

  public static final int divider_shadow = 0x7f090046;

  public static final int dot_select_color = 0x7f090048;

  public static final int dot_unselect_color = 0x7f090049;

  public static final int duration_color = 0x7f09004a;

  public static final int e1 = 0x7f09004b;

  public static final int e2 = 0x7f09004c;

  public static final int e3 = 0x7f09004d;

  public static final int e4 = 0x7f09004e;

  public static final int e5 = 0x7f09004f;

  public static final int e6 = 0x7f090050;

  public static final int feedback_content_text = 0x7f090051;

  public static final int feedback_fragment_bg = 0x7f090052;

  public static final int feedback_user_content_text = 0x7f090053;

  public static final int foreground_material_dark = 0x7f090054;

  public static final int foreground_material_light = 0x7f090055;

  public static final int google_blue = 0x7f090056;

  public static final int google_green = 0x7f090057;

  public static final int google_red = 0x7f090058;

  public static final int google_yellow = 0x7f090059;

  public static final int half_black = 0x7f09005a;

  public static final int half_transparent = 0x7f09005b;

  public static final int highlighted_text_material_dark = 0x7f09005c;

  public static final int highlighted_text_material_light = 0x7f09005d;

  public static final int hs_black_40 = 0x7f09005e;

  public static final int hs_comment_title = 0x7f09005f;

  public static final int hs_s1 = 0x7f090060;

  public static final int hs_s10 = 0x7f090061;

  public static final int hs_s11 = 0x7f090062;

  public static final int hs_s12 = 0x7f090063;

  public static final int hs_s13 = 0x7f090064;

  public static final int hs_s13_95 = 0x7f090065;

  public static final int hs_s14 = 0x7f090066;

  public static final int hs_s15 = 0x7f090067;

  public static final int hs_s16 = 0x7f090068;

  public static final int hs_s17 = 0x7f090069;

  public static final int hs_s18 = 0x7f09006a;

  public static final int hs_s19 = 0x7f09006b;

  public static final int hs_s19_60 = 0x7f09006c;

  public static final int hs_s1_40 = 0x7f09006d;

  public static final int hs_s1_50 = 0x7f09006e;

  public static final int hs_s1_80 = 0x7f09006f;

  public static final int hs_s1_90 = 0x7f090070;

  public static final int hs_s2 = 0x7f090071;

  public static final int hs_s20 = 0x7f090072;

  public static final int hs_s21 = 0x7f090073;

  public static final int hs_s22 = 0x7f090074;

  public static final int hs_s23 = 0x7f090075;

  public static final int hs_s3 = 0x7f090076;

  public static final int hs_s3_70 = 0x7f090077;

  public static final int hs_s4 = 0x7f090078;

  public static final int hs_s4_50 = 0x7f090079;

  public static final int hs_s4_70 = 0x7f09007a;

  public static final int hs_s4_80 = 0x7f09007b;

  public static final int hs_s5 = 0x7f09007c;

  public static final int hs_s5_50 = 0x7f09007d;

  public static final int hs_s5_70 = 0x7f09007e;

  public static final int hs_s5_90 = 0x7f09007f;

  public static final int hs_s6 = 0x7f090080;

  public static final int hs_s7 = 0x7f090081;

  public static final int hs_s8 = 0x7f090082;

  public static final int hs_s9 = 0x7f090083;

  public static final int main_bg_color = 0x7f090084;

  public static final int main_text_color = 0x7f090085;

  public static final int material_blue_grey_800 = 0x7f090086;

  public static final int material_blue_grey_900 = 0x7f090087;

  public static final int material_blue_grey_950 = 0x7f090088;

  public static final int material_deep_teal_200 = 0x7f090089;

  public static final int material_deep_teal_500 = 0x7f09008a;

  public static final int material_grey_100 = 0x7f09008b;

  public static final int material_grey_300 = 0x7f09008c;

  public static final int material_grey_50 = 0x7f09008d;

  public static final int material_grey_600 = 0x7f09008e;

  public static final int material_grey_800 = 0x7f09008f;

  public static final int material_grey_850 = 0x7f090090;

  public static final int material_grey_900 = 0x7f090091;

  public static final int media_choose_item_shadow = 0x7f090092;

  public static final int media_choose_op_btn_disabled = 0x7f090093;

  public static final int media_choose_op_btn_enabled = 0x7f090094;

  public static final int media_choose_op_btn_text = 0x7f090114;

  public static final int menu_text = 0x7f090095;

  /**
   * Entry 0, the lowest index in this class, still reads as 0x7f090000 rather than zero because of
   * the package and type bytes. Every field here begins with 0x7f09, so none holds 0, and an int
   * of 0 can stand for "no color" without clashing with any of them.
   */
  public static final int notification_action_color_filter = 0x7f090000;

  public static final int notification_icon_bg_color = 0x7f090096;

  public static final int notification_material_background_color = 0x7f090097;

  public static final int notification_material_background_media_default_color = 0x7f090098;

  public static final int notification_title = 0x7f090099;

  public static final int primary_dark_material_dark = 0x7f09009a;

  public static final int primary_dark_material_light = 0x7f09009b;

  public static final int primary_material_dark = 0x7f09009c;

  public static final int primary_material_light = 0x7f09009d;

  public static final int primary_text_default_material_dark = 0x7f09009e;

  public static final int primary_text_default_material_light = 0x7f09009f;

  public static final int primary_text_disabled_material_dark = 0x7f0900a0;

  public static final int primary_text_disabled_material_light = 0x7f0900a1;

  /**
   * Index 0xa5 follows 0xa1 on the line above, so skipping ahead by a fixed step from a known id
   * would not land on this field.
   */
  public static final int red = 0x7f0900a5;

  public static final int ripple_material_dark = 0x7f0900a6;

  public static final int ripple_material_light = 0x7f0900a7;

  public static final int s1 = 0x7f0900a8;

  public static final int s11 = 0x7f0900a9;

  public static final int s13 = 0x7f0900aa;

  public static final int s18 = 0x7f0900ab;

  public static final int s19_60 = 0x7f0900ac;

  public static final int s1_10 = 0x7f0900ad;

  public static final int s1_40 = 0x7f0900ae;

  public static final int s1_50 = 0x7f0900af;

  public static final int s1_60 = 0x7f0900b0;

  public static final int s1_70 = 0x7f0900b1;

  public static final int s1_80 = 0x7f0900b2;

  public static final int s1_90 = 0x7f0900b3;

  public static final int s1_water = 0x7f0900b4;

  public static final int s2 = 0x7f0900b5;

  public static final int s20 = 0x7f0900b6;

  public static final int s3 = 0x7f0900b7;

  public static final int s4 = 0x7f0900b8;

  public static final int s44 = 0x7f0900b9;

  public static final int s5 = 0x7f0900ba;

  public static final int s5_40 = 0x7f0900bb;

  public static final int s5_70 = 0x7f0900bc;

  public static final int s6 = 0x7f0900bd;

  public static final int s7 = 0x7f0900be;

  public static final int s8 = 0x7f0900bf;

  public static final int s9 = 0x7f0900c0;

  public static final int search_text_cursor = 0x7f0900c1;

  public static final int secondary_text_default_material_dark = 0x7f0900c2;

  public static final int secondary_text_default_material_light = 0x7f0900c3;

  public static final int secondary_text_disabled_material_dark = 0x7f0900c4;

  public static final int secondary_text_disabled_material_light = 0x7f0900c5;

  public static final int shadow_text = 0x7f0900c6;

  public static final int ss1 = 0x7f0900c7;

  public static final int ss2 = 0x7f0900c8;

  public static final int ss20 = 0x7f0900c9;

  public static final int ss20_60 = 0x7f0900ca;

  public static final int ss3 = 0x7f0900cb;

  public static final int ss4 = 0x7f0900cc;

  public static final int ss5 = 0x7f0900cd;

  public static final int ss6 = 0x7f0900ce;

  public static final int ss7 = 0x7f0900cf;

  public static final int ss8 = 0x7f0900d0;

  public static final int ss9 = 0x7f0900d1;

  /**
   * The high-block index 0x115 sits between 0xd1 and 0xd2 on the neighbouring lines, which is
   * another case where an id can't be found by counting from a nearby field.
   */
  public static final int ss_alert_dialog_item_color = 0x7f090115;

  public static final int ssxinheihui5 = 0x7f0900d2;

  public static final int ssxinmian1 = 0x7f0900d3;

  public static final int ssxinmian9 = 0x7f0900d5;

  public static final int ssxinzi1 = 0x7f0900d6;

  public static final int ssxinzi3 = 0x7f0900d7;

  public static final int ssxinzi3_press = 0x7f0900d8;

  public static final int ssxinzi6 = 0x7f0900d9;

  public static final int ssxinzi6_night = 0x7f0900da;

  public static final int ssxinzi6_press = 0x7f0900db;

  public static final int ssxinzi6_press_night = 0x7f0900dc;

  public static final int style_color_accent = 0x7f0900dd;

  public static final int style_color_primary = 0x7f0900de;

  public static final int style_color_primary_dark = 0x7f0900df;

  public static final int style_color_primary_light = 0x7f0900e0;

  public static final int style_window_background = 0x7f0900e1;

  public static final int style_window_background_light = 0x7f0900e2;

  public static final int submit_feedback_fragment_bg = 0x7f0900e3;

  public static final int switch_thumb_disabled_material_dark = 0x7f0900e4;

  public static final int switch_thumb_disabled_material_light = 0x7f0900e5;

  /**
   * The dark thumb (0x116) and its light partner (0x117) are in the high block, while the disabled
   * and normal thumb variants around them sit at 0xe4 to 0xe7. Closely related names need not have
   * nearby ids.
   */
  public static final int switch_thumb_material_dark = 0x7f090116;

  public static final int switch_thumb_material_light = 0x7f090117;

  public static final int switch_thumb_normal_material_dark = 0x7f0900e6;

  public static final int switch_thumb_normal_material_light = 0x7f0900e7;

  public static final int t1 = 0x7f0900e8;

  public static final int t2 = 0x7f0900e9;

  public static final int t3 = 0x7f0900ea;

  public static final int tabDark = 0x7f0900eb;

  public static final int tabMedium = 0x7f0900ec;

  public static final int tabTransparent = 0x7f0900ed;

  public static final int tab_color = 0x7f0900ee;

  public static final int tab_indicator_text = 0x7f090118;

  public static final int tab_text = 0x7f0900ef;

  public static final int tab_text_highlight = 0x7f0900f0;

  public static final int tab_text_normal = 0x7f0900f1;

  public static final int title_text_color = 0x7f0900f2;

  public static final int title_video_shadow = 0x7f0900f3;

  public static final int toast_end_color = 0x7f0900f4;

  public static final int toast_start_color = 0x7f0900f5;

  public static final int tomato_red = 0x7f0900f6;

  /**
   * Because the value is a constant expression, it can be used as a case label in a switch on an
   * int id. Being final, it also can't be reassigned at run time.
   */
  public static final int transparent = 0x7f0900f7;

  public static final int video_process_text_shadow = 0x7f0900f8;

  public static final int water_bg = 0x7f0900f9;

  public static final int white = 0x7f0900fa;

  public static final int yalantis_eggplant = 0x7f0900fb;

  public static final int yalantis_saffron = 0x7f0900fc;

  public static final int yalantis_sienna = 0x7f0900fd;

  /**
   * This is the largest id in the class, entry 0x119 or 281. Any new color field needs the same
   * 0x7f09 prefix and an index that no other field here already uses, or two names would resolve
   * to the same resource.
   */
  public static final int zi6 = 0x7f090119;
}
