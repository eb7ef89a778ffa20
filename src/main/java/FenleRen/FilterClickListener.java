/*
 * Receives taps on filter items and on their close control, each with the clicked view and an int.
 */
package FenleRen;

import android.view.View;

public abstract interface FilterClickListener
{
  public abstract void onFilterCloseClick(View paramView, int paramInt);
  
  public abstract void onFilterItemClick(View paramView, int paramInt);
}
