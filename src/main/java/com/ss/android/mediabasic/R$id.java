/*
 * Declares named integer constants that serve as Android view ids, so code can refer to a view by
 * a field name instead of a raw number. The class holds no state beyond these constants and has no
 * methods, so no call order applies. Each field is a compile-time constant, so any class that
 * reads one gets the number copied into it when that class is compiled. Changing a value here
 * without rebuilding those readers leaves them holding the old number.
 */
package com.ss.android.mediabasic;

/**
 * Being final with only static fields, the class cannot be subclassed and is read without an
 * instance. Callers write the field name, but only the number is compared at run time, so code
 * should use the constant rather than a copied literal.
 */
public final class R$id
{
  /**
   * Values do not follow name order. above is 2131427399, while action_bar_activity_content,
   * listed later, is 2131427328. Code must never work out one id from another by its place in this
   * list.
   */
  public static final int above = 2131427399;
  public static final int action = 2131427639;
  public static final int action0 = 2131427773;
  /**
   * actionBar (2131427455) and action_bar (2131427440) are separate ids despite the similar names.
   * Looking up a view with one will not match a view tagged with the other.
   */
  public static final int actionBar = 2131427455;
  public static final int action_bar = 2131427440;
  /**
   * 2131427328 is the smallest value here and equals 0x7F0B0000 in hex. Every id in this class
   * lies between that and 2131427828 (0x7F0B01F4), so all of them share the upper half 0x7F0B and
   * differ only in the lower 16 bits.
   */
  public static final int action_bar_activity_content = 2131427328;
  public static final int action_bar_container = 2131427439;
  public static final int action_bar_root = 2131427435;
  public static final int action_bar_spinner = 2131427329;
  public static final int action_bar_subtitle = 2131427406;
  public static final int action_bar_title = 2131427405;
  public static final int action_container = 2131427770;
  public static final int action_context_bar = 2131427441;
  public static final int action_divider = 2131427777;
  public static final int action_image = 2131427771;
  public static final int action_menu_divider = 2131427330;
  public static final int action_menu_presenter = 2131427331;
  public static final int action_mode_bar = 2131427437;
  public static final int action_mode_bar_stub = 2131427436;
  public static final int action_mode_close_button = 2131427407;
  public static final int action_text = 2131427772;
  public static final int actions = 2131427786;
  public static final int activity_chooser_view_content = 2131427408;
  public static final int add = 2131427366;
  public static final int alertTitle = 2131427428;
  public static final int always = 2131427390;
  public static final int back = 2131427467;
  public static final int beginning = 2131427384;
  public static final int blew = 2131427400;
  public static final int bottom = 2131427403;
  public static final int bottom_cover = 2131427661;
  public static final int btn_redo = 2131427676;
  public static final int btn_save = 2131427681;
  public static final int btn_search = 2131427826;
  public static final int btn_tv = 2131427642;
  public static final int btn_undo = 2131427674;
  /**
   * button1, button2 and button3 count downward (2131427816, 2131427815, 2131427814), the reverse
   * of the digits in their names. A loop that builds button ids from button1 plus an offset would
   * therefore reach the wrong views.
   */
  public static final int button1 = 2131427816;
  public static final int button2 = 2131427815;
  public static final int button3 = 2131427814;
  public static final int buttonPanel = 2131427415;
  public static final int cancel_action = 2131427774;
  public static final int center = 2131427373;
  public static final int centerCrop = 2131427374;
  public static final int centerInside = 2131427375;
  public static final int checkbox = 2131427431;
  public static final int chronometer = 2131427782;
  public static final int classic = 2131427401;
  public static final int close = 2131427464;
  public static final int closeContainer = 2131427542;
  public static final int collapseActionView = 2131427391;
  public static final int content = 2131427545;
  public static final int contentPanel = 2131427418;
  public static final int controlLayout = 2131427603;
  public static final int custom = 2131427425;
  public static final int customPanel = 2131427424;
  public static final int customProgressView = 2131427716;
  public static final int decor_content_parent = 2131427438;
  public static final int default_activity_button = 2131427411;
  public static final int desc = 2131427631;
  public static final int disableHome = 2131427359;
  public static final int download_progress = 2131427638;
  public static final int download_size = 2131427636;
  public static final int download_status = 2131427637;
  public static final int download_success = 2131427632;
  public static final int download_success_size = 2131427633;
  public static final int download_success_status = 2131427634;
  public static final int download_text = 2131427635;
  public static final int edit_query = 2131427442;
  /**
   * The name empty_view also appears in R$layout, as 2130903086. Both are plain ints, so passing
   * this view id where a layout id is expected compiles without complaint yet names a different
   * resource.
   */
  public static final int empty_view = 2131427649;
  public static final int end = 2131427385;
  public static final int end_padder = 2131427791;
  public static final int error_icon = 2131427718;
  public static final int essay_stickers_edit_text = 2131427819;
  public static final int expand_activities_button = 2131427409;
  public static final int expanded_menu = 2131427430;
  public static final int ff_painter_layout = 2131427659;
  public static final int fitBottomStart = 2131427376;
  public static final int fitCenter = 2131427377;
  public static final int fitEnd = 2131427378;
  public static final int fitStart = 2131427379;
  public static final int fitXY = 2131427380;
  public static final int focusCrop = 2131427381;
  public static final int fragment_container = 2131427818;
  public static final int fullscreen = 2131427397;
  public static final int gridView = 2131427655;
  public static final int grid_add = 2131427689;
  public static final int grid_delete = 2131427687;
  public static final int grid_number = 2131427688;
  public static final int grid_number_bg = 2131427686;
  public static final int grid_sketch = 2131427685;
  public static final int grid_sketch_lay = 2131427684;
  public static final int grid_sketch_root_view = 2131427683;
  public static final int home = 2131427335;
  public static final int homeAsUp = 2131427360;
  public static final int icon = 2131427413;
  public static final int icon_group = 2131427787;
  public static final int ifRoom = 2131427392;
  public static final int image = 2131427410;
  public static final int imageView = 2131427714;
  public static final int indicator_icon = 2131427822;
  public static final int indicator_new = 2131427823;
  public static final int indicator_number = 2131427824;
  public static final int indicator_title = 2131427821;
  public static final int info = 2131427783;
  public static final int item_touch_helper_previous_elevation = 2131427336;
  public static final int iv_cut_music_next = 2131427568;
  public static final int iv_guide_arrow = 2131427337;
  public static final int iv_no_data_img = 2131427641;
  public static final int iv_search = 2131427653;
  public static final int iv_search1 = 2131427473;
  public static final int iv_status = 2131427704;
  public static final int iv_video = 2131427544;
  public static final int ktvView = 2131427572;
  public static final int left = 2131427395;
  public static final int leftSpacer = 2131427338;
  public static final int line1 = 2131427788;
  public static final int line3 = 2131427790;
  public static final int listMode = 2131427356;
  public static final int listView = 2131427646;
  /**
   * list_item likewise exists in R$layout with its own number, 2130903115. The class qualifier,
   * not the name, decides which one a call receives.
   */
  public static final int list_item = 2131427412;
  public static final int ll_baidu = 2131427707;
  public static final int ll_drag = 2131427567;
  public static final int ll_grid = 2131427651;
  public static final int ll_listView = 2131427648;
  public static final int ll_painter_oprtation_pannel = 2131427672;
  public static final int ll_redo = 2131427675;
  public static final int ll_search = 2131427656;
  public static final int ll_top = 2131427696;
  public static final int ll_undo = 2131427673;
  /**
   * load1 to load4 hold the consecutive values 2131427741 to 2131427744 in name order. Nothing in
   * the class enforces that match, so each should still be referenced by its own constant.
   */
  public static final int load1 = 2131427741;
  public static final int load2 = 2131427742;
  public static final int load3 = 2131427743;
  public static final int load4 = 2131427744;
  public static final int loading = 2131427644;
  public static final int loading_circle = 2131427764;
  public static final int loading_include = 2131427643;
  public static final int loading_text = 2131427645;
  public static final int loadmore_default_footer_progressbar = 2131427745;
  public static final int loadmore_default_footer_tv = 2131427746;
  public static final int lottie_layer_name = 2131427339;
  public static final int lv_empty_layout = 2131427765;
  public static final int lv_loading_layout = 2131427763;
  public static final int lv_retry_layout = 2131427767;
  public static final int margin = 2131427398;
  public static final int media_actions = 2131427776;
  public static final int message = 2131427715;
  public static final int middle = 2131427386;
  public static final int multiply = 2131427367;
  public static final int never = 2131427393;
  public static final int next = 2131427489;
  public static final int nextContainer = 2131427543;
  public static final int no_data_parent = 2131427640;
  public static final int no_more_data_text = 2131427766;
  public static final int none = 2131427361;
  public static final int normal = 2131427357;
  public static final int notification_background = 2131427785;
  public static final int notification_main_column = 2131427779;
  public static final int notification_main_column_container = 2131427778;
  public static final int once = 2131427382;
  public static final int pager_sliding_tab_strip = 2131427465;
  public static final int parentPanel = 2131427417;
  public static final int pb_progress = 2131427705;
  public static final int progress_circular = 2131427340;
  public static final int progress_horizontal = 2131427341;
  /**
   * The five ptr_classic_header_rotate_view ids fill 2131427625 to 2131427629 in an order unlike
   * their names: header_text 625, header_title 626, header_last_update 627, the plain rotate_view
   * 628 and progressbar 629. Use the named constants rather than offsets.
   */
  public static final int ptr_classic_header_rotate_view = 2131427628;
  public static final int ptr_classic_header_rotate_view_header_last_update = 2131427627;
  public static final int ptr_classic_header_rotate_view_header_text = 2131427625;
  public static final int ptr_classic_header_rotate_view_header_title = 2131427626;
  public static final int ptr_classic_header_rotate_view_progressbar = 2131427629;
  public static final int pull_to_refresh_image = 2131427812;
  public static final int pull_to_refresh_text = 2131427813;
  public static final int radio = 2131427433;
  public static final int realtabcontent = 2131427820;
  public static final int refresh = 2131427737;
  public static final int refresh_img = 2131427769;
  public static final int refresh_text = 2131427768;
  public static final int repeat = 2131427383;
  public static final int restCount = 2131427546;
  public static final int right = 2131427396;
  public static final int rightSpacer = 2131427342;
  public static final int right_icon = 2131427784;
  public static final int right_side = 2131427780;
  public static final int rl_actionBar = 2131427541;
  public static final int rl_choose = 2131427569;
  public static final int rl_ok = 2131427706;
  public static final int rl_right = 2131427699;
  public static final int rl_root = 2131427592;
  public static final int rl_search = 2131427652;
  public static final int rl_search_bg = 2131427470;
  public static final int root = 2131427515;
  public static final int root_view = 2131427547;
  public static final int rv_guide_container = 2131427343;
  public static final int scale = 2131427402;
  public static final int screen = 2131427368;
  public static final int scrollIndicatorDown = 2131427423;
  public static final int scrollIndicatorUp = 2131427419;
  /**
   * scrollView (2131427420) and scrollView1 (2131427484) are unrelated numbers, not a base id and
   * its successor.
   */
  public static final int scrollView = 2131427420;
  public static final int scrollView1 = 2131427484;
  public static final int sd_cover = 2131427576;
  public static final int search_badge = 2131427444;
  public static final int search_bar = 2131427443;
  public static final int search_button = 2131427445;
  public static final int search_close_btn = 2131427450;
  public static final int search_edit_frame = 2131427446;
  public static final int search_go_btn = 2131427452;
  public static final int search_input = 2131427827;
  public static final int search_layout = 2131427825;
  public static final int search_mag_icon = 2131427447;
  public static final int search_plate = 2131427448;
  public static final int search_src_text = 2131427449;
  public static final int search_voice_btn = 2131427453;
  public static final int select_dialog_listview = 2131427454;
  public static final int selected_view = 2131427344;
  public static final int shortcut = 2131427432;
  public static final int showCustom = 2131427362;
  public static final int showHome = 2131427363;
  public static final int showTitle = 2131427364;
  public static final int sketch_data_gv = 2131427690;
  public static final int sketch_view = 2131427691;
  public static final int spacer = 2131427416;
  public static final int split_action_bar = 2131427345;
  public static final int src_atop = 2131427369;
  public static final int src_in = 2131427370;
  public static final int src_over = 2131427371;
  public static final int status_bar = 2131427462;
  public static final int status_bar_latest_event_content = 2131427775;
  public static final int status_error = 2131427717;
  /**
   * The stroke_color ids span 2131427662 to 2131427671. The radio group takes 2131427662 and white
   * 2131427663, then black 664, blue 665, green 666, yellow 667, orange 668, red 669, pink 670 and
   * purple 671. The numbering is neither alphabetical nor tied to any colour order, so map each
   * colour through its own constant.
   */
  public static final int stroke_color_black = 2131427664;
  public static final int stroke_color_blue = 2131427665;
  public static final int stroke_color_green = 2131427666;
  public static final int stroke_color_orange = 2131427668;
  public static final int stroke_color_pink = 2131427670;
  public static final int stroke_color_purple = 2131427671;
  public static final int stroke_color_radio_group = 2131427662;
  public static final int stroke_color_red = 2131427669;
  public static final int stroke_color_white = 2131427663;
  public static final int stroke_color_yellow = 2131427667;
  /**
   * stroke_size_radio_group is 2131427677, and small, middle and big follow as 2131427678,
   * 2131427679 and 2131427680. Adding a size index of 0, 1 or 2 to small gives these values, but
   * that ties the code to exact numbers instead of names.
   */
  public static final int stroke_size_big = 2131427680;
  public static final int stroke_size_middle = 2131427679;
  public static final int stroke_size_radio_group = 2131427677;
  public static final int stroke_size_small = 2131427678;
  public static final int strong = 2131427388;
  public static final int submenuarrow = 2131427434;
  public static final int submit_area = 2131427451;
  public static final int surfaceView = 2131427486;
  public static final int swipe_load_more_footer = 2131427346;
  public static final int swipe_refresh_header = 2131427347;
  public static final int swipe_target = 2131427348;
  public static final int tabMode = 2131427358;
  /**
   * tab_indicator is 2131427828 here but 2130903161 in R$layout. The same name carries different
   * meanings depending on the class it is read from.
   */
  public static final int tab_indicator = 2131427828;
  public static final int text = 2131427630;
  public static final int text1 = 2131427817;
  public static final int text2 = 2131427789;
  public static final int textSpacerNoButtons = 2131427422;
  public static final int textSpacerNoTitle = 2131427421;
  public static final int text_tip = 2131427682;
  public static final int time = 2131427781;
  public static final int title = 2131427414;
  public static final int titleDivider = 2131427349;
  public static final int titleDividerNoCustom = 2131427429;
  public static final int titleDividerTop = 2131427350;
  public static final int title_bar = 2131427466;
  public static final int title_bar_viewpager = 2131427623;
  public static final int title_template = 2131427427;
  public static final int top = 2131427404;
  public static final int topPanel = 2131427426;
  public static final int top_cover = 2131427660;
  public static final int top_left = 2131427387;
  public static final int tv_cata = 2131427708;
  public static final int tv_duration = 2131427701;
  public static final int tv_end = 2131427571;
  public static final int tv_guide_hint = 2131427351;
  public static final int tv_name = 2131427693;
  public static final int tv_search = 2131427654;
  public static final int tv_search1 = 2131427475;
  public static final int tv_search_action = 2131427657;
  public static final int tv_search_cancel = 2131427658;
  public static final int tv_singer = 2131427700;
  public static final int tv_start = 2131427570;
  public static final int tv_view = 2131427740;
  public static final int up = 2131427352;
  public static final int upload_text = 2131427738;
  public static final int useLogo = 2131427365;
  public static final int video_progress = 2131427739;
  /**
   * view_pager (2131427624) and viewpager (2131427463) are distinct ids, so a lookup with one will
   * not find a view tagged with the other.
   */
  public static final int view_pager = 2131427624;
  public static final int viewpager = 2131427463;
  public static final int weak = 2131427389;
  public static final int withText = 2131427394;
  /**
   * wrap_content here is a view id, 2131427372, and not the layout size
   * ViewGroup.LayoutParams.WRAP_CONTENT. Passing it as a width or height compiles but gives a
   * completely different size.
   */
  public static final int wrap_content = 2131427372;
}
