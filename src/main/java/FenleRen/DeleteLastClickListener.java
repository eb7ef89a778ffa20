/*
 * Confirm handler that removes the newest recorded segment. It drops the last duration, saves the
 * remaining list, recomputes the total and redraws progress. It then updates the bottom controls
 * and tells the presenter to discard the last fragment.
 */
package FenleRen;

import android.content.DialogInterface;
import android.view.View;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 确认删除最后一段录制
 */
public final class DeleteLastClickListener implements DialogInterface.OnClickListener {

    private VideoRecordActivity activity;

    public DeleteLastClickListener(VideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        // With a null or empty list, the click only closes the dialog.
        if (activity.mDurings != null && activity.mDurings.size() != 0) {

            activity.mDurings.removeLast();

            MusicPrefs.setFragmentModels(activity, activity.mDurings);

            // The total is recomputed from the remaining durations. For segments of 3000 and 2000
            // ms, removing the last one gives 3000.
            activity.mTotalRecordingTime = ModelItem.sumDurations(activity.mDurings);

            activity.updateProgressSegment(activity.mDurings, -1);

            if (activity.mDurings.size() == 0) {
                Logger.e(VideoRecordActivity.TAG, "录制进度置为0");
                activity.mLlBottomAction.setVisibility(View.VISIBLE);
                activity.mDeleteLast.setVisibility(View.GONE);
                activity.setMusicViewStatus(true);
            }

            // With mMinDuration at 5000, that 3000 total hides the next button. Any total at or
            // above the minimum shows it.
            activity.mNext.setVisibility(activity.mTotalRecordingTime >= activity.mMinDuration
                    ? View.VISIBLE : View.GONE);

            activity.mMediaProcessPresenter.deleteLastFrag();
        }
    }
}
