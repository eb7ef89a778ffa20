/*
 * Manual test screen for sharing: six buttons all route to the single onClick. Depending on the
 * button, it queries the ShareManager singleton and logs the answer, builds and shares fixed
 * content, or opens the share dialog with a fixed channel list. Results go only to the log under
 * the tag ShareTestActivity1, and nothing is shown on screen.
 */
package com.ss.android.auto.ugc.video;

import FenleRen.PluginActivity;
import FenleRen.ShareChannels;
import FenleRen.ShareItemClickListener;
import FenleRen.ShareManager;
import FenleRen.ShareResultLogger;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bytedance.common.utility.Logger;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostdata.HostShareContentAdapter;
import com.ss.android.auto.sharedialog.DialogModel;
import com.ss.android.auto.sharedialog.ShareDlgActivity;

import java.util.ArrayList;

public class ShareTestActivity extends PluginActivity implements View.OnClickListener{
    /**
     * The buttons are held as fields but are read only in onCreate, where each one is bound to
     * this activity as its click listener.
     */
    private Button qqButton;
    private Button qzoneButton;
    private Button appIdButton;
    private Button wxButton;
    private Button shareContentButton;
    private Button shareDialogButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_test);

        qqButton = (Button) findViewById(R.id.btn_support_share_to_qq);
        qzoneButton = (Button) findViewById(R.id.btn_support_share_to_qzone);
        appIdButton = (Button) findViewById(R.id.btn_get_app_id);
        wxButton = (Button) findViewById(R.id.btn_support_share_to_wx);
        shareContentButton = (Button) findViewById(R.id.btn_share_content);
        // The dialog button uses the id share_dialog, the same id MainActivity looks up in its own
        // layout; each activity searches only its own inflated view tree.
        shareDialogButton = (Button) findViewById(R.id.share_dialog);

        // Registering one listener for every button makes onClick the dispatcher, so a button id
        // missing from its switch is silently ignored.
        qqButton.setOnClickListener(this);
        qzoneButton.setOnClickListener(this);
        appIdButton.setOnClickListener(this);
        wxButton.setOnClickListener(this);
        shareContentButton.setOnClickListener(this);
        shareDialogButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and every case logs under the same tag, so the output can be
        // filtered together.
        switch (v.getId()){
            case R.id.btn_support_share_to_qq :
                Logger.i("ShareTestActivity1","supportShareToQQ = " + ShareManager.getInstance().isQqSupported());
                break;
            case R.id.btn_support_share_to_qzone :
                Logger.i("ShareTestActivity1","supportShareToQzone = " + ShareManager.getInstance().isQzoneSupported());
                break;
            case R.id.btn_get_app_id :
                Logger.i("ShareTestActivity1","appId = " + ShareManager.getInstance().getAppId());
                break;
            case R.id.btn_support_share_to_wx :
                Logger.i("ShareTestActivity1","supportShareToWX = " + ShareManager.getInstance().isWxShareAvailable());
                break;
            case R.id.btn_share_content:
                HostShareContentAdapter content = new HostShareContentAdapter();
                content.setText("123456");
                content.setTitle("98765");
                content.setTargetUrl("http://www.share.example/m1234567890?app=automobile");

                // share is called directly on the UI thread, and its return value is only logged,
                // never acted on.
                Logger.i("ShareTestActivity1","share result = " + ShareManager.getInstance().share(content, 1));
                break;
                case R.id.share_dialog:
                    // Seven channels are added in a fixed order and handed to
                    // ShareDlgActivity.start together with fresh listener and logger instances.
                    ArrayList<DialogModel> channels = new ArrayList<DialogModel>();
                    channels.add(ShareChannels.wxTimeline);
                    channels.add(ShareChannels.wxChannel);
                    channels.add(ShareChannels.qqChannel);
                    channels.add(ShareChannels.qzoneChannel);
                    channels.add(ShareChannels.sinaWeiboChannel);
                    channels.add(ShareChannels.linkChannel);
                    channels.add(ShareChannels.copyLinkChannel);
                    ShareDlgActivity.start(getApplicationContext(), channels, new ShareItemClickListener(),
                            new ShareResultLogger());
                break;
        }
    }
}
