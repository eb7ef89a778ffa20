/*
 * Click handler that closes the music mode popup when one exists. With no popup, the click does
 * nothing.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 关闭音乐弹窗
 */
public final class DismissMusicPopupListener implements View.OnClickListener {

    private VideoRecordActivity activity;

    public DismissMusicPopupListener(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.mMusicModePopWindow != null) {
            this.activity.mMusicModePopWindow.dismiss();
        }
    }
}
