/*
 * Interface only: it redeclares the action-view and show-as-action methods of MenuItem unchanged.
 * It adds getSupportActionProvider, plus setActionProvider and setOnActionExpandListener typed to
 * return SupportMenuItem. RestrictTo limits its use to the declaring library group.
 */
package FenleRen;

import android.support.annotation.RestrictTo;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

/**
 * A MenuItem with support-library ActionProvider support. Its setters return SupportMenuItem so
 * calls can be chained.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public  interface SupportMenuItem
  extends MenuItem
{
  public abstract ActionProvider getSupportActionProvider();
  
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
  
  // setActionView and setShowAsActionFlags still return MenuItem, so a chain through them loses
  // the SupportMenuItem type.
  public abstract SupportMenuItem setActionProvider(ActionProvider provider);
  
  public abstract SupportMenuItem setOnActionExpandListener(OnActionExpandListener listener);
}
