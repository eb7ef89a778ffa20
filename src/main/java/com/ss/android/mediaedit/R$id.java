/*
 * Maps names to fixed int values, each held in a public static final int field on a final class
 * that has no methods, no instance state and no order of calls to respect. The values run from
 * 2131427328 to 2131427831. Related names often sit on consecutive values, as with filter0 through
 * filter15 or the speed and count-down entries. Fields are listed mostly in alphabetical order of
 * name, while the numbers follow an order of their own, so a field's position in the source says
 * nothing about its value.
 */
package com.ss.android.mediaedit;

/**
 * Because the class is final it cannot be subclassed. It still has the implicit public no-argument
 * constructor, but an instance would carry nothing, since every member is static.
 */
public final class R$id
{
  /**
   * Every field here is a static final int set from a literal, which makes it a constant variable
   * under Java language rules. Classes that read it get the value copied into their own compiled
   * code, so a changed number only reaches those readers after they are recompiled. The fields can
   * also serve directly as case labels in a switch statement.
   */
  public static final int above = 2131427399;
  /**
   * act_delete (2131427534) is one above act_divider (2131427533). The drivers pair repeats that
   * step: act_divider_drivers is 2131427806 and act_delete_drivers is 2131427807, right after
   * ll_drivers (2131427803), tv_drivers_pre (2131427804) and tv_drivers (2131427805).
   */
  public static final int act_delete = 2131427534;
  public static final int act_delete_drivers = 2131427807;
  public static final int act_divider = 2131427533;
  public static final int act_divider_drivers = 2131427806;
  public static final int action = 2131427639;
  /**
   * action0 (2131427773) lies in an unbroken run from action_container (2131427770) to end_padder
   * (2131427791). That run also holds action_image, action_text, cancel_action, media_actions,
   * chronometer, info, right_icon, line1, text2 and line3. Those names are spread across this
   * alphabetical listing, but their values are adjacent.
   */
  public static final int action0 = 2131427773;
  /**
   * actionBar (2131427455) and action_bar (2131427440) differ only in spelling style yet hold
   * different values, so one cannot stand in for the other. The same holds for seekBar, seek_bar,
   * seekBar1 and seekBar2, for surfaceView and surface_view, and for recyclerView and recyerview.
   */
  public static final int actionBar = 2131427455;
  public static final int action_bar = 2131427440;
  /**
   * action_bar_activity_content holds the lowest value in the class, 2131427328. From there to
   * tv_guide_hint (2131427351) and up (2131427352), the values rise in step with the alphabetical
   * order of the names, with a gap at 2131427332 through 2131427334.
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
  public static final int back_view = 2131427747;
  public static final int beginning = 2131427384;
  /**
   * blew (2131427400) sits in a short run with above (2131427399), classic (2131427401) and scale
   * (2131427402). Inside that run the values rise in alphabetical order of the names. The same
   * pattern appears in several other short runs between 2131427356 and 2131427404.
   */
  public static final int blew = 2131427400;
  public static final int bottom = 2131427403;
  public static final int bottom_cover = 2131427661;
  /**
   * The undo and redo fields form one rising sequence: ll_painter_oprtation_pannel 2131427672,
   * ll_undo 2131427673, btn_undo 2131427674, ll_redo 2131427675 and btn_redo 2131427676. The
   * stroke size group follows at 2131427677 through 2131427680, and btn_save comes next at
   * 2131427681.
   */
  public static final int btn_redo = 2131427676;
  public static final int btn_save = 2131427681;
  public static final int btn_search = 2131427826;
  public static final int btn_tv = 2131427642;
  public static final int btn_undo = 2131427674;
  /**
   * The numbered buttons count down: button1 is 2131427816, button2 is 2131427815 and button3 is
   * 2131427814. Code that derives one of them by adding to button1 would therefore land on text1
   * (2131427817) rather than button2.
   */
  public static final int button1 = 2131427816;
  public static final int button2 = 2131427815;
  public static final int button3 = 2131427814;
  public static final int buttonPanel = 2131427415;
  public static final int cancel_action = 2131427774;
  /**
   * center through focusCrop take nine consecutive values, 2131427373 to 2131427381, in
   * alphabetical order. wrap_content (2131427372) sits just below them and src_over (2131427371)
   * just below that.
   */
  public static final int center = 2131427373;
  public static final int centerCrop = 2131427374;
  public static final int centerInside = 2131427375;
  public static final int checkbox = 2131427431;
  public static final int chronometer = 2131427782;
  public static final int circleimage = 2131427694;
  public static final int classic = 2131427401;
  public static final int close = 2131427464;
  public static final int closeContainer = 2131427542;
  public static final int closelive = 2131427613;
  public static final int collapseActionView = 2131427391;
  public static final int content = 2131427545;
  public static final int contentPanel = 2131427418;
  public static final int contentlatout = 2131427728;
  public static final int controlLayout = 2131427603;
  public static final int countDownParent = 2131427620;
  /**
   * count_down_radiogroup (2131427799) is one below its first entry. The entries follow their
   * numeric suffix, not the source order: count_down_rd_0 is 2131427800, count_down_rd_3 is
   * 2131427801 and count_down_rd_10 is 2131427802, even though count_down_rd_10 is listed before
   * count_down_rd_3.
   */
  public static final int count_down_radiogroup = 2131427799;
  public static final int count_down_rd_0 = 2131427800;
  public static final int count_down_rd_10 = 2131427802;
  public static final int count_down_rd_3 = 2131427801;
  public static final int custom = 2131427425;
  public static final int customPanel = 2131427424;
  public static final int customProgressView = 2131427716;
  public static final int decor_content_parent = 2131427438;
  public static final int default_activity_button = 2131427411;
  public static final int desc = 2131427631;
  public static final int disableHome = 2131427359;
  public static final int divider = 2131427498;
  public static final int divider2 = 2131427477;
  /**
   * The download fields form a block from 2131427632 to 2131427638 in a different order from the
   * listing. download_success is 2131427632, download_success_size 2131427633,
   * download_success_status 2131427634, download_text 2131427635, download_size 2131427636,
   * download_status 2131427637 and download_progress 2131427638.
   */
  public static final int download_progress = 2131427638;
  public static final int download_size = 2131427636;
  public static final int download_status = 2131427637;
  public static final int download_success = 2131427632;
  public static final int download_success_size = 2131427633;
  public static final int download_success_status = 2131427634;
  public static final int download_text = 2131427635;
  public static final int edit_query = 2131427442;
  public static final int effect_seekbar = 2131427719;
  public static final int effect_swtich_layout = 2131427731;
  public static final int effect_title_layout = 2131427724;
  public static final int effectseek_layout = 2131427729;
  public static final int empty_view = 2131427649;
  public static final int end = 2131427385;
  public static final int end_padder = 2131427791;
  public static final int error_icon = 2131427718;
  public static final int essay_stickers_edit_text = 2131427819;
  public static final int et_description = 2131427524;
  public static final int expand_activities_button = 2131427409;
  public static final int expanded_menu = 2131427430;
  public static final int ff_painter_layout = 2131427659;
  /**
   * The filter fields follow filterN = 2131427551 + N for N from 0 to 15. For example, filter12 is
   * 2131427551 + 12 = 2131427563, which matches its literal. The lexical listing (filter1,
   * filter10, filter11, and so on) hides this order. Just before the block sit ll_filter
   * (2131427549) and iv_filter_next (2131427550).
   */
  public static final int filter0 = 2131427551;
  public static final int filter1 = 2131427552;
  public static final int filter10 = 2131427561;
  public static final int filter11 = 2131427562;
  public static final int filter12 = 2131427563;
  public static final int filter13 = 2131427564;
  public static final int filter14 = 2131427565;
  public static final int filter15 = 2131427566;
  public static final int filter2 = 2131427553;
  public static final int filter3 = 2131427554;
  public static final int filter4 = 2131427555;
  public static final int filter5 = 2131427556;
  public static final int filter6 = 2131427557;
  public static final int filter7 = 2131427558;
  public static final int filter8 = 2131427559;
  public static final int filter9 = 2131427560;
  public static final int filter_view = 2131427622;
  public static final int fitBottomStart = 2131427376;
  public static final int fitCenter = 2131427377;
  public static final int fitEnd = 2131427378;
  public static final int fitStart = 2131427379;
  public static final int fitXY = 2131427380;
  public static final int focusCrop = 2131427381;
  public static final int fragment_container = 2131427818;
  public static final int fullscreen = 2131427397;
  public static final int grid = 2131427750;
  public static final int gridView = 2131427655;
  /**
   * The grid fields fill 2131427683 to 2131427691 in this order: grid_sketch_root_view,
   * grid_sketch_lay, grid_sketch, grid_number_bg, grid_delete, grid_number, grid_add,
   * sketch_data_gv and sketch_view. grid_add, listed first, is actually the highest of the grid_
   * names.
   */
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
  public static final int img_fullscreen = 2131427487;
  public static final int img_select_cover = 2131427601;
  public static final int indicator_icon = 2131427822;
  public static final int indicator_new = 2131427823;
  public static final int indicator_number = 2131427824;
  public static final int indicator_title = 2131427821;
  public static final int info = 2131427783;
  public static final int item_touch_helper_previous_elevation = 2131427336;
  public static final int iv_back = 2131427456;
  public static final int iv_bg = 2131427808;
  public static final int iv_change_volume = 2131427587;
  public static final int iv_change_volume_next = 2131427578;
  public static final int iv_com = 2131427695;
  public static final int iv_cut_music = 2131427585;
  public static final int iv_cut_music_next = 2131427568;
  public static final int iv_deleteLast = 2131427611;
  public static final int iv_delete_music = 2131427575;
  public static final int iv_delete_search = 2131427476;
  public static final int iv_drag_view = 2131427502;
  public static final int iv_filter = 2131427589;
  public static final int iv_filter_next = 2131427550;
  public static final int iv_guide_arrow = 2131427337;
  public static final int iv_more_pointer = 2131427794;
  public static final int iv_next = 2131427612;
  public static final int iv_no_data_img = 2131427641;
  public static final int iv_no_music = 2131427615;
  public static final int iv_play = 2131427727;
  public static final int iv_search = 2131427653;
  public static final int iv_search1 = 2131427473;
  public static final int iv_status = 2131427704;
  public static final int iv_video = 2131427544;
  public static final int ktvView = 2131427572;
  public static final int layout = 2131427692;
  public static final int left = 2131427395;
  public static final int leftSpacer = 2131427338;
  public static final int line1 = 2131427788;
  public static final int line3 = 2131427790;
  /**
   * listMode (2131427356), normal (2131427357) and tabMode (2131427358) form one alphabetical run.
   * The next run, disableHome through useLogo, starts at 2131427359 and ends at 2131427365.
   */
  public static final int listMode = 2131427356;
  public static final int listView = 2131427646;
  public static final int list_item = 2131427412;
  public static final int ll_act = 2131427531;
  public static final int ll_baidu = 2131427707;
  public static final int ll_bottom_action = 2131427710;
  public static final int ll_bottom_view = 2131427497;
  public static final int ll_change_volume = 2131427577;
  public static final int ll_container = 2131427593;
  public static final int ll_cover = 2131427574;
  public static final int ll_cover_group = 2131427461;
  public static final int ll_cover_layout = 2131427493;
  public static final int ll_cut_music = 2131427584;
  public static final int ll_drag = 2131427567;
  public static final int ll_drivers = 2131427803;
  public static final int ll_filter = 2131427549;
  public static final int ll_grid = 2131427651;
  public static final int ll_listView = 2131427648;
  public static final int ll_music_effect = 2131427586;
  public static final int ll_music_info = 2131427492;
  public static final int ll_new_filter = 2131427588;
  public static final int ll_painter_oprtation_pannel = 2131427672;
  public static final int ll_redo = 2131427675;
  public static final int ll_right = 2131427697;
  public static final int ll_search = 2131427656;
  public static final int ll_search_hint = 2131427472;
  public static final int ll_series = 2131427519;
  public static final int ll_setting = 2131427583;
  public static final int ll_surface_root = 2131427485;
  public static final int ll_tools = 2131427614;
  public static final int ll_top = 2131427696;
  public static final int ll_undo = 2131427673;
  /**
   * load1 through load4 take the consecutive values 2131427741 to 2131427744, so loadN equals
   * 2131427740 + N. tv_view holds 2131427740 itself, and the loadmore footer fields follow at
   * 2131427745 and 2131427746.
   */
  public static final int load1 = 2131427741;
  public static final int load2 = 2131427742;
  public static final int load3 = 2131427743;
  public static final int load4 = 2131427744;
  public static final int loading = 2131427644;
  public static final int loading_circle = 2131427764;
  public static final int loading_include = 2131427643;
  public static final int loading_progress = 2131427756;
  public static final int loading_text = 2131427645;
  public static final int loadmore_default_footer_progressbar = 2131427745;
  public static final int loadmore_default_footer_tv = 2131427746;
  public static final int lottie_layer_name = 2131427339;
  public static final int lv_empty_layout = 2131427765;
  /**
   * lv_loading_layout (2131427763), loading_circle (2131427764), lv_empty_layout (2131427765),
   * no_more_data_text (2131427766), lv_retry_layout (2131427767), refresh_text (2131427768) and
   * refresh_img (2131427769) form one unbroken block.
   */
  public static final int lv_loading_layout = 2131427763;
  public static final int lv_retry_layout = 2131427767;
  public static final int margin = 2131427398;
  public static final int media_actions = 2131427776;
  /**
   * From media_view down to music_cd, and again at sd_cover and shadow_view, the fields break from
   * the alphabetical listing used elsewhere. Moving a field within the class changes nothing,
   * because each value comes only from its own literal.
   */
  public static final int media_view = 2131427757;
  /**
   * The media fields interleave with others in one block. media_container is 2131427749, then grid
   * 2131427750, op_bar 2131427751 and select_preview, select_num and select_finish at 2131427752
   * to 2131427754. The block continues with media_choose_hint 2131427755 and loading_progress
   * 2131427756, then media_view through media_selected_indicator at 2131427757 to 2131427760,
   * video_duration 2131427761 and shadow_view 2131427762.
   */
  public static final int media_container = 2131427749;
  public static final int media_choose_hint = 2131427755;
  public static final int media_device = 2131427759;
  public static final int media_type_indicator = 2131427758;
  public static final int media_selected_indicator = 2131427760;
  public static final int message = 2131427715;
  public static final int middle = 2131427386;
  public static final int minus_iv = 2131427829;
  public static final int more = 2131427617;
  public static final int multiply = 2131427367;
  public static final int mask_selected_view = 2131427809;
  public static final int music_list_view = 2131427647;
  public static final int music_view = 2131427702;
  public static final int music_seek_bar = 2131427501;
  public static final int music_cover = 2131427494;
  public static final int music_cd = 2131427698;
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
  public static final int op_bar = 2131427751;
  public static final int pager_sliding_tab_strip = 2131427465;
  public static final int parentPanel = 2131427417;
  public static final int pb_progress = 2131427705;
  /**
   * plus_iv holds the highest value in the class, 2131427831. The last run is search_layout
   * 2131427825, btn_search 2131427826, search_input 2131427827, tab_indicator 2131427828, minus_iv
   * 2131427829, seek_bar 2131427830 and then plus_iv.
   */
  public static final int plus_iv = 2131427831;
  public static final int progress_circular = 2131427340;
  public static final int progress_horizontal = 2131427341;
  public static final int progress_segment_view = 2131427621;
  /**
   * Although ptr_classic_header_rotate_view is listed first, the lowest value in this group
   * belongs to the header_text field (2131427625). It is followed by header_title (2131427626),
   * header_last_update (2131427627), rotate_view (2131427628) and progressbar (2131427629).
   */
  public static final int ptr_classic_header_rotate_view = 2131427628;
  public static final int ptr_classic_header_rotate_view_header_last_update = 2131427627;
  public static final int ptr_classic_header_rotate_view_header_text = 2131427625;
  public static final int ptr_classic_header_rotate_view_header_title = 2131427626;
  public static final int ptr_classic_header_rotate_view_progressbar = 2131427629;
  public static final int publish_video_layout = 2131427599;
  public static final int pull_to_refresh_image = 2131427812;
  public static final int pull_to_refresh_text = 2131427813;
  public static final int radio = 2131427433;
  public static final int radio_action_group = 2131427711;
  public static final int radio_go_gallery = 2131427712;
  public static final int radio_take = 2131427713;
  public static final int realtabcontent = 2131427820;
  public static final int record = 2131427811;
  public static final int record_view = 2131427610;
  public static final int recyclerView = 2131427481;
  public static final int recyerview = 2131427733;
  public static final int refresh = 2131427737;
  public static final int refresh_img = 2131427769;
  public static final int refresh_text = 2131427768;
  public static final int repeat = 2131427383;
  public static final int restCount = 2131427546;
  public static final int reverse = 2131427616;
  /**
   * rg_speed (2131427604) is one below speed_fast (2131427605), speed_normal (2131427606) and
   * speed_slow (2131427607). A separate set exists at speed_radiogroup (2131427795) with
   * speed_rd_normal, speed_rd_slow and speed_rd_fast at 2131427796 to 2131427798. The two sets do
   * not share values.
   */
  public static final int rg_speed = 2131427604;
  public static final int right = 2131427396;
  public static final int rightSpacer = 2131427342;
  public static final int right_icon = 2131427784;
  public static final int right_side = 2131427780;
  public static final int rl_actionBar = 2131427541;
  public static final int rl_bottom = 2131427608;
  public static final int rl_bottom_view = 2131427460;
  public static final int rl_choose = 2131427569;
  public static final int rl_control = 2131427488;
  public static final int rl_cover = 2131427573;
  public static final int rl_cursor = 2131427722;
  public static final int rl_data_container = 2131427478;
  public static final int rl_edit_layout = 2131427468;
  public static final int rl_left = 2131427703;
  public static final int rl_music_album = 2131427618;
  public static final int rl_ok = 2131427706;
  public static final int rl_right = 2131427699;
  public static final int rl_root = 2131427592;
  public static final int rl_search = 2131427652;
  public static final int rl_search_bg = 2131427470;
  public static final int rl_search_container = 2131427471;
  public static final int rl_select = 2131427720;
  public static final int rl_store_to_gallery = 2131427528;
  public static final int rl_surface_root = 2131427483;
  public static final int root = 2131427515;
  public static final int root_view = 2131427547;
  public static final int rv_guide_container = 2131427343;
  public static final int scale = 2131427402;
  public static final int screen = 2131427368;
  public static final int scrollIndicatorDown = 2131427423;
  public static final int scrollIndicatorUp = 2131427419;
  public static final int scrollView = 2131427420;
  public static final int scrollView1 = 2131427484;
  public static final int sdv_brand_icon = 2131427520;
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
  public static final int search_result_container = 2131427479;
  public static final int search_src_text = 2131427449;
  public static final int search_voice_btn = 2131427453;
  public static final int seekBar = 2131427609;
  public static final int seekBar1 = 2131427580;
  public static final int seekBar2 = 2131427582;
  public static final int seek_bar = 2131427830;
  public static final int seeklayout = 2131427730;
  public static final int sd_cover = 2131427576;
  public static final int select_cover_layout = 2131427600;
  public static final int select_dialog_listview = 2131427454;
  public static final int select_finish = 2131427754;
  public static final int select_num = 2131427753;
  public static final int select_preview = 2131427752;
  public static final int selected_view = 2131427344;
  public static final int shortcut = 2131427432;
  public static final int showCustom = 2131427362;
  public static final int showHome = 2131427363;
  public static final int showTitle = 2131427364;
  public static final int shadow_view = 2131427762;
  public static final int sketch_data_gv = 2131427690;
  public static final int sketch_view = 2131427691;
  public static final int spacer = 2131427416;
  public static final int speed_fast = 2131427605;
  public static final int speed_normal = 2131427606;
  public static final int speed_radiogroup = 2131427795;
  public static final int speed_rd_fast = 2131427798;
  public static final int speed_rd_normal = 2131427796;
  public static final int speed_rd_slow = 2131427797;
  public static final int speed_slow = 2131427607;
  public static final int split_action_bar = 2131427345;
  public static final int src_atop = 2131427369;
  public static final int src_in = 2131427370;
  public static final int src_over = 2131427371;
  public static final int ss_viewpager = 2131427480;
  public static final int status_bar = 2131427462;
  public static final int status_bar_latest_event_content = 2131427775;
  public static final int status_error = 2131427717;
  public static final int stroke_color_black = 2131427664;
  public static final int stroke_color_blue = 2131427665;
  public static final int stroke_color_green = 2131427666;
  public static final int stroke_color_orange = 2131427668;
  public static final int stroke_color_pink = 2131427670;
  public static final int stroke_color_purple = 2131427671;
  /**
   * stroke_color_radio_group (2131427662) is one below its colors, which run white, black, blue,
   * green, yellow, orange, red, pink, purple from 2131427663 to 2131427671. That order is not the
   * alphabetical order in which the fields are listed.
   */
  public static final int stroke_color_radio_group = 2131427662;
  public static final int stroke_color_red = 2131427669;
  public static final int stroke_color_white = 2131427663;
  public static final int stroke_color_yellow = 2131427667;
  public static final int stroke_size_big = 2131427680;
  public static final int stroke_size_middle = 2131427679;
  /**
   * stroke_size_radio_group (2131427677) is likewise one below its entries: stroke_size_small
   * 2131427678, stroke_size_middle 2131427679 and stroke_size_big 2131427680.
   */
  public static final int stroke_size_radio_group = 2131427677;
  public static final int stroke_size_small = 2131427678;
  public static final int strong = 2131427388;
  /**
   * The stubs continue a run that starts lower down the class. surfaceview_container is
   * 2131427590, tv_next_step 2131427591, rl_root 2131427592 and ll_container 2131427593. Then come
   * tv_change_volume, tv_change_music and tv_change_effect at 2131427594 to 2131427596, and
   * stub_change_volume and stub_special_effect at 2131427597 and 2131427598.
   */
  public static final int stub_change_volume = 2131427597;
  public static final int stub_special_effect = 2131427598;
  public static final int submenuarrow = 2131427434;
  public static final int submit_area = 2131427451;
  public static final int surfaceContainer = 2131427602;
  public static final int surfaceView = 2131427486;
  public static final int surface_view = 2131427459;
  public static final int surfaceview_container = 2131427590;
  public static final int swipe_load_more_footer = 2131427346;
  public static final int swipe_refresh_header = 2131427347;
  public static final int swipe_target = 2131427348;
  public static final int tab_indicator = 2131427828;
  public static final int tabMode = 2131427358;
  public static final int tag = 2131427709;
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
  public static final int title_view = 2131427748;
  /**
   * top (2131427404) closes the alphabetical runs, directly after bottom (2131427403). From
   * action_bar_title (2131427405) upward, values no longer follow alphabetical order.
   */
  public static final int top = 2131427404;
  public static final int topPanel = 2131427426;
  public static final int top_cover = 2131427660;
  public static final int top_divider = 2131427548;
  public static final int top_left = 2131427387;
  public static final int transparent_circle_view = 2131427810;
  public static final int tv_cancel = 2131427793;
  public static final int tv_cancle = 2131427469;
  public static final int tv_cata = 2131427708;
  public static final int tv_change_effect = 2131427596;
  public static final int tv_change_music = 2131427595;
  public static final int tv_change_volume = 2131427594;
  /**
   * tv_corsur (2131427723) is one above rl_cursor (2131427722) and one below effect_title_layout
   * (2131427724).
   */
  public static final int tv_corsur = 2131427723;
  public static final int tv_cut_music_finish = 2131427491;
  public static final int tv_delete = 2131427732;
  public static final int tv_divider1 = 2131427735;
  public static final int tv_divider2 = 2131427736;
  public static final int tv_drivers = 2131427805;
  public static final int tv_drivers_pre = 2131427804;
  public static final int tv_duration = 2131427701;
  public static final int tv_effect = 2131427734;
  public static final int tv_empty = 2131427650;
  public static final int tv_end = 2131427571;
  public static final int tv_end_time = 2131427500;
  public static final int tv_guide_hint = 2131427351;
  public static final int tv_hint = 2131427503;
  public static final int tv_label = 2131427532;
  public static final int tv_music_author = 2131427496;
  public static final int tv_music_info = 2131427619;
  public static final int tv_music_name = 2131427495;
  public static final int tv_name = 2131427693;
  public static final int tv_next_step = 2131427591;
  public static final int tv_people = 2131427579;
  public static final int tv_people2 = 2131427581;
  public static final int tv_publish_video = 2131427527;
  public static final int tv_quit_music = 2131427792;
  /**
   * tv_save (2131427725) and btn_save (2131427681) are separate values 44 apart, so code testing
   * for one will not match the other.
   */
  public static final int tv_save = 2131427725;
  public static final int tv_search = 2131427654;
  public static final int tv_search1 = 2131427475;
  public static final int tv_search_action = 2131427657;
  public static final int tv_search_cancel = 2131427658;
  public static final int tv_search_music_hint = 2131427474;
  public static final int tv_select_cover_finish = 2131427458;
  public static final int tv_selelct = 2131427721;
  public static final int tv_series_name = 2131427521;
  public static final int tv_singer = 2131427700;
  public static final int tv_slidehint = 2131427490;
  public static final int tv_start = 2131427570;
  public static final int tv_start_time = 2131427499;
  public static final int tv_text_count_hint = 2131427525;
  public static final int tv_time = 2131427482;
  public static final int tv_title = 2131427457;
  public static final int tv_view = 2131427740;
  public static final int up = 2131427352;
  public static final int upload_text = 2131427738;
  public static final int useLogo = 2131427365;
  public static final int video_duration = 2131427761;
  /**
   * video_progress (2131427739) sits between upload_text (2131427738) and tv_view (2131427740),
   * with refresh (2131427737) just before upload_text.
   */
  public static final int video_progress = 2131427739;
  public static final int videolayout = 2131427726;
  public static final int view_blur = 2131427522;
  public static final int view_pager = 2131427624;
  public static final int view_store_to_gallery = 2131427529;
  public static final int view_store_to_gallery_icon = 2131427530;
  public static final int viewpager = 2131427463;
  /**
   * weak (2131427389) follows strong (2131427388). always through withText then take 2131427390 to
   * 2131427394 in alphabetical order, followed by left (2131427395) and right (2131427396).
   */
  public static final int weak = 2131427389;
  public static final int withText = 2131427394;
  /**
   * wrap_content (2131427372) is a run of one. It sits between src_over (2131427371), which ends
   * the add, multiply, screen and src_ run, and center (2131427373), which starts the scale-type
   * run.
   */
  public static final int wrap_content = 2131427372;
}
