/*
 * Runs on the fragment's Timer thread, not the UI thread, so the reset is posted through
 * runOnUiThread and skipped if the fragment is detached. Clearing timeoutTimer afterwards tells
 * onSuccess and onDestroy there is nothing left to cancel.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.ChooseOnlineMusicActivity;

import java.util.TimerTask;

/**
 * 音乐下载超时，取消下载并重置界面
 */
final class MusicListDownloadTimeoutTask extends TimerTask {

    private MusicListFragment fragment;

    MusicListDownloadTimeoutTask(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ChooseOnlineMusicActivity activity = (ChooseOnlineMusicActivity) fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LoadDoneRunnable(fragment));
        }
        Logger.e(fragment.tag, "定时器超时, 歌曲下载超时了!");
        fragment.timeoutTimer = null;
    }
}
