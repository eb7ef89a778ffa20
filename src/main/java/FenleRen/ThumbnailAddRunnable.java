/*
 * Refreshes the thumbnail list adapter on the UI thread after the frame task adds a bitmap.
 */
package FenleRen;

final class ThumbnailAddRunnable implements Runnable {
    private FrameThumbnailTask task;

    ThumbnailAddRunnable(FrameThumbnailTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.activity.mRecycleViewAdapter.notifyDataSetChanged();
    }
}
