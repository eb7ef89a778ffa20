/*
 * Runs on the UI thread when the download timeout fires: clears the list's selection and playing
 * flag, cancels an active download with its dialog, and releases the local player.
 */
package FenleRen;

final class ListRefreshTask
        implements Runnable
{
    private MusicSearchFragment fragment;

    ListRefreshTask(MusicSearchFragment inFragment)
    {
        this.fragment = inFragment;
    }

    @Override
    public final void run()
    {
        // Any exception, including a null helper, is caught and printed instead of escaping the UI
        // thread.
        try {
            fragment.musicAdapter.clearSelection();
            fragment.musicAdapter.setPlaying(false);
            if (this.fragment.downloadDialog != null) {
                MusicDownloader.cancel();
                fragment.downloadDialog.dismiss();
                this.fragment.downloadDialog = null;
            }
            fragment.playerHelper.release();
        }
        catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
