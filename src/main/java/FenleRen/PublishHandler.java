/*
 * Applies request results posted to the publish screen's thread, chosen by msg.what, to fields and
 * methods of PublishVideoActivity. An Exception in msg.obj marks a failed request; any other
 * object is read as a String.
 */
package FenleRen;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ss.android.auto.ugc.video.PublishVideoActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class PublishHandler extends Handler {
    private PublishVideoActivity activity;

    /**
     * The no-argument Handler constructor binds to the calling thread's looper, so this must be
     * created on a thread that has one.
     */
    public PublishHandler(PublishVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // A String result becomes the activity URL and refreshes its view. An Exception hides the
        // layout while keeping its space.
        if (msg.what == 41) {
            if (!(msg.obj instanceof Exception)) {
                activity.mActivityUrl = (String) msg.obj;
                activity.updateActView();

            } else {
                UiUtil.setVisibilityIfChanged(activity.mActLayout, View.INVISIBLE);
            }
        } else if (msg.what == 200) {
            // The waiting dialog is dismissed and cleared before the result is examined, so it
            // closes on success and failure alike.
            if (activity.mWaitingDialog != null && activity.mWaitingDialog.isShowing()) {
                activity.mWaitingDialog.dismiss();
                activity.mWaitingDialog = null;
            }
            if (!(msg.obj instanceof Exception)) {
                String jsonData = (String) msg.obj;

                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // optString returns an empty string for a missing key, so a response without
                    // "message" counts as a failure, and a missing err_show yields an empty toast.
                    String message = jsonObject.optString("message");
                    String errorShow = jsonObject.optString("err_show");
                    if ("success".equals(message)) {
                        activity.checkUserLoginState();
                    } else {
                        UiUtil.showToast(activity, errorShow);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON lands here, and an Exception result shows this same fixed
                    // error string resource.
                    UiUtil.showToastResId(activity, 2131034460);
                }
            } else {
                UiUtil.showToastResId(activity, 2131034460);
            }
        } else if (msg.what == 201) {
            // Same dialog cleanup as above, then the upload event is sent without inspecting
            // msg.obj.
            if (activity.mWaitingDialog != null && activity.mWaitingDialog.isShowing()) {
                activity.mWaitingDialog.dismiss();
                activity.mWaitingDialog = null;
            }
            activity.sendUploadVideoEvent();
        }
    }
}
