/*
 * Task that asks the activity for the next-step intent and hands it to the activity's
 * finishing-time navigation method.
 */
package FenleRen;

import android.content.Intent;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 录制结束时跳转到下一步的处理页面
 */
public final class ProcessActivityRunnable implements Runnable {

    private VideoRecordActivity activity;
    public ProcessActivityRunnable(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run(){
        Intent nextIntent = this.activity.getNextIntent();
        this.activity.goProcessActivityWhenFinishing(nextIntent);
    }
}
