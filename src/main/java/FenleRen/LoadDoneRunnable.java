/*
 * Run on the UI thread by the download timeout task, it clears the row selection and playing mark,
 * cancels the pending download and closes its dialog if one is open, then releases the local
 * player. Any exception is only logged.
 */
package FenleRen;

final class LoadDoneRunnable implements Runnable {
    private MusicListFragment fragment;

    LoadDoneRunnable(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            fragment.adapter.clearSelection();
            fragment.adapter.setPlaying(false);
            if (fragment.downloadDialog != null) {
                MusicDownloader.cancel();
                fragment.downloadDialog.dismiss();
                fragment.downloadDialog = null;
            }
            fragment.playbackController.release();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
