package com.ss.android.basicapi.ui.view;

import FenleRen.ConfigChangeRunnable;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.widget.HorizontalScrollView;

/**
 * Keeps currentPosition across instance-state save and restore.
 */
public final class PagerSlidingTabStrip extends HorizontalScrollView {
   private int currentPosition = 0;

   static {
      int[] attrs = new int[]{16842901, 16842904, 16842927};
   }

   /**
    * The runnable is posted, so it runs later on the UI thread rather than inside this callback.
    */
   protected void onConfigurationChanged(Configuration newConfig) {
      this.post(new ConfigChangeRunnable());
   }

   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.isInEditMode();
   }

   /**
    * The state must come from onSaveInstanceState; any other Parcelable throws ClassCastException.
    */
   public void onRestoreInstanceState(Parcelable state) {
      PagerSlidingTabStrip$SavedState savedState = (PagerSlidingTabStrip$SavedState)state;
      super.onRestoreInstanceState(savedState.getSuperState());
      this.currentPosition = savedState.currentPosition;
      this.requestLayout();
   }

   public Parcelable onSaveInstanceState() {
      Parcelable superState = super.onSaveInstanceState();
      PagerSlidingTabStrip$SavedState savedState = new PagerSlidingTabStrip$SavedState(superState);
      savedState.currentPosition = this.currentPosition;
      return savedState;
   }

   public static int getDefaultScrollOffset() {
      return 0;
   }

   public static void resetDefaults() {
   }

   protected PagerSlidingTabStrip() {
      super(null);
   }
}
