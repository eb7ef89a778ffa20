/*
 * Indicator row for a pager: a centred horizontal tab row fills the view, with a 2 dp white strip
 * along the bottom drawn over it. As a page listener it records the selected page in
 * selectedPosition. That value starts at -1 for none and only takes positions inside the tabs
 * list, so while the list is empty it stays -1.
 */
package com.ss.android.basicapi.ui.view;

import FenleRen.OnItemSelectedListener;
import FenleRen.TabItem;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class ViewPagerIndicator extends RelativeLayout implements OnItemSelectedListener {
   private LinearLayout divider;
   private LinearLayout tabLayout;
   private ArrayList<TabItem> tabs;
   private int selectedPosition;

   public ViewPagerIndicator(Context context) {
      super(context);
      this.tabs = new ArrayList<>();
      this.selectedPosition = -1;
      this.init((AttributeSet)null);
   }

   public ViewPagerIndicator(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.tabs = new ArrayList<>();
      this.selectedPosition = -1;
      this.init(attrs);
   }

   public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.tabs = new ArrayList<>();
      this.selectedPosition = -1;
      this.init(attrs);
   }

   private void init(AttributeSet attrs) {
      // The same attributes are passed to the inner row, so XML attributes given to this view are
      // also read by the row.
      this.tabLayout = new LinearLayout(this.getContext(), attrs);
      // 0 is HORIZONTAL and 17 is CENTER.
      this.tabLayout.setOrientation(0);
      this.tabLayout.setGravity(17);
      this.divider = new LinearLayout(this.getContext());
      RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      this.tabLayout.setLayoutParams(tabParams);
      this.addView(this.tabLayout);
      // 2dp white line along the bottom edge
      int dividerHeight = (int)TypedValue.applyDimension(1, 2.0F, this.getResources().getDisplayMetrics());
      // -1 is MATCH_PARENT and rule 12 is ALIGN_PARENT_BOTTOM; at density 3 the height is 6 px.
      RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(-1, dividerHeight);
      dividerParams.addRule(12);
      this.divider.setLayoutParams(dividerParams);
      // Added after the row, so it draws over the row's bottom edge.
      this.addView(this.divider);
      this.divider.setBackgroundColor(-1);
   }

   @Override
   public final void onPageSelected(int position) {
      // Ignores a repeat of the current page and any position outside the tabs list.
      if(position != this.selectedPosition && position >= 0 && position < this.tabs.size()) {
         this.selectedPosition = position;

         for(int i = 0; i < this.tabs.size(); ++i) {
            if(this.tabs.get(i) != null) {
               this.tabs.get(i);
            }
         }
      }

   }

   @Override
   public final void onPageScrolled(int position, float offset) {
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      if(state == 0) {
         int currentItem = this.selectedPosition;
      }

   }

   public void setGravity(int gravity) {
      // Applies gravity to the inner tab row rather than to this layout.
      this.tabLayout.setGravity(gravity);
   }
}
