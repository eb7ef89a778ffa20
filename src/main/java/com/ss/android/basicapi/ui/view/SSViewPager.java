/*
 * ViewPager whose touch handling returns false instead of throwing when the base class raises an
 * exception on a touch event, and prints the trace. touchEnabled gates both methods; it starts
 * true, and no method in this class changes it.
 */
package com.ss.android.basicapi.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SSViewPager extends ViewPager {
   private boolean touchEnabled = true;

   public SSViewPager(Context context) {
      super(context);
   }

   public SSViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public boolean onInterceptTouchEvent(MotionEvent event) {
      boolean handled = false;
      // False means the touch is not intercepted, so children keep receiving it.
      if(this.touchEnabled) {
         boolean result;
         try {
            result = super.onInterceptTouchEvent(event);
         } catch (Exception e) {
            e.printStackTrace();
            return handled;
         }

         handled = result;
      }

      return handled;
   }

   public boolean onTouchEvent(MotionEvent event) {
      boolean handled = false;
      if(this.touchEnabled) {
         boolean result = handled;

         try {
            result = super.onTouchEvent(event);
         } catch (Exception e) {
            e.printStackTrace();
            handled = result;
            return handled;
         }

         handled = result;
      }

      return handled;
   }
}
