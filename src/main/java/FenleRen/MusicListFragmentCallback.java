/*
 * Receives BaiduMusicPlayer events for the fragment. Cache progress and timeouts are posted
 * through the activity's runOnUiThread as DownloadProgressRunnable and DownloadDoneRunnable, and
 * both are dropped when no activity can be found.
 */
package FenleRen;

import com.ss.android.mediaedit.ChooseOnlineMusicActivity;

final class MusicListFragmentCallback implements PlayerCallback {
    final MusicListFragment fragment;
    private ChooseOnlineMusicActivity activity;

    MusicListFragmentCallback(MusicListFragment fragment) {
        this.fragment = fragment;
        activity = (ChooseOnlineMusicActivity) fragment.getActivity();
    }

    // 构造时 Fragment 可能尚未依附 Activity，此时改从 Fragment 获取
    private ChooseOnlineMusicActivity currentActivity() {
        return activity != null ? activity : (ChooseOnlineMusicActivity) fragment.getActivity();
    }

    @Override
    public final void onPlayStarted() {
        // Unlike the other two callbacks, this one is not posted to the UI thread and assumes the
        // fragment's adapter already exists.
        fragment.adapter.setPlaying(true);
    }

    @Override
    public final void onCacheProgress(int progress, String path) {
        ChooseOnlineMusicActivity activity = currentActivity();
        if (activity != null) {
            activity.runOnUiThread(new DownloadProgressRunnable(this, path, progress));
        }
    }

    @Override
    public final void onPlayTimeout() {
        ChooseOnlineMusicActivity activity = currentActivity();
        if (activity != null) {
            activity.runOnUiThread(new DownloadDoneRunnable(this));
        }
    }
}
