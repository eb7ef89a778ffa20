/*
 * Pushes a download percentage to the fragment's download dialog on the UI thread, and does
 * nothing once that dialog has been dismissed and cleared.
 */
package FenleRen;

final class DownloadProgressUiRunnable implements Runnable {
    private MusicListFragment fragment;
    private int progress;

    DownloadProgressUiRunnable(MusicListFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public final void run() {
        if (fragment.downloadDialog != null)
            fragment.downloadDialog.setProgress(progress);
    }

}
