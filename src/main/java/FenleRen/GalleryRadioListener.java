/*
 * Handles the shoot/gallery radio group. Choosing gallery opens the gallery through the activity.
 * Either choice moves the bottom indicator drawable under the checked button and clears it from
 * the other one.
 */
package FenleRen;

import android.widget.RadioGroup;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 拍摄/相册切换的监听，选中项下方显示指示图标
 */
public final class GalleryRadioListener implements RadioGroup.OnCheckedChangeListener {
    private VideoRecordActivity activity;

    public GalleryRadioListener(VideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id falls through both branches and leaves both indicators as they are.
        if (checkedId == R.id.radio_go_gallery) {
            // Only the gallery choice triggers navigation. Switching back to shoot only moves the
            // indicator.
            activity.goGallery();
            activity.mRadioTake.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            activity.mRadioOpenGallery.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    activity.getResources().getDrawable(R.drawable.btn_video_recoder_bottom));
        } else if (checkedId == R.id.radio_take) {
            activity.mRadioTake.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    activity.getResources().getDrawable(R.drawable.btn_video_recoder_bottom));
            activity.mRadioOpenGallery.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
