/*
 * Static helpers that run short view animations on the UI. They resize and move the video texture,
 * slide panels in or out, scale buttons and fade views. Most use ValueAnimator, ObjectAnimator or
 * AnimatorSet with linear timing and durations of 200 or 300 ms. Screen size and dp conversion
 * come from UiUtil and AppContext.context. Listener classes apply visibility changes at the start
 * or end of an animation.
 */
package FenleRen;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.TextureView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

public class Animations {
    static final String TAG = Animations.class.getSimpleName();

    public static void animateTextureView(final boolean isToSmall, final TextureView videoTextureView, final int videoWidth, final int videoHeight) {
        int marginTopFromBottom = 250;
        // Screen height minus 250dp is the tallest the small video may be. For example, if 250dp
        // is 750px on a 2000px screen, the limit is 1250px.
        int expectedScreeHeight = (int) (UiUtil.getScreenHeight(AppContext.context) - UiUtil.dpToPx(AppContext.context, marginTopFromBottom));

        final int secondVideoWidth;
        // Portrait video shrinks to half its width, landscape to two thirds. A 1080x1920 portrait
        // video gives 540.
        if (videoHeight > videoWidth) {
            secondVideoWidth = videoWidth / 2;
        } else {
            secondVideoWidth = (int) (videoWidth / 1.5);
        }

        int customToYPos = (int) (UiUtil.dpToPx(AppContext.context, 50));

        int resultedWidth;
        int resultedHeight;
        // the scaled height fits: keep the width and center the video vertically
        if (((secondVideoWidth * videoHeight) / videoWidth) < expectedScreeHeight) {
            resultedHeight = (secondVideoWidth * videoHeight) / videoWidth;
            customToYPos = customToYPos + (expectedScreeHeight - resultedHeight) / 2;
            resultedWidth = secondVideoWidth;
        } else {
            // Too tall: the height is pinned to the limit and the width is derived from the aspect
            // ratio, so the video is never stretched.
            resultedHeight = expectedScreeHeight;
            resultedWidth = (videoWidth * resultedHeight) / videoHeight;
        }

        final int toMoveYPos = (UiUtil.getScreenHeight(AppContext.context) - videoHeight) / 2;
        final int toMoveXPos = (videoWidth - resultedWidth) / 2;

        // The current left margin is read from the view's existing RelativeLayout params, so the
        // view must already use RelativeLayout.LayoutParams or the cast fails.
        final int originalXPos = ((RelativeLayout.LayoutParams) videoTextureView.getLayoutParams()).leftMargin;

        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(300);
        // Each animation frame goes to TextureResizeListener, which interpolates size and margins
        // between the full and reduced layouts.
        animator.addUpdateListener(new TextureResizeListener(videoTextureView, videoWidth,
                resultedWidth, videoHeight, resultedHeight, isToSmall, customToYPos, toMoveYPos, toMoveXPos, originalXPos));

        animator.start();
    }

    public static void slideInView(View viewToAnimate, boolean visible, View visibilityView) {
        float displacement;

        int heightInDp = 200;
        int calcHeight = (int) UiUtil.dpToPx(viewToAnimate.getContext(), heightInDp);

        // The target is made visible before sliding in. When hiding, ShowHideAnimatorListener
        // makes it invisible only after the slide ends.
        if (visible) {
            visibilityView.setVisibility(View.VISIBLE);
        }

        visibilityView.bringToFront();

        // Showing moves from 200dp below up to 0. Hiding moves from 0 down to 200dp.
        displacement = visible ? calcHeight : 0;

        float to = visible ? 0 : calcHeight;

        final ObjectAnimator anim = ObjectAnimator.ofFloat(viewToAnimate, "translationY", displacement, to);
        anim.setDuration(300);

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(anim);

        ShowHideAnimatorListener listener = new ShowHideAnimatorListener(viewToAnimate, visible, visibilityView);
        set.addListener(listener);

        set.start();
    }

    public static void animateScale(RelativeLayout buttonToAnimate, boolean shouldBeSmall) {
        // Starts from the current scale, so a new call picks up from wherever an interrupted one
        // stopped. Passing true returns to 1, and false grows to 1.2.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(buttonToAnimate, "scaleX", buttonToAnimate.getScaleX(), shouldBeSmall ? 1f : 1.2f);
        scaleXAnim.setDuration(200);

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(buttonToAnimate, "scaleY", buttonToAnimate.getScaleY(), shouldBeSmall ? 1f : 1.2f);
        scaleYAnim.setDuration(200);

        final AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(scaleXAnim, scaleYAnim);

        set.start();
    }

    public static void fadeWithListener(View fadeView, boolean visible, View visibilityView, boolean visibleAfterAnimate) {
        float to = visible ? 1f : 0f;
        float from = visible ? 0f : 1f;
        // Fades fully in (0 to 1) or fully out (1 to 0), whatever the current alpha is.
        final ObjectAnimator anim = ObjectAnimator.ofFloat(fadeView, "alpha", from, to);
        anim.setDuration(200);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
        // When the fade ends, visibilityView is set to VISIBLE or GONE as visibleAfterAnimate
        // says. A null view is allowed.
        anim.addListener(new VisibilityAnimatorListener(visibilityView, visibleAfterAnimate));
    }

    public static void fadeView(View fadeView, boolean visible) {
        // Dims to 0.6 instead of hiding, starting from the current alpha.
        float to = visible ? 1f : 0.6f;
        float from = fadeView.getAlpha();
        final ObjectAnimator anim = ObjectAnimator.ofFloat(fadeView, "alpha", from, to );
        anim.setDuration(200);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }

    public static void animateTranslationY(View buttonToAnimate, boolean shouldBeSmall) {
        int raiseHeight = 2;
        int translateHeight = (int) UiUtil.dpToPx(buttonToAnimate.getContext(), raiseHeight);

        // Passing true moves the view from 2dp down back to 0. Passing false moves it from 0 down
        // to 2dp.
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(buttonToAnimate, "translationY", (shouldBeSmall ? translateHeight : 0), (shouldBeSmall ? 0 : translateHeight));
        transAnim.setDuration(200);

        final AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(transAnim);

        set.start();
    }
}
