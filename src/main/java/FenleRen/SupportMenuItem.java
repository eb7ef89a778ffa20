package FenleRen;

import android.support.annotation.RestrictTo;
import android.view.MenuItem;
import android.view.View;

/**
 * A MenuItem with SupportActionProvider support. Its setters return SupportMenuItem so calls can
 * be chained.
 */
@RestrictTo
public  interface SupportMenuItem
  extends MenuItem
{
  public abstract SupportActionProvider getSupportActionProvider();
  
  @Override
  public abstract boolean collapseActionView();
  
  @Override
  public abstract boolean expandActionView();
  
  @Override
  public abstract View getActionView();
  
  @Override
  public abstract boolean isActionViewExpanded();
  
  @Override
  public abstract MenuItem setActionView(int resId);
  
  @Override
  public abstract MenuItem setActionView(View view);
  
  @Override
  public abstract void setShowAsAction(int actionEnum);
  
  @Override
  public abstract MenuItem setShowAsActionFlags(int actionEnum);
  
  public abstract SupportMenuItem setActionProvider(SupportActionProvider provider);
  
  public abstract SupportMenuItem setOnActionExpandListener(ActionExpandListener listener);
}
