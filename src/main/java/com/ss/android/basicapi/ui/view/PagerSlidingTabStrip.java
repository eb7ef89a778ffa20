package com.ss.android.basicapi.ui.view;

import FenleRen.ConfigChangeRunnable;
import FenleRen.OnItemSelectedListener;
import FenleRen.TabClickListener;
import FenleRen.TabPageChangeListener;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text tabs, one per page of pager, with a line under the current one. Keeps
 * currentPosition across instance-state save and restore.
 */
public final class PagerSlidingTabStrip extends HorizontalScrollView {
   private static final int SELECTED_COLOR = 0xFFFF6347;
   private static final int TEXT_COLOR = 0xFF999999;
   private static final int DIVIDER_COLOR = 0x33999999;

   /**
    * Draws a thin line between neighbouring tabs.
    */
   public boolean defaultDivider;
   public boolean textAllCaps = true;
   /**
    * In pixels.
    */
   public int tabTextSize;
   public ViewPager pager;
   /**
    * The owner sets it on pager, so the line and the scroll follow the pages.
    */
   public OnItemSelectedListener pageListener = new TabPageChangeListener(this, (byte) 0);
   /**
    * One per tab, true for the selected one; the owner allocates it for the page count.
    */
   public boolean[] tabStates;
   /**
    * Tabs share the width equally instead of each taking its text's width.
    */
   public boolean shouldExpand;
   private LinearLayout tabsContainer;
   private int currentPosition = 0;
   private float currentPositionOffset;
   private Paint paint;

   static {
      int[] attrs = new int[]{16842901, 16842904, 16842927};
   }

   public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setFillViewport(true);
      this.setWillNotDraw(false);
      this.tabsContainer = new LinearLayout(context);
      this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
      this.addView(this.tabsContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
      this.tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
            this.getResources().getDisplayMetrics());
      this.paint = new Paint();
      this.paint.setAntiAlias(true);
   }

   /**
    * Builds one text tab per page of pager, titled by its adapter; pager must be set first.
    */
   public void notifyDataSetChanged() {
      this.tabsContainer.removeAllViews();
      int count = this.pager.getAdapter().getCount();
      int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
            this.getResources().getDisplayMetrics());
      for (int i = 0; i < count; i++) {
         TextView tab = new TextView(this.getContext());
         tab.setText(this.pager.getAdapter().getPageTitle(i));
         tab.setAllCaps(this.textAllCaps);
         tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.tabTextSize);
         tab.setGravity(Gravity.CENTER);
         tab.setPadding(padding, 0, padding, 0);
         tab.setOnClickListener(new TabClickListener(this, i));
         LinearLayout.LayoutParams params = this.shouldExpand
               ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F)
               : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
         this.tabsContainer.addView(tab, params);
      }
      this.currentPosition = this.pager.getCurrentItem();
      updateTabStyles(this);
   }

   public static void setCurrentPosition(PagerSlidingTabStrip strip, int position) {
      strip.currentPosition = position;
   }

   /**
    * How far (0 to 1) the pager has moved from currentPosition towards the next page.
    */
   public static void setCurrentPositionOffset(PagerSlidingTabStrip strip, float offset) {
      strip.currentPositionOffset = offset;
   }

   /**
    * Scrolls the strip so that the tab at position, moved on by offset pixels, is centred.
    */
   public static void scrollToTab(PagerSlidingTabStrip strip, int position, int offset) {
      if (position < 0 || position >= strip.tabsContainer.getChildCount()) {
         return;
      }
      View tab = strip.tabsContainer.getChildAt(position);
      strip.scrollTo(tab.getLeft() + offset - (strip.getWidth() - tab.getWidth()) / 2, 0);
   }

   public static LinearLayout getTabsContainer(PagerSlidingTabStrip strip) {
      return strip.tabsContainer;
   }

   public static ViewPager getPager(PagerSlidingTabStrip strip) {
      return strip.pager;
   }

   /**
    * True once tabStates is allocated: the tabs are then styled by selection.
    */
   public static boolean hasSelectedTabStyle(PagerSlidingTabStrip strip) {
      return strip.tabStates != null;
   }

   /**
    * Marks the pager's current tab as selected, in tabStates and in its colour.
    */
   public static void updateTabStyles(PagerSlidingTabStrip strip) {
      int selected = strip.pager == null ? 0 : strip.pager.getCurrentItem();
      for (int i = 0; i < strip.tabsContainer.getChildCount(); i++) {
         boolean isSelected = i == selected;
         if (strip.tabStates != null && i < strip.tabStates.length) {
            strip.tabStates[i] = isSelected;
         }
         View tab = strip.tabsContainer.getChildAt(i);
         tab.setSelected(isSelected);
         if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(isSelected ? SELECTED_COLOR : TEXT_COLOR);
         }
      }
   }

   /**
    * The runnable is posted, so it runs later on the UI thread rather than inside this callback.
    */
   protected void onConfigurationChanged(Configuration newConfig) {
      this.post(new ConfigChangeRunnable());
   }

   /**
    * The line under the current tab slides towards the next one with the pager's offset.
    */
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int count = this.tabsContainer.getChildCount();
      if (this.isInEditMode() || count == 0 || this.currentPosition >= count) {
         return;
      }
      int height = this.getHeight();
      if (this.defaultDivider) {
         this.paint.setColor(DIVIDER_COLOR);
         for (int i = 0; i < count - 1; i++) {
            int right = this.tabsContainer.getChildAt(i).getRight();
            canvas.drawRect(right, height / 4, right + 1, height * 3 / 4, this.paint);
         }
      }
      View current = this.tabsContainer.getChildAt(this.currentPosition);
      float left = current.getLeft();
      float right = current.getRight();
      if (this.currentPositionOffset > 0 && this.currentPosition < count - 1) {
         View next = this.tabsContainer.getChildAt(this.currentPosition + 1);
         left += (next.getLeft() - left) * this.currentPositionOffset;
         right += (next.getRight() - right) * this.currentPositionOffset;
      }
      float lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.getResources().getDisplayMetrics());
      this.paint.setColor(SELECTED_COLOR);
      canvas.drawRect(left, height - lineHeight, right, height, this.paint);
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
