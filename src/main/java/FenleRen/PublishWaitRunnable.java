/*
 * Background task that polls VideoPublishEditActivity.isActive every 100 ms until it turns false.
 * If it had to wait at all, it waits another 100 ms. It then posts CommitDialogRunnable to the UI
 * thread. Because it sleeps, it must run off the UI thread.
 */
package FenleRen;

import android.content.Intent;

import com.ss.android.mediaedit.VideoPublishEditActivity;
import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 等待发布编辑页结束后，在UI线程关闭提交对话框并跳转
 */
public final class PublishWaitRunnable implements Runnable {

    /**
     * These fields are package-visible so that CommitDialogRunnable can read them.
     */
    final VideoRecordActivity activity;
    final Intent intent;

    public PublishWaitRunnable(VideoRecordActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        boolean sleep = false;
        while(VideoPublishEditActivity.isActive) {
            sleep = true;
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if(sleep) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        this.activity.runOnUiThread(new CommitDialogRunnable(this));

    }
}
