/*
 * Handles a cache report from the online player on the UI thread, and does nothing once the
 * loading dialog is gone. A non-null path closes the dialog, pauses playback and opens the cut
 * screen for the selected music with that path. A null path only moves the dialog to the given
 * percentage. At exactly 100, the dialog closes and playback pauses in the same way, then the
 * selected music is cached.
 */
package FenleRen;

final class DownloadProgressRunnable implements Runnable {
    private MusicListFragmentCallback callback;
    private int progress;
    private String path;

    DownloadProgressRunnable(MusicListFragmentCallback callback, String path, int progress) {
        this.callback = callback;
        this.path = path;
        this.progress = progress;
    }

    @Override
    public final void run() {
        if (callback.fragment.loadingDialog == null)
            return;
        if (path != null) {
            if (callback.fragment.loadingDialog != null) {
                callback.fragment.loadingDialog.dismiss();
                callback.fragment.loadingDialog = null;
            }
            callback.fragment.mediaPlayer.pause();
            MusicManager2.getInstance().openBaiduCutMusic(callback.fragment.selectedMusic, path, callback.fragment.getActivity());

        } else {
            callback.fragment.loadingDialog.setProgress(progress);
            if (progress == 100) {
                if (callback.fragment.loadingDialog != null) {
                    callback.fragment.loadingDialog.dismiss();
                    callback.fragment.loadingDialog = null;
                }
                callback.fragment.mediaPlayer.pause();
                MusicManager2.getInstance().cacheBaiduMusic(callback.fragment.selectedMusic, callback.fragment.getActivity());
            }
        }
    }

}
