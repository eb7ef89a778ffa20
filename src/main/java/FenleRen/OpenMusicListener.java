/*
 * Click handler that starts the online music picker for a result, using request code 1100. It then
 * closes the music popup if one is shown.
 */
package FenleRen;

import android.content.Intent;
import android.view.View;

import com.ss.android.mediaedit.ChooseOnlineMusicActivity;
import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 打开在线音乐选择页，并关闭音乐弹窗
 */
public final class OpenMusicListener implements View.OnClickListener {

    private VideoRecordActivity activity;

    public OpenMusicListener(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, ChooseOnlineMusicActivity.class);
        // The picker's result is delivered back to this activity tagged with request code 1100.
        this.activity.startActivityForResult(intent, 1100);
        if (this.activity.mMusicModePopWindow != null) {
            this.activity.mMusicModePopWindow.dismiss();
        }
    }
}
