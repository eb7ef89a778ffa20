/*
 * Creates two marker views with the slide drawable, adds them to the activity's bottom container,
 * and then positions the yellow selection line from the current slider layout.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.CutVideoActivity;
import com.ss.android.mediaedit.R;

public final class CutVideoViewsInitializer implements Runnable {
    private CutVideoActivity activity;

    public CutVideoViewsInitializer(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.topView = new View(activity);
        activity.bottomView = new View(activity);
        activity.mBottom.addView(activity.topView);
        activity.mBottom.addView(activity.bottomView);
        activity.topView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.slide));
        activity.bottomView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.slide));
        // Runs after the views are added. It uses a left offset of the bottom margin minus the
        // slide width, and a span from the left slider's x to the right slider's right edge.
        activity.changeYellowLine(activity.mBottomLeftMargin - activity.mSlideWidth, (int) (activity.mRightSlide.getX() - activity.mLeftSlide.getX() + activity.mRightSlide.getWidth()));
    }
}
