/*
 * Animation end listener that hides the animated image. If the activity root exists, it also
 * removes the image from the root and resets the root's tag to 0.
 */
package FenleRen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.mediaedit.VideoRecordActivity;

/***
 * 动画结束后隐藏并移除图片
 */
public final class RemoveViewAnimatorListener extends AnimatorListenerAdapter {

    private VideoRecordActivity activity;
    private ImageView imageView;

    public RemoveViewAnimatorListener(VideoRecordActivity activity, ImageView imageView){

        super();
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        imageView.setVisibility(View.GONE);
        // When mRoot is null, the image is only hidden and stays attached.
        if (activity.mRoot != null) {
            activity.mRoot.removeView(imageView);
            activity.mRoot.setTag(0);
        }
    }

}
