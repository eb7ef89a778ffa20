package com.ss.android.auto.refreshmanager;

public final class R {
    public static final class attr {
        public static final int def_image_gravity        = 0x7f0100ee;
        public static final int default_to_loading_more_scrolling_duration   = 0x7f010149;
        public static final int default_to_refreshing_scrolling_duration   = 0x7f010144;
        public static final int drag_ratio               = 0x7f01013b;
        public static final int layoutManager            = 0x7f010114;
        public static final int load_more_complete_delay_duration          = 0x7f010147;
        public static final int load_more_complete_to_default_scrolling_duration    = 0x7f010148;
        public static final int load_more_enabled        = 0x7f010139;
        public static final int load_more_final_drag_offset     = 0x7f01013f;
        public static final int load_more_trigger_offset             = 0x7f01013d;
        public static final int max_offset               = 0x7f010118;
        public static final int refresh_complete_delay_duration            = 0x7f010142;
        public static final int refresh_complete_to_default_scrolling_duration    = 0x7f010143;
        public static final int refresh_enabled          = 0x7f010138;
        public static final int refresh_final_drag_offset = 0x7f01013e;
        public static final int refresh_trigger_offset   = 0x7f01013c;
        public static final int release_to_loading_more_scrolling_duration         = 0x7f010146;
        public static final int release_to_refreshing_scrolling_duration          = 0x7f010141;
        public static final int reverseLayout            = 0x7f010116;
        public static final int spanCount                = 0x7f010115;
        public static final int stackFromEnd             = 0x7f010117;
        public static final int swipe_style              = 0x7f01013a;
        public static final int swiping_to_load_more_to_default_scrolling_duration     = 0x7f010145;
        public static final int swiping_to_refresh_to_default_scrolling_duration    = 0x7f010140;
    }

    public static final class color {
        public static final int ssxinheihui5             = 0x7f0900d2;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060070;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060071;
        public static final int item_touch_helper_swipe_escape_velocity   = 0x7f060072;
    }

    public static final class drawable {
        public static final int load_text_1              = 0x7f02014f;
        public static final int load_text_2              = 0x7f020150;
        public static final int load_text_3              = 0x7f020151;
        public static final int load_text_4              = 0x7f020152;
        public static final int loading_circle           = 0x7f020153;
        public static final int not_data                 = 0x7f020165;
        public static final int not_network              = 0x7f020166;
        public static final int ptr_rotate_arrow         = 0x7f020194;
        public static final int retry_circle             = 0x7f02019e;
    }

    public static final class id {
        public static final int above                    = 0x7f0b0047;
        public static final int blew                     = 0x7f0b0048;
        public static final int center                   = 0x7f0b002d;
        public static final int classic                  = 0x7f0b0049;
        public static final int item_touch_helper_previous_elevation = 0x7f0b0008;
        public static final int load1                    = 0x7f0b034d;
        public static final int load2                    = 0x7f0b034e;
        public static final int load3                    = 0x7f0b034f;
        public static final int load4                    = 0x7f0b0350;
        public static final int loading_circle           = 0x7f0b0364;
        public static final int loading_text             = 0x7f0b02ed;
        public static final int lv_empty_layout          = 0x7f0b0365;
        public static final int lv_loading_layout        = 0x7f0b0363;
        public static final int lv_retry_layout          = 0x7f0b0367;
        public static final int no_more_data_text        = 0x7f0b0366;
        public static final int refresh_img              = 0x7f0b0369;
        public static final int refresh_text             = 0x7f0b0368;
        public static final int root_view                = 0x7f0b028b;
        public static final int scale                    = 0x7f0b004a;
        public static final int swipe_load_more_footer   = 0x7f0b0012;
        public static final int swipe_refresh_header     = 0x7f0b0013;
        public static final int swipe_target             = 0x7f0b0014;
        public static final int top_left                 = 0x7f0b003b;
    }

    public static final class layout {
        public static final int loading_default_flash_view = 0x7f03004f;
        public static final int normal_footer_view       = 0x7f030056;
    }

    public static final class styleable {
        public static final int[] LoadingDefaultImpl     = { 0x7f0100ee };
        public static final int LoadingDefaultImpl_def_image_gravity = 0;
        public static final int[] RecyclerView           = { 0x010100c4, 0x010100f1,
                0x7f010114, 0x7f010115, 0x7f010116, 0x7f010117 };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount   = 3;
        public static final int RecyclerView_stackFromEnd = 5;

        public static final int[] ScrollDownLayout       = { 0x7f010118 };
        public static final int ScrollDownLayout_max_offset = 0;

        public static final int[] SwipeToLoadLayout      = { 0x7f010138,
                0x7f010139, 0x7f01013a, 0x7f01013b, 0x7f01013c, 0x7f01013d,
                0x7f01013e, 0x7f01013f, 0x7f010140, 0x7f010141, 0x7f010142,
                0x7f010143, 0x7f010144, 0x7f010145, 0x7f010146, 0x7f010147,
                0x7f010148, 0x7f010149 };

        public static final int SwipeToLoadLayout_default_to_loading_more_scrolling_duration = 17;
        public static final int SwipeToLoadLayout_default_to_refreshing_scrolling_duration = 12;
        public static final int SwipeToLoadLayout_drag_ratio = 3;
        public static final int SwipeToLoadLayout_load_more_complete_delay_duration = 15;
        public static final int SwipeToLoadLayout_load_more_complete_to_default_scrolling_duration = 16;
        public static final int SwipeToLoadLayout_load_more_enabled = 1;
        public static final int SwipeToLoadLayout_load_more_final_drag_offset = 7;
        public static final int SwipeToLoadLayout_load_more_trigger_offset   = 5;
        public static final int SwipeToLoadLayout_refresh_complete_delay_duration   = 10;
        public static final int SwipeToLoadLayout_refresh_complete_to_default_scrolling_duration = 11;
        public static final int SwipeToLoadLayout_refresh_enabled   = 0;
        public static final int SwipeToLoadLayout_refresh_final_drag_offset   = 6;
        public static final int SwipeToLoadLayout_refresh_trigger_offset   = 4;
        public static final int SwipeToLoadLayout_release_to_loading_more_scrolling_duration   = 14;
        public static final int SwipeToLoadLayout_release_to_refreshing_scrolling_duration   = 9;
        public static final int SwipeToLoadLayout_swipe_style = 2;
        public static final int SwipeToLoadLayout_swiping_to_load_more_to_default_scrolling_duration = 13;
        public static final int SwipeToLoadLayout_swiping_to_refresh_to_default_scrolling_duration = 8;
    }
}
