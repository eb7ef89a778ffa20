/*
 * Posted by onPlayTimeout to the UI thread: clears the list's playing flag and selection, closes
 * any loading dialog, and pauses the searcher.
 */
package FenleRen;

final class ResetListTask
        implements Runnable
{
    private MusicSearchFragment fragment;

    ResetListTask(MusicSearchFragment paramMusicSearchFragment)
    {
        this.fragment = paramMusicSearchFragment;
    }

    @Override
    public final void run()
    {
        this.fragment.musicAdapter.setPlaying(false);
        this.fragment.musicAdapter.clearSelection();
        if (this.fragment.loadingDialog != null) {
            this.fragment.loadingDialog.dismiss();
            this.fragment.loadingDialog = null;
        }
        fragment.musicSearcher.pause();
    }
}
