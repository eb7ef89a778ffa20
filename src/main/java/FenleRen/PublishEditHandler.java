/*
 * Handler on the publish screen that turns message codes into UI steps on the given looper. Code
 * 41 delivers the activity label, and 300 carries an upload reply whose success sends 301, which
 * checks login. Code 302 starts synthesis, while 303 and 304 close dialogs and then save the video
 * or send the upload info. Unknown codes do nothing.
 */
package FenleRen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoPublishEditActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class PublishEditHandler extends Handler {
    private VideoPublishEditActivity activity;

    public PublishEditHandler(VideoPublishEditActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 41) {
            // An Exception result hides the activity row, keeping its space. Any other obj is cast
            // to String, so another type would throw.
            if (!(message.obj instanceof Exception)) {
                VideoPublishEditActivity.setActLabel(this.activity, (String) message.obj);
                VideoPublishEditActivity.doRefreshActVisibility(this.activity);
            } else {
                UiUtil.setVisibilityIfChanged(VideoPublishEditActivity.getActContainer(this.activity), View.INVISIBLE);
            }
        } else if (message.what == 300) {
            // Dialogs are released before the reply is read, so they close whatever the outcome.
            VideoPublishEditActivity.doReleaseDialogs(this.activity);
            // An Exception as obj means the request failed, and a network error toast is shown.
            if (!(message.obj instanceof Exception)) {
                String result = (String) message.obj;
                try {
                    // The reply is parsed as JSON. A message of "success" moves on by posting 301
                    // to this same handler, and any other value shows the err_show text, which
                    // optString returns as empty when absent. Text that fails to parse also shows
                    // the network error toast.
                    JSONObject json = new JSONObject(result);
                    String status = json.optString("message");
                    String errMsg = json.optString("err_show");
                    if ("success".equals(status)) {
                        this.sendEmptyMessage(301);
                    } else {
                        UiUtil.showToast(this.activity, errMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    UiUtil.showToastResId(this.activity, R.string.video_upload_network_error);
                }
            } else {
                UiUtil.showToastResId(this.activity, R.string.video_upload_network_error);
            }
        } else if (message.what == 301) {
            VideoPublishEditActivity.ensureLoggedIn(this.activity);
        } else if (message.what == 302) {
            VideoPublishEditActivity.startSynthesis(this.activity);
        } else if (message.what == 303) {
            VideoPublishEditActivity.doReleaseDialogs(this.activity);
            VideoPublishEditActivity.cleanAndSaveVideo(this.activity);
        } else if (message.what == 304) {
            VideoPublishEditActivity.doReleaseDialogs(this.activity);
            VideoPublishEditActivity.dispatchUploadInfo(this.activity);
        }
    }
}
