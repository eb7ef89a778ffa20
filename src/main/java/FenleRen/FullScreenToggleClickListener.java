/*
 * Toggles the cut-video preview between full screen and its original size on each click. The icon
 * is chosen from the state before the toggle. Entering full screen shows the slide hint only while
 * preferences still allow it, then disables it for later clicks; leaving full screen hides the
 * hint. The position, layout params and target size given at construction go unchanged to the
 * activity's resize methods.
 */
package FenleRen;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.mediaedit.CutVideoActivity;
import com.ss.android.mediaedit.R;

public final class FullScreenToggleClickListener implements View.OnClickListener {
    private CutVideoActivity activity;
    private int position;
    private LinearLayout.LayoutParams params;
    private int targetSize;

    public FullScreenToggleClickListener(CutVideoActivity activity, int position, LinearLayout.LayoutParams params, int targetSize) {
        this.activity = activity;
        this.position = position;
        this.params = params;
        this.targetSize = targetSize;
    }

    @Override
    public final void onClick(View v) {
        activity.mImgFullScreen.setImageResource(activity.isFullScreen ? R.drawable.ic_fullscreen : R.drawable.ic_square);
        if (!activity.isFullScreen) {
            boolean hint = MusicPrefs.isVideoSlideHint(activity.getApplicationContext());
            activity.mTxtSlideHint.setVisibility(hint ? View.VISIBLE : View.GONE);
            activity.mTxtSlideHint.bringToFront();
            activity.goFullScreen(position, params, targetSize);
            activity.isFullScreen = true;
            MusicPrefs.disableVideoSlideHint(activity.getApplicationContext());
        } else {
            activity.mTxtSlideHint.setVisibility(View.GONE);
            activity.goOriginVideoSize(params, targetSize, position);
            activity.isFullScreen = false;
        }
    }
}
