/*
 * Runs on the UI thread once the publish wait ends. It dismisses the commit dialog, starts the
 * activity for the stored intent and clears the activity's check-thread reference.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 关闭提交对话框并启动下一页面
 */
final class CommitDialogRunnable
        implements Runnable {

    private PublishWaitRunnable parentRunnable;

    CommitDialogRunnable(PublishWaitRunnable prw){
        parentRunnable = prw;
    }

    @Override
    public final void run() {
        // With no dialog it only logs, so no navigation happens and mCheckProcessThread keeps its
        // value.
        if(parentRunnable.activity.mCommitDialog == null) {
            Logger.e(VideoRecordActivity.TAG, "mCommitDialog is NULL");
        }else  {
            parentRunnable.activity.mCommitDialog.dismiss();
            ViewUtils.startActivity(parentRunnable.activity, parentRunnable.intent);
            parentRunnable.activity.mCheckProcessThread = null;
        }
    }
}
