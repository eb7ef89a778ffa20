/*
 * Keeps the cut-video timeline in step with the thumbnail list's horizontal scroll. Each nonzero
 * dx is added to the activity's running scroll total, and the player seeks to the start time the
 * activity derives from it. Playback pauses while the list moves, and cutVideo runs once it comes
 * to rest.
 */
package FenleRen;

import android.support.v7.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.CutVideoActivity;

public final class CutVideoScrollListener extends RecyclerView.OnScrollListener {
    private CutVideoActivity activity;

    public CutVideoScrollListener(CutVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Logger.e("CutVideoActivity", "onScroll.................");
        // Scroll events with no horizontal movement leave both the running total and the player
        // unchanged.
        if (dx != 0) {
            activity.mOverallXScroll = activity.mOverallXScroll + dx;
            Logger.e("CutVideoActivity", "mOverallXScroll: "
                    + activity.mOverallXScroll);

            if (activity.mMediaPlayer != null) {
                int start = activity.getStartTime();
                activity.mMediaPlayer.seekTo(start);
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            activity.cutVideo();


        } else {
            activity.pauseMediaPlay();
        }
    }
}
