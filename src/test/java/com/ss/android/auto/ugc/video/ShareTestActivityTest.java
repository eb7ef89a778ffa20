/*
 * Drives ShareTestActivity under Robolectric to check that its buttons query HostShare and that
 * the share-dialog button starts ShareDlgActivity. The test sets HostShare.appId to a known value,
 * clicks the four query buttons and reads back what they logged under the ShareTestActivity1 tag.
 * It then checks the share call recorded in HostShare.calls and the intent the sheet button
 * starts. HostShare's static state is shared with other tests, so calls is cleared first and appId
 * is restored once the query clicks have read it.
 */
package com.ss.android.auto.ugc.video;

import android.app.Application;
import android.content.Intent;

import com.ss.android.auto.sharedialog.DialogModel;
import com.ss.android.auto.sharedialog.ShareDlgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import standin.host.HostShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTestActivityTest {

    @Test
    public void buttonsAskTheHostShareAndOpenTheSheet() {
        // Saves the static appId so it can be put back after the query buttons have read the test
        // value, since other tests see the same field.
        String hostAppId = HostShare.appId;
        HostShare.appId = "wx_app_7";
        // The check on calls.get(0) below assumes the list is empty before the share button is
        // clicked.
        HostShare.calls.clear();
        ShareTestActivity activity = Robolectric.buildActivity(ShareTestActivity.class).setup().get();
        activity.findViewById(R.id.btn_support_share_to_qq).performClick();
        activity.findViewById(R.id.btn_support_share_to_qzone).performClick();
        activity.findViewById(R.id.btn_get_app_id).performClick();
        activity.findViewById(R.id.btn_support_share_to_wx).performClick();
        HostShare.appId = hostAppId;
        List<String> logged = new ArrayList<>();
        // Only the messages are compared, in click order, so the expected text is the four results
        // joined the way a list prints them.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareTestActivity1")) {
            logged.add(item.msg);
        }
        assertEquals("[supportShareToQQ = true, supportShareToQzone = true, appId = wx_app_7, supportShareToWX = true]",
                logged.toString());

        activity.findViewById(R.id.btn_share_content).performClick();
        // The first recorded call must be the one the share button made, carrying the activity's
        // fixed title, text and URL.
        assertEquals("share 1 title=98765 text=123456 url=http://www.share.example/m1234567890?app=automobile",
                HostShare.calls.get(0));

        activity.findViewById(R.id.share_dialog).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The start is read from the application's shadow. The NEW_TASK flag asserted below is the
        // one Android requires when an activity is started outside an activity context.
        Intent sheet = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareDlgActivity.class.getName(), sheet.getComponent().getClassName());
        ArrayList<DialogModel> channels = sheet.getParcelableArrayListExtra("p_share_models");
        // The sheet receives its channel list under p_share_models, and seven entries are
        // expected.
        assertEquals(7, channels.size());
        assertTrue((sheet.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
