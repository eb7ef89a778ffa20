/*
 * Runs on the UI thread after a music download fails; MusicSearchFragment.onError posts it. It
 * shows a failure toast, then tears down the fragment's download dialog, timeout timer and
 * playback state.
 */
package FenleRen;

import com.ss.android.mediaedit.ChooseOnlineMusicActivity;
import com.ss.android.mediaedit.R;

final class DownloadFailTask
        implements Runnable
{
    private MusicSearchFragment fragment;
    private ChooseOnlineMusicActivity activity;

    DownloadFailTask(MusicSearchFragment inFragment, ChooseOnlineMusicActivity inActivity)
    {
        this.fragment = inFragment;
        this.activity = inActivity;
    }

    @Override
    public final void run()
    {
        UiUtil.showToastResId(this.activity, R.string.download_fail);
        if (this.fragment.downloadDialog != null) {
            this.fragment.downloadDialog.dismiss();
            // Each field is nulled after dismiss or cancel, so the null checks in ListRefreshTask
            // and DownloadProgressTask skip the closed dialog.
            this.fragment.downloadDialog = null;
        }
        if (this.fragment.downloadTimer != null) {
            this.fragment.downloadTimer.cancel();
            this.fragment.downloadTimer = null;
        }
        // Both helpers must exist; releasing the player and resetting the list happen together or
        // not at all.
        if ((this.fragment.playerHelper != null) && (this.fragment.musicAdapter != null)) {
            this.fragment.playerHelper.release();
            this.fragment.musicAdapter.clearSelection();
            this.fragment.musicAdapter.setPlaying(false);
        }
    }
}
