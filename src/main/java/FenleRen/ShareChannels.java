/*
 * Defines the share-dialog entries as DialogModel constants, each pairing a string resource and an
 * icon selector with an integer id, and decides which ids count as share channels. Static parts
 * run from top to bottom, so the name map is filled before the models are built.
 */
package FenleRen;

import com.ss.android.auto.sharedialog.DialogModel;
import com.ss.android.auto.sharedialog.R;

import java.util.HashMap;

public final class ShareChannels {
    /**
     * Maps share ids 1, 2, 3, 4 and 8 to channel name strings; ids 5 and 7 have no entry.
     */
    private static HashMap<Integer, String> channelNames = new HashMap<>();

    static {
        channelNames.put(1, "weixin_moments");
        channelNames.put(2, "weixin");
        channelNames.put(3, "qq");
        channelNames.put(4, "qzone");
        channelNames.put(8, "sina_weibo");
    }

    public static final DialogModel wxTimeline = new DialogModel(R.string.share_wx_timeline,
            R.drawable.share_wx_timeline_selector, 1);
    public static final DialogModel wxChannel = new DialogModel(R.string.share_wx,
            R.drawable.share_wx_selector, 2);
    public static final DialogModel qqChannel = new DialogModel(R.string.share_qq,
            R.drawable.share_qq_selector, 3);
    public static final DialogModel qzoneChannel = new DialogModel(R.string.share_qzone,
            R.drawable.share_qzone_selector, 4);
    public static final DialogModel sinaWeiboChannel = new DialogModel(R.string.share_sina_weibo,
            R.drawable.share_sina_weibo_selector, 8);
    public static final DialogModel copyLinkChannel = new DialogModel(R.string.share_copylink,
            R.drawable.share_copy_link_selector, 7);
    public static final DialogModel linkChannel = new DialogModel(R.string.share_link,
            R.drawable.share_link_selector, 5);

    static {
        // The ids here, 20 to 32, all fall outside isShareChannel's range of 1 to 18.
        new DialogModel(R.string.oper_save_video,
                R.drawable.oper_save_selector, 20);
        new DialogModel(R.string.oper_unfollow_car,
                R.drawable.oper_unfollow_car_selector, 21);
        new DialogModel(R.string.oper_text_font,
                R.drawable.oper_text_font_selector, 22);
        new DialogModel(R.string.oper_report,
                R.drawable.oper_report_selector, 23);
        new DialogModel(R.string.oper_delete,
                R.drawable.oper_delete_selector, 24);
        new DialogModel(R.string.oper_edit,
                R.drawable.oper_edit_selector, 25);
        new DialogModel(R.string.oper_favor_undo,
                R.drawable.oper_favor_undo_selector, 26);
        new DialogModel(R.string.oper_favor_do,
                R.drawable.oper_favor_do_selector, 27);
        new DialogModel(R.string.oper_digg_up_undo,
                R.drawable.oper_digg_up_undo_selector, 28);
        new DialogModel(R.string.oper_digg_up_do,
                R.drawable.oper_digg_up_do_selector, 29);
        new DialogModel(R.string.oper_digg_down_undo,
                R.drawable.oper_digg_down_undo_selector, 30);
        new DialogModel(R.string.oper_digg_down_do,
                R.drawable.oper_digg_down_do_selector, 31);
        new DialogModel(R.string.oper_dislike,
                R.drawable.oper_dislike_selector, 32);
    }

    /**
     * Accepts 1 to 18 inclusive: 0 and 19 give false, while 7 and 18 give true. The link ids 5 and
     * 7 therefore count as share channels too.
     */
    public static boolean isShareChannel(int id) {
        return id < 19 && id > 0;
    }
}
