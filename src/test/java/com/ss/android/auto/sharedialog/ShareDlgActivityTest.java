/*
 * Tests the share sheet ShareDlgActivity under Robolectric, opening each sheet through its static
 * start and building it from the Intent that start sent. ShareManager's singleton share service is
 * saved before each test and put back after it, because one test swaps in HostWithoutQq. The
 * static HostShare.calls record is cleared first. Outcomes are read from that record, from the
 * last log message under the tag ShareTestActivity1 and from whether the sheet is finishing.
 */
package com.ss.android.auto.sharedialog;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import FenleRen.ShareChannels;
import FenleRen.ShareItemClickListener;
import FenleRen.ShareManager;
import FenleRen.ShareResultLogger;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

import standin.host.HostShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareDlgActivityTest {

    /** A host that has no QQ and no Weibo. */
    static class HostWithoutQq extends HostShare {
        /**
         * The channels test shows that this drops the QQ and Weibo channels while the QQ zone
         * channel stays.
         */
        @Override
        public boolean supportShareToQQ() {
            return false;
        }

        @Override
        public boolean supportShareSinaWeibo() {
            return false;
        }
    }

    private Application app;
    private IHostShare host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = ShareManager.getInstance().shareService;
        // The record is static, so without clearing it would hold calls from earlier tests.
        HostShare.calls.clear();
    }

    @After
    public void tearDown() {
        ShareManager.getInstance().shareService = host;
    }

    /** Opens the sheet the way ShareTestActivity does, with the given channels. */
    private ActivityController<ShareDlgActivity> open(DialogModel... channels) {
        // start only sends the Intent from the application; building the activity from that Intent
        // runs the sheet's full setup.
        ShareDlgActivity.start(app, new ArrayList<>(Arrays.asList(channels)), new ShareItemClickListener(),
                new ShareResultLogger());
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<ShareDlgActivity> controller = Robolectric.buildActivity(ShareDlgActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static RecyclerView channels(ShareDlgActivity sheet) {
        return (RecyclerView) sheet.findViewById(R.id.share_recyclerview);
    }

    private static String lastLog(String tag) {
        // Reads the newest message for the tag; with no message yet, get(-1) throws.
        return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
    }

    @Test
    public void theSheetSlidesUpAndALinkTapSharesAndCloses() {
        ShareDlgActivity sheet = open(ShareChannels.copyLinkChannel, ShareChannels.wxChannel).get();
        View dialog = sheet.findViewById(R.id.dialog_layout);
        // The sheet keeps its slide animator as a tag on the dialog view, which lets the test set
        // the animator's progress by hand.
        ObjectAnimator slide = (ObjectAnimator) dialog.getTag(R.id.view_animation_transY_tag);
        assertEquals("translationY", slide.getPropertyName());
        // it ran from one sheet height below to its place
        assertTrue(dialog.getHeight() > 0);
        // At fraction 0 the sheet sits one full height below its place, e.g. a sheet 400 px tall
        // has translationY 400; at 1 it is back at 0.
        slide.setCurrentFraction(0f);
        assertEquals(dialog.getHeight(), dialog.getTranslationY(), 0f);
        slide.setCurrentFraction(1f);
        assertEquals(0f, dialog.getTranslationY(), 0f);

        View copyLink = channels(sheet).getChildAt(0);
        assertEquals("复制链接", ((TextView) copyLink.findViewById(R.id.text)).getText().toString());
        copyLink.performClick();
        assertEquals(Arrays.asList("share 7 title=98765 text=123456 url=http://www.share.example/m1234567890?app=automobile",
                "onShareClickReport 7 "), HostShare.calls);
        // Code 2 closes the sheet after a share, beside codes 0, 1 and 3 for close, cancel and
        // outside taps.
        assertEquals("onClose: 2", lastLog("ShareTestActivity1"));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void aPlatformTapWaitsForTheHostResult() {
        ShareDlgActivity sheet = open(ShareChannels.wxChannel).get();
        channels(sheet).getChildAt(0).performClick();
        // Index 1: the click report follows the host share call, as in the link test.
        assertEquals("onShareClickReport 2 ", HostShare.calls.get(1));
        // A platform share keeps the sheet open until the host reports a result.
        assertFalse(sheet.isFinishing());

        // The host answers with this broadcast; idling the main looper delivers it to the sheet.
        app.sendBroadcast(new Intent("host_share_result_action").putExtra("host_wx_share_result_key", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("type = 2 isShareSuccess = true", lastLog("ShareTestActivity1"));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void channelsTheHostCannotServeAreDropped() {
        ShareManager.getInstance().shareService = new HostWithoutQq();
        ShareDlgActivity sheet = open(ShareChannels.wxTimeline, ShareChannels.qqChannel, ShareChannels.qzoneChannel,
                ShareChannels.sinaWeiboChannel, ShareChannels.linkChannel).get();
        RecyclerView list = channels(sheet);
        // Five channels go in and three stay: QQ and Weibo are dropped, while timeline, QQ zone
        // and link remain.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("朋友圈", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("QQ空间", ((TextView) list.getChildAt(1).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void closeCancelAndOutsideReportTheirCodes() {
        int[] views = {R.id.close_button, R.id.cancel_button, R.id.outside_layout};
        String[] codes = {"onClose: 0", "onClose: 1", "onClose: 3"};
        for (int i = 0; i < views.length; i++) {
            // Each pass opens a fresh sheet, because the previous one is finishing.
            ShareDlgActivity sheet = open(ShareChannels.wxChannel).get();
            sheet.findViewById(views[i]).performClick();
            assertEquals(codes[i], lastLog("ShareTestActivity1"));
            assertTrue(sheet.isFinishing());
        }
    }

    @Test
    public void aRecreatedSheetShowsEachChannelOnce() {
        ActivityController<ShareDlgActivity> controller = open(ShareChannels.wxChannel, ShareChannels.linkChannel);
        controller.recreate();
        // A count of two means the recreated sheet did not add its channels a second time.
        assertEquals(2, channels(controller.get()).getAdapter().getItemCount());
    }
}
