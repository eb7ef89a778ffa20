/*
 * Posted to the UI thread by MusicListFragmentCallback when playback times out, it marks no row as
 * playing, clears the selection, closes any loading dialog and pauses the online player.
 */
package FenleRen;

final class DownloadDoneRunnable implements Runnable {
    private MusicListFragmentCallback callback;

    DownloadDoneRunnable(MusicListFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.adapter.setPlaying(false);
        callback.fragment.adapter.clearSelection();
        if (callback.fragment.loadingDialog != null) {
            callback.fragment.loadingDialog.dismiss();
            callback.fragment.loadingDialog = null;
        }
        callback.fragment.mediaPlayer.pause();
    }

}
