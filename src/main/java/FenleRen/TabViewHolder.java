/*
 * Supplies a custom tab's root view and the TextView that holds its title.
 */
package FenleRen;

import android.view.View;
import android.widget.TextView;

public abstract interface TabViewHolder
{
  public abstract View getTabView();
  
  public abstract TextView getTitleView();
}
