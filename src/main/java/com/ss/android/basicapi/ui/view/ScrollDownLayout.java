/*
 * FrameLayout that scrolls its content vertically with a Scroller. It neither intercepts nor
 * consumes touch events, returning false for both.
 */
package com.ss.android.basicapi.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Scroller;

public final class ScrollDownLayout extends FrameLayout {
   private Scroller scroller;

   public final boolean onInterceptTouchEvent(MotionEvent event) {
      return false;
   }

   /**
    * Judges scroll room from the scroll position alone: at scrollY -50, direction 1 gives true and
    * direction -1 gives false; at scrollY 0 both give false.
    */
   public final boolean canScrollVertically(int direction) {
      boolean canScroll;
      if(direction > 0) {
         if(-this.getScrollY() > 0) {
            canScroll = true;
         } else {
            canScroll = false;
         }
      } else if(-this.getScrollY() < 0) {
         canScroll = true;
      } else {
         canScroll = false;
      }

      return canScroll;
   }

   public final boolean onTouchEvent(MotionEvent event) {
      return false;
   }

   /**
    * Each frame while the scroller runs, this moves to the scroller's current y and invalidates to
    * get another frame; once that y is 0, the animation is aborted.
    */
   public final void computeScroll() {
      if(!this.scroller.isFinished() && this.scroller.computeScrollOffset()) {
         int currY = this.scroller.getCurrY();
         this.scrollTo(0, currY);
         if(currY != 0 && currY != 0) {
            this.invalidate();
         } else {
            this.scroller.abortAnimation();
         }
      }

   }

   public final void scrollTo(int x, int y) {
      super.scrollTo(x, y);
   }

   protected ScrollDownLayout() {
      super((Context)null);
   }

   public ScrollDownLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Only this constructor creates the scroller that computeScroll reads.
      this.scroller = new Scroller(context);
   }
}
