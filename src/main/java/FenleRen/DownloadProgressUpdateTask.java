/*
 * Handles caching progress from onCacheProgress on the UI thread by driving the fragment's loading
 * dialog.
 */
package FenleRen;

final class DownloadProgressUpdateTask
        implements Runnable
{
    private MusicSearchFragment fragment;
    private String message;
    private int progress;

    DownloadProgressUpdateTask(MusicSearchFragment inFragment, String inMessage, int inProgress)
    {
        this.fragment = inFragment;
        this.message = inMessage;
        this.progress = inProgress;
    }

    @Override
    public final void run()
    {
        // With no dialog the run is stale, for example a second 100 that arrives after the first
        // one closed it.
        if (this.fragment.loadingDialog == null) {
            return;
        }
        // A non-null message ends caching at once: the dialog closes, the searcher pauses, and the
        // selected music opens for cutting with this string.
        if (this.message != null) {
            this.fragment.loadingDialog.dismiss();
            this.fragment.loadingDialog = null;
            this.fragment.musicSearcher.pause();
            MusicManager2.getInstance();
            MusicManager2.openBaiduCutMusic(this.fragment.selectedMusic, this.message, this.fragment.getActivity());
        }
        else {
            fragment.loadingDialog.setProgress(progress);
            // Only exactly 100 finishes: the dialog closes and the selected music goes to the
            // cache step, while a value such as 40 only moves the bar.
            if (progress == 100) {
                fragment.loadingDialog.dismiss();
                this.fragment.loadingDialog = null;
                this.fragment.musicSearcher.pause();
                MusicManager2.getInstance();
                MusicManager2.cacheBaiduMusic(this.fragment.selectedMusic, this.fragment.getActivity());
            }
        }
    }
}
