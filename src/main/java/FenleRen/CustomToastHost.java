/*
 * Lets a Context show toasts itself; UiUtil routes main-thread toast requests to these methods
 * when the Context implements this interface.
 */
package FenleRen;

public abstract interface CustomToastHost
{
  public abstract void showCustomLongToast(int paramInt, String paramString);

  public abstract void showCustomToast(int paramInt1, String paramString, int paramInt2, int paramInt3);

  public abstract void showCustomToast(String paramString);
}
