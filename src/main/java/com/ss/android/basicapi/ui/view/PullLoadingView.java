/*
 * Lottie view that starts loading the pull_loading_view.json asset at construction, and ignores
 * start and clear requests until markAnimationReady has set animationReady.
 */
package com.ss.android.basicapi.ui.view;

import FenleRen.AnimationReadyListener;
import FenleRen.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieAnimationView;

public class PullLoadingView extends LottieAnimationView {
   private boolean animationReady;

   public static boolean markAnimationReady(PullLoadingView view) {
      view.animationReady = true;
      return true;
   }

   public PullLoadingView(Context context) {
      super(context, (AttributeSet)null);
      this.loadAnimation();
   }

   public PullLoadingView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.loadAnimation();
   }

   public PullLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.loadAnimation();
   }

   private void loadAnimation() {
      try {
         // Only an IllegalStateException is caught and logged here; other exceptions reach the
         // constructor's caller.
         ViewUtils.loadAsset(this.getContext(), "pull_loading_view.json", new AnimationReadyListener(this));
      } catch (IllegalStateException e) {
         Log.e("PullLoadingView", "can find animation file = pull_loading_view.json");
      }

   }

   /**
    * Cancels the Lottie animation only when it is ready and playing.
    */
   public void clearAnimation() {
      if(this.animationReady && this.isAnimating()) {
         Log.i("PullLoadingView", "clearAnimation");
         this.cancelAnimation();
      }

   }

   /**
    * The Animation argument is ignored; the Lottie animation is set to loop and played instead,
    * and only when it is not already running.
    */
   public void startAnimation(Animation animation) {
      if(this.animationReady && !this.isAnimating()) {
         Log.i("PullLoadingView", "startAnimation");
         this.loop(true);
         this.playAnimation();
      }

   }
}
