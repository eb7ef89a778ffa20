/*
 * Timer task that the fragment schedules 61 seconds after a download starts. When it fires it
 * posts ListRefreshTask to the UI thread and drops the fragment's timer reference.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.ChooseOnlineMusicActivity;

import java.util.TimerTask;

final class MusicSearchDownloadTimeoutTask
        extends TimerTask
{
    private MusicSearchFragment fragment;

    MusicSearchDownloadTimeoutTask(MusicSearchFragment inFragment)
    {
        this.fragment = inFragment;
    }

    @Override
    public final void run()
    {
        ChooseOnlineMusicActivity localActivity = (ChooseOnlineMusicActivity)this.fragment.getActivity();
        if (localActivity != null) {
            localActivity.runOnUiThread(new ListRefreshTask(this.fragment));
        }
        Logger.e(MusicSearchFragment.TAG, "定时器超时, 歌曲下载超时了!");
        // Cleared here so onSuccess and DownloadFailTask find no timer left to cancel.
        this.fragment.downloadTimer = null;
    }
}
