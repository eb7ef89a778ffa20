/*
 * Feeds ViewPager events into a PagerSlidingTabStrip. While the pager scrolls, it stores position
 * and offset and scrolls the tab row so the indicator follows. Selecting page 0 snaps the row
 * back. Scroll-state changes restyle the tabs when a selected-tab style exists.
 */
package FenleRen;

import com.ss.android.basicapi.ui.view.PagerSlidingTabStrip;

public final class TabPageChangeListener
  implements OnItemSelectedListener
{
  private PagerSlidingTabStrip strip;
  
  private TabPageChangeListener(PagerSlidingTabStrip paramPagerSlidingTabStrip)
  {
    this.strip = paramPagerSlidingTabStrip;
  }
  
  /**
   * This is the public constructor; the byte argument is ignored and only selects this overload.
   */
  public TabPageChangeListener(PagerSlidingTabStrip paramPagerSlidingTabStrip, byte paramByte)
  {
    this(paramPagerSlidingTabStrip);
  }
  
  public final void onPageScrolled(int paramInt1, float paramFloat)
  {
    PagerSlidingTabStrip.setCurrentPosition(this.strip, paramInt1);
    PagerSlidingTabStrip.setCurrentPositionOffset(this.strip, paramFloat);
    // The offset is a fraction of the current tab's width: a 200 px tab at offset 0.25 scrolls 50
    // px past its start.
    PagerSlidingTabStrip.scrollToTab(this.strip, paramInt1, (int)(PagerSlidingTabStrip.getTabsContainer(this.strip).getChildAt(paramInt1).getWidth() * paramFloat));
    // Redraws so the indicator matches the new position and offset.
    this.strip.invalidate();
    OnItemSelectedListener localListener = this.strip.pageListener;
  }
  
  public final void onPageSelected(int paramInt)
  {
    // Only page 0 triggers a scroll, to the pager's current item with no offset.
    if (paramInt == 0) {
      PagerSlidingTabStrip.scrollToTab(this.strip, PagerSlidingTabStrip.getPager(this.strip).getCurrentItem(), 0);
    }
    OnItemSelectedListener localListener = this.strip.pageListener;
  }
  
  public final void onPageScrollStateChanged(int paramInt)
  {
    // Tab styles are refreshed on every state change, but only when the strip reports a
    // selected-tab style.
    if (PagerSlidingTabStrip.hasSelectedTabStyle(this.strip)) {
      PagerSlidingTabStrip.updateTabStyles(this.strip);
    }
    OnItemSelectedListener localListener = this.strip.pageListener;
  }
}
