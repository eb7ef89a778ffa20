package FenleRen;

import android.animation.ValueAnimator;

import com.ss.android.basicapi.ui.view.LoadingFlashView;

/**
 * Moves the view's highlight to the animator's current value and redraws the view.
 */
public final class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private LoadingFlashView view;

    public ShimmerUpdateListener(LoadingFlashView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        LoadingFlashView.setShimmerProgress(this.view, ((Float) animation.getAnimatedValue()).floatValue());
        this.view.invalidate();
    }
}
