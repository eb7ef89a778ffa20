package FenleRen;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.ss.android.basicapi.ui.view.PullLoadingView;

/**
 * Gives the loaded Lottie composition to the view and marks the view ready to animate.
 */
public final class AnimationReadyListener implements OnCompositionLoadedListener {
    private PullLoadingView view;

    public AnimationReadyListener(PullLoadingView view) {
        this.view = view;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        this.view.setComposition(composition);
        PullLoadingView.markAnimationReady(this.view);
    }
}
