/*
 * Shows a slogan image faded and, while running, sweeps a bright diagonal band across it. The
 * slogan sits in an ImageView child sized to its drawable. dispatchDraw renders the children into
 * an offscreen content bitmap drawn at reduced alpha, then, while running, renders them again into
 * a mask bitmap, cuts that down to a gradient band with DST_IN and draws it on top at full
 * strength. Visibility changes, inflation and attach or detach start and stop a repeating
 * animator; stopping also recycles all three bitmaps, which drawing recreates on demand.
 */
package com.ss.android.basicapi.ui.view;

import FenleRen.ShimmerUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.mediabasic.R;

public class LoadingFlashView extends FrameLayout {
   /**
    * DST_IN keeps destination pixels only as far as the source is opaque, so drawing the gradient
    * onto the mask leaves the children visible just under its opaque middle.
    */
   private static final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
   private ValueAnimator animator;
   /**
    * Alpha 130 of 255 draws the content bitmap at about half strength, the faded base under the
    * band.
    */
   private Paint fadePaint;
   private Paint maskPaint;
   private boolean running;
   private boolean restartOnAttach;
   /**
    * width and height hold the slogan drawable's intrinsic size, not this view's; the bitmaps and
    * offsets here are built from them.
    */
   private int width;
   private Bitmap contentBitmap;
   private float offsetX;
   private float offsetY;
   private Bitmap gradientBitmap;
   private Bitmap maskBitmap;
   private Resources resources;
   private int gradientWidth;
   private float[] gradientPositions;
   private int[] gradientColors;
   private int gradientHeight;
   private float shimmerOffset;
   private int height;

   // Maps animation progress to the horizontal position of the gradient
   public static void setShimmerProgress(LoadingFlashView view, float progress) {
      // Progress 1.5 gives offset 0, and lower progress moves the band left: with width 200,
      // progress 0 gives -300 and progress 1 gives -100.
      view.shimmerOffset = (float)view.width * (progress - 1.5F);
   }

   public LoadingFlashView(Context context) {
      super(context);
      // Transparent, opaque white, then transparent again at 0.4, 0.6 and 0.8 of the gradient: an
      // opaque band with soft, clear sides.
      this.gradientColors = new int[]{0, -1, 0};
      this.gradientPositions = new float[]{0.4F, 0.6F, 0.8F};
      this.shimmerOffset = 0.0F;
      this.gradientWidth = -1;
      this.gradientHeight = -1;
      this.init();
   }

   public LoadingFlashView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.gradientColors = new int[]{0, -1, 0};
      this.gradientPositions = new float[]{0.4F, 0.6F, 0.8F};
      this.shimmerOffset = 0.0F;
      this.gradientWidth = -1;
      this.gradientHeight = -1;
      this.init();
   }

   public LoadingFlashView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.gradientColors = new int[]{0, -1, 0};
      this.gradientPositions = new float[]{0.4F, 0.6F, 0.8F};
      this.shimmerOffset = 0.0F;
      this.gradientWidth = -1;
      this.gradientHeight = -1;
      this.init();
   }

   /**
    * Builds the animator once and reuses it; startShimmer drops the old one first, so each start
    * gets a new one. Each cycle lasts 1200 ms, and it repeats forever (count -1) from the start
    * (mode 1, RESTART).
    */
   private Animator getAnimator() {
      if(this.animator != null) {
         return this.animator;
      } else {
         this.animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.5F});
         this.animator.setDuration(1200L);
         this.animator.setFloatValues();
         this.animator.setRepeatCount(-1);
         this.animator.setRepeatMode(1);
         this.animator.addUpdateListener(new ShimmerUpdateListener(this));
         return this.animator;
      }
   }

   /**
    * Cached until stopShimmer recycles it. The bitmap is 2.5 slogan widths wide and one tall, e.g.
    * 500 by 80 for a 200 by 80 slogan. It is filled along a line from the bottom at 0.35 of its
    * width to the top at 0.65, so the band runs diagonally. If building fails, the trace is
    * printed and the field is returned as it stands.
    */
   private Bitmap getGradientBitmap() {
      if(this.gradientBitmap != null && !this.gradientBitmap.isRecycled()) {
         return this.gradientBitmap;
      } else {
         this.gradientWidth = (int)((float)this.width * 2.5F);
         this.gradientHeight = this.height;

         try {
            LinearGradient gradient = new LinearGradient(0.35F * (float)this.gradientWidth, (float)this.gradientHeight, 0.65F * (float)this.gradientWidth, 0.0F * (float)this.gradientHeight, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP);
            this.gradientBitmap = createBitmap(this.gradientWidth, this.gradientHeight);
            if(this.gradientBitmap != null) {
               Canvas canvas = new Canvas(this.gradientBitmap);
               Paint paint = new Paint();
               paint.setShader(gradient);
               canvas.drawRect(0.0F, 0.0F, (float)this.gradientWidth, (float)this.gradientHeight, paint);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return this.gradientBitmap;
      }
   }

   /**
    * Adds the slogan as a child at its intrinsic size and stores that size; the mask paint blends
    * with DST_IN and smooths bitmap edges.
    */
   private void init() {
      this.resources = this.getResources();
      this.fadePaint = new Paint();
      this.fadePaint.setAlpha(130);
      this.maskPaint = new Paint();
      this.maskPaint.setAntiAlias(true);
      this.maskPaint.setDither(true);
      this.maskPaint.setFilterBitmap(true);
      this.maskPaint.setXfermode(xfermode);
      Drawable slogan = this.resources.getDrawable(R.drawable.public_slogan);
      ImageView imageView = new ImageView(this.getContext());
      imageView.setImageDrawable(slogan);
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      this.width = slogan.getIntrinsicWidth();
      this.height = slogan.getIntrinsicHeight();
      this.addView(imageView, new FrameLayout.LayoutParams(this.width, this.height));
   }

   protected void onFinishInflate() {
      // Runs after XML inflation; views built in code start through setVisibility(VISIBLE).
      super.onFinishInflate();
      this.startShimmer();
   }

   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      int[] location = new int[2];
      this.getLocationOnScreen(location);
      DisplayMetrics metrics = this.getResources().getDisplayMetrics();
      float topInset = this.getContext().getResources().getDisplayMetrics().density * 28.0F + 0.5F;
      float availableHeight = (float)metrics.heightPixels - topInset;
      this.offsetX = (float)((this.getWidth() - this.width) / 2);
      this.offsetY = (float)((this.getHeight() - this.height) / 2);
      // Example: a screen 2000 px high, density 2 and a slogan 100 high give a 56.5 px inset,
      // 1943.5 px available and centeredTop 978.25; a full-screen view at y 0 then uses offsetY
      // 978.25 instead of 950.
      float centeredTop = (availableHeight - (float)this.height) / 2.0F + topInset;
      // Center the slogan on the screen area below the 28dp inset when this view covers that spot
      if((float)location[1] <= centeredTop && (float)this.height + centeredTop <= (float)(location[1] + this.getHeight())) {
         this.offsetY = centeredTop - (float)location[1];
      }

   }

   protected void dispatchDraw(Canvas canvas) {
      int saveCount = canvas.save();
      canvas.translate(this.offsetX, this.offsetY);
      // Created lazily because stopShimmer recycles and clears them; if creation fails they stay
      // null and that layer is not drawn.
      if(this.contentBitmap == null) {
         this.contentBitmap = createBitmap(this.width, this.height);
      }

      Bitmap content = this.contentBitmap;
      if(this.maskBitmap == null) {
         this.maskBitmap = createBitmap(this.width, this.height);
      }

      Bitmap mask = this.maskBitmap;
      Bitmap bitmap;
      if(content != null) {
         Canvas contentCanvas = new Canvas(content);
         contentCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
         // The children go into the bitmap instead of onto the canvas, so they appear only through
         // the faded and masked layers.
         super.dispatchDraw(contentCanvas);
         bitmap = content;
         canvas.drawBitmap(bitmap, 0.0F, 0.0F, this.fadePaint);
      }

      // The band layer is drawn only while running; when stopped, only the faded content shows.
      if(mask != null && this.running) {
         Canvas maskCanvas = new Canvas(mask);
         bitmap = this.getGradientBitmap();
         if(bitmap != null) {
            maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            // Redraw the children in full, then keep only the part under the gradient's opaque
            // band, shifted by shimmerOffset.
            super.dispatchDraw(maskCanvas);
            float left = this.shimmerOffset;
            float top = 0.0F;
            Paint paint = this.maskPaint;
            maskCanvas.drawBitmap(bitmap, left, top, paint);
         }

         Bitmap shimmer = mask;
         // Drawn with no paint, at full alpha, over the faded copy, so the band looks brighter.
         canvas.drawBitmap(shimmer, 0.0F, 0.0F, (Paint)null);
      }

      canvas.restoreToCount(saveCount);
   }

   /**
    * Any Throwable, including OutOfMemoryError, triggers one garbage collection and one retry; if
    * both fail it returns null, which the callers check.
    */
   private static Bitmap createBitmap(int width, int height) {
      Bitmap bitmap = null;

      try {
         bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      } catch (Throwable t) {
         System.gc();

         try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         } catch (Throwable retryError) {
            retryError.printStackTrace();
         }
      }

      return bitmap;
   }

   /**
    * Does nothing while running; otherwise any old animator is cancelled and dropped, so a new one
    * with a new listener is built and started.
    */
   private void startShimmer() {
      if(!this.running) {
         this.running = true;
         if(this.animator != null) {
            this.animator.cancel();
            this.animator = null;
         }

         this.getAnimator();
         this.animator.start();
      }

   }

   /**
    * When running, cancels the animator and recycles and clears all three bitmaps to free their
    * memory; it invalidates in either case, so the next frame is drawn without the band.
    */
   private void stopShimmer() {
      if(this.running) {
         this.running = false;
         this.getAnimator().cancel();
         if(this.gradientBitmap != null) {
            this.gradientBitmap.recycle();
            this.gradientBitmap = null;
         }

         if(this.maskBitmap != null) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
         }

         if(this.contentBitmap != null) {
            this.contentBitmap.recycle();
            this.contentBitmap = null;
         }
      }

      this.invalidate();
   }

   /**
    * Any state other than VISIBLE stops the shimmer; VISIBLE starts it again.
    */
   public void setVisibility(int visibility) {
      super.setVisibility(visibility);
      if(this.getVisibility() != View.VISIBLE) {
         this.stopShimmer();
      } else {
         this.startShimmer();
      }

   }

   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Records whether it was running before stopShimmer clears the flag, so onAttachedToWindow
      // can resume.
      this.restartOnAttach = this.running;
      this.stopShimmer();
   }

   /**
    * Resumes a shimmer that was running when the view was detached, if it is still visible.
    */
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      if(this.restartOnAttach && this.getVisibility() == View.VISIBLE) {
         this.startShimmer();
      }

      this.restartOnAttach = false;
   }
}
