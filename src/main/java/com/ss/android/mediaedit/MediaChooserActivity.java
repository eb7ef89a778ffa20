/*
 * Lets the user pick a local video and forwards an importable one to CutVideoActivity. onCreate
 * reads the activity id and name from the launching intent and installs a MediaChooserFragment
 * that reports each pick back through selectVideo. selectVideo checks the file with FFMpeg's
 * isCanImport and maps each failure code to a toast message. It also uses the mGo flag, which
 * onResume clears, so that only one cut screen is launched per visit to this screen.
 */
package com.ss.android.mediaedit;

import FenleRen.BackPressClickListener;
import FenleRen.OnVideoSelectedListener;
import FenleRen.MediaChooserFragment;
import FenleRen.MediaDataManager;
import FenleRen.MediaLoader;
import FenleRen.CameraManager;
import FenleRen.ClickStatEvent;
import FenleRen.UiUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Pair;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediabasic.activity.LiveSSActivity;
import com.ss.android.medialib.FFMpegManager;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaChooserActivity extends LiveSSActivity implements OnVideoSelectedListener
{
    /**
     * Id and name of the activity this pick belongs to, copied from the launching intent into the
     * cut screen's intent; the id stays 0 when the extra is absent.
     */
    private long mActivityId = 0L;
    private String mActName;
    /**
     * Set once a cut screen has been launched, so further picks are ignored until the user returns
     * and onResume clears it.
     */
    private boolean mGo;

    public static Intent getStartMediaChooserIntent(Context context, int chooserType)
    {
        Intent intent = new Intent(context, MediaChooserActivity.class);
        intent.putExtra("media_chooser_type", chooserType);
        return intent;
    }

    /**
     * Builds on the one-argument form; when selectList is null the extra is left out entirely, so
     * the receiver sees it as absent rather than as an empty array.
     */
    public static Intent getStartMediaChooserIntent(Context context, int chooserType, int selectType, int maxSelectCount, String[] selectList)
    {
        Intent intent = getStartMediaChooserIntent(context, chooserType);
        intent.putExtra("media_choose_select_type", selectType);
        intent.putExtra("media_max_select_count", maxSelectCount);
        if (selectList != null)
            intent.putExtra("media_select_list", selectList);
        return intent;
    }

    @Override
    public void onBackPressed()
    {
        // Clears the shared MediaDataManager state after the back navigation has been handled.
        super.onBackPressed();
        MediaDataManager.instance.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_chooser_activity);
        Intent intent = getIntent();
        if (intent != null)
        {
            this.mActivityId = intent.getLongExtra("activity_id", 0L);
            this.mActName = intent.getStringExtra("activity_name");
        }
        intent.getIntExtra("media_chooser_type", 4);

        findViewById(R.id.back_view).setOnClickListener(new BackPressClickListener(this));
        TextView titleView = (TextView)findViewById(R.id.title_view);
        // Full screen hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        titleView.setText(R.string.media_image_chooser);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        MediaChooserFragment fragment = MediaChooserFragment.newInstance();
        // The fragment gets its loader and listener before the commit, so its picks arrive at
        // selectVideo in this activity.
        fragment.mediaLoader = new MediaLoader();
        fragment.listener = this;
        // replace puts the fragment in media_container in place of any fragment already there.
        fragmentTransaction.replace(R.id.media_container, fragment);
        fragmentTransaction.commit();
    }

    public void goCutActivity(String path)
    {
        Intent intent = new Intent(this, CutVideoActivity.class);
        intent.putExtra("file_path", path);
        intent.putExtra("activity_id", this.mActivityId);
        intent.putExtra("activity_name", this.mActName);
        startActivity(intent);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Returning to this screen re-enables picking.
        this.mGo = false;
    }

    @Override
    public void selectVideo(String path)
    {
        if (this.mGo)
            return;
            
        FFMpegManager manager = FFMpegManager.getInstance();
        // isCanImport returns 1 when the file can be imported. The negative codes below each
        // select a specific toast, and any other value falls through to the generic invalid-video
        // message.
        int ret = manager.ffmpegInvoker.isCanImport(path);
        if (ret == 1)
        {
            goCutActivity(path);
            // mGo is set after the launch call, so repeated taps before onResume are dropped by
            // the check at the top.
            this.mGo = true;
            // A click stat event is sent only on this normal import path.
            new ClickStatEvent().setPageId(getPageId()).setObjId("local_photo_list_slice_clk").setDemandId("100697").send();
        } else {
            Logger.e("mediaChoose", "error in picking mp4, ret = " + ret);
            String curText = "";

            if (ret == -1) {
                curText = getString(R.string.less_than_4);
            } else if(ret == -2) {
                curText = getString(R.string.format_unsupported);
            } else if(ret == -3) {
                curText = getString(R.string.ratio_unsupported);
            } else if(ret == -5) {
                // Too large resolution is still accepted when the camera supports 1080p or more
                boolean bCanImport = false;
                // previewSizes is a shared list that may be null or empty, and in that case the
                // file is refused. For example, a 1920x1080 preview size has a shorter side of
                // 1080 and allows the import, while a list holding only 1280x720 does not.
                LinkedList<Pair<Integer, Integer>> previewSizes = CameraManager.previewSizes;
                if (previewSizes != null && !previewSizes.isEmpty())
                {
                    for (int i = 0; i < previewSizes.size(); i++)
                    {
                        Pair<Integer, Integer> size = (Pair) previewSizes.get(i);
                        int minSide = Math.min(((Integer)size.first).intValue(), ((Integer)size.second).intValue());
                        if (minSide >= 1080)
                        {
                            bCanImport = true;
                            break;
                        }
                    }
                }
                if(bCanImport) {
                    goCutActivity(path);
                    this.mGo = true;
                    // Returns early, so an accepted file produces neither a toast nor the error
                    // record below.
                    return;
                } else {
                    curText = getString(R.string.pixel_tool_large);
                }
            } else {
                curText = getString(R.string.video_not_valid);
            }

            if (!TextUtils.isEmpty(curText)) {
                UiUtil.showToast(this, curText);
            }

            // The error code and the message text are gathered into a JSON object; a JSONException
            // from put is only printed.
            JSONObject errorJson = new JSONObject();
            try {
                errorJson.put("errorCode", ret);
                errorJson.put("errorDesc", curText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
