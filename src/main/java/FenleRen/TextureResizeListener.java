/*
 * Updates the video texture's layout on each frame of a 0-to-1 animation. It interpolates width,
 * height and margins between the full and reduced layouts. When a shrink finishes, it tells the
 * native side the final size.
 */
package FenleRen;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.TextureView;
import android.widget.RelativeLayout;

import org.libsdl.app.SDLActivity;

final class TextureResizeListener implements ValueAnimator.AnimatorUpdateListener {
    private TextureView view;
    private int fromWidth;
    private int toWidth;
    private int fromHeight;
    private int toHeight;
    private boolean shrinking;
    private int fromTop;
    private int toTop;
    private int leftOffset;
    private int toLeft;

    /**
     * The argument names shift here: customToYPos becomes fromTop, toMoveYPos becomes toTop,
     * toMoveXPos becomes leftOffset and originalXPos becomes toLeft.
     */
    TextureResizeListener(TextureView videoTextureViewArg, int videoWidthArg, int toWidth, int videoHeightArg, int toHeight, boolean isToSmallArg, int customToYPos, int toMoveYPos, int toMoveXPos, int originalXPos) {
        this.view = videoTextureViewArg;
        this.fromWidth = videoWidthArg;
        this.toWidth = toWidth;
        this.fromHeight = videoHeightArg;
        this.toHeight = toHeight;
        this.shrinking = isToSmallArg;
        this.fromTop = customToYPos;
        this.toTop = toMoveYPos;
        this.leftOffset = toMoveXPos;
        this.toLeft = originalXPos;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float time = animator.getAnimatedFraction();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.view.getLayoutParams();
        int widthGap = this.fromWidth - this.toWidth;
        int heightGap = this.fromHeight - this.toHeight;

        // When shrinking, the size moves from the from-values to the to-values as time goes 0 to
        // 1. With fromWidth 1080 and toWidth 540, halfway gives 540+270 = 810. The top margin goes
        // from toTop to fromTop, and the left margin from toLeft to toLeft+leftOffset.
        if (this.shrinking) {
            lp.width = this.toWidth + (int) (widthGap * (1 - time));
            lp.height = this.toHeight + (int) (heightGap * (1 - time));
            lp.topMargin = (int) ((this.fromTop - this.toTop) * time) + this.toTop;
            lp.leftMargin = (int) (this.leftOffset * time) + this.toLeft;
        } else {
            // Growing runs the same values in reverse.
            lp.width = this.toWidth + (int) (widthGap * time);
            lp.height = this.toHeight + ((int) (heightGap * time));
            lp.topMargin = this.fromTop + (int) ((this.toTop - this.fromTop) * time);
            lp.leftMargin = this.toLeft + (int) (this.leftOffset * (1 - time));
        }

        Log.d(Animations.TAG, "NEW ANIM isToSmall : " + this.shrinking + " lp.width = " + lp.width + " lp.height = " + lp.height + " lp.topMargin = " + lp.topMargin + " lp.leftMargin = " + lp.leftMargin);
        // The horizontal centering rule is set again on every frame before the params are applied.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(lp);

        // ValueAnimator reports exactly 1.0 on its last frame, so this fires once, at the end of a
        // shrink only.
        if (time == 1.0f && this.shrinking) {
            //we are entering in the mixing editing state
            SDLActivity.nativeEnterMixEditorState(false, this.toWidth, this.toHeight);
        }
    }
}
