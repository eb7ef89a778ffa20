/*
 * Applies a download percentage from onProgress to the fragment's download dialog on the UI
 * thread, and does nothing once that dialog is gone.
 */
package FenleRen;

final class DownloadProgressTask
        implements Runnable
{
    private MusicSearchFragment fragment;
    private int progress;

    DownloadProgressTask(MusicSearchFragment inFragment, int inProgress)
    {
        this.fragment = inFragment;
        this.progress = inProgress;
    }

    @Override
    public final void run()
    {
        if (this.fragment.downloadDialog != null) {
            this.fragment.downloadDialog.setProgress(this.progress);
        }
    }
}
