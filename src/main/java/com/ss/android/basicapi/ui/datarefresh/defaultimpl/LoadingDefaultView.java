/*
 * Wraps a loading layout inflated from loading_default_flash_view as its child, which it adds
 * itself. An optional def_image_gravity attribute, read once at construction, decides in onLayout
 * whether the child is centred by hand (value 2) or laid out by LinearLayout as usual.
 */
package com.ss.android.basicapi.ui.datarefresh.defaultimpl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.auto.refreshmanager.R;

public class LoadingDefaultView extends LinearLayout {
   private View loadingView;
   private int imageGravity;

   public LoadingDefaultView(Context context) {
      super(context);
      // With no attributes imageGravity keeps its field default 0, so layout falls back to
      // LinearLayout.
      this.init(context, (AttributeSet)null, 0);
   }

   public LoadingDefaultView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init(context, attrs, 0);
   }

   public LoadingDefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init(context, attrs, defStyleAttr);
   }

   private void init(Context context, AttributeSet attrs, int defStyleAttr) {
      // Inflated with attachToRoot false, so the layout params from the XML are built against this
      // view but the child is only added at addView below.
      this.loadingView = LayoutInflater.from(context).inflate(R.layout.loading_default_flash_view, this, false);
      if(attrs != null) {
         TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoadingDefaultImpl, defStyleAttr, 0);
         // When the attribute is absent the default is 1, which also uses LinearLayout's layout;
         // only 2 centres the child.
         this.imageGravity = array.getInt(R.styleable.LoadingDefaultImpl_def_image_gravity, 1);
         // The TypedArray must be recycled once read and cannot be used after this.
         array.recycle();
      }

      this.addView(this.loadingView);
   }

   /**
    * Gravity 2 places the loading view at (width - childWidth) / 2, and the same
    * vertically. For example, left 0, width 300 and child width 100 give childLeft 100. Any other
    * gravity uses LinearLayout's own layout.
    */
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      if(this.imageGravity == 2) {
         int childLeft = (right - left - this.loadingView.getMeasuredWidth()) / 2;
         int childTop = (bottom - top - this.loadingView.getMeasuredHeight()) / 2;
         this.loadingView.layout(childLeft, childTop, this.loadingView.getMeasuredWidth() + childLeft, this.loadingView.getMeasuredHeight() + childTop);
      } else {
         super.onLayout(changed, left, top, right, bottom);
      }

   }

   protected void onFinishInflate() {
      super.onFinishInflate();
      this.findViewById(R.id.load1);
      this.findViewById(R.id.load2);
      this.findViewById(R.id.load3);
      this.findViewById(R.id.load4);
   }

   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
   }

   public void setVisibility(int visibility) {
      super.setVisibility(visibility);
   }
}
