/*
 * Shows toasts from any thread, converts between dp, sp and px, and offers small view helpers.
 * showToastInternal is the one toast path. Off the main thread it posts a ToastRunnable that calls
 * it again on the main looper. On the main thread it hands the request to a CustomToastHost
 * context or falls back to a platform Toast. A null context or empty text shows nothing.
 */
package FenleRen;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;

public final class UiUtil
{

	static {
		int sdkInt = Build.VERSION.SDK_INT;
		new UiUtilInitializer();
	}

	public static void showToast(Context paramContext, String paramString)
	{
		// Duration 0 is a short Toast, or 2000 ms on a CustomToastHost.
		showToastInternal(paramContext, Toast.LENGTH_SHORT, paramString, 0, Gravity.CENTER);
	}

	public static void showToastResId(Context paramContext, int paramInt)
	{
		showToast(paramContext, paramContext.getString(paramInt));
	}

	static void showToastInternal(Context paramContext, int paramInt1,
			String paramString, int paramInt2, int paramInt3) {
		if (paramContext == null)
			return;
		if (StringUtils.isEmpty(paramString))
			return;
		// Comparing loopers tells whether the caller is on the UI thread, where Toast and view
		// work must run.
		boolean bool = Looper.myLooper() == Looper.getMainLooper();
		if (!bool) {
			new Handler(Looper.getMainLooper()).post(
					new ToastRunnable(paramContext, paramInt1, paramString,
							paramInt2, paramInt3));
		}
        else if ((paramContext instanceof CustomToastHost))
        {
            // A host gets its long variant when the duration is 1 (Toast.LENGTH_LONG); other
            // nonzero values pass through as milliseconds, e.g. 3500 stays 3500.
            if (paramInt2 == 1)
                 ((CustomToastHost)paramContext).showCustomLongToast(paramInt1, paramString);
            else
                ((CustomToastHost)paramContext).showCustomToast(paramInt1, paramString, paramInt2 == 0 ? 2000 : paramInt2, paramInt3);
          }
          else{
			try {
				// paramInt2 becomes the Toast duration and paramInt3 the gravity, with no x or y
				// offset; exceptions go to Logger.throwException.
				Toast localToast = Toast.makeText(paramContext, paramString,
						paramInt2);
				if (localToast != null) {
					localToast.setGravity(paramInt3, 0, 0);
					localToast.show();
				}
			} catch (Exception localException) {
				Logger.throwException(localException);
			}
		}


	}

	/**
	 * 获取16sp对应的px值
	 */
	public static float getDefaultTextSizePx(Context paramContext) {
		// 16 sp scaled by the display's font density, e.g. 32 px when scaledDensity is 2.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0F,
				paramContext.getResources().getDisplayMetrics());
	}

	/**
	 * dp转化为px
	 */
	public static float dpToPx(Context paramContext, float paramFloat) {
		// Adds 0.5 so that a caller casting to int rounds to nearest: 3 dp at density 1.5 gives
		// 4.5 + 0.5 = 5.0.
		return 0.5F
				+ paramFloat
				* paramContext.getResources().getDisplayMetrics().density;
	}

	/**
	 * px转化dp
	 */
	public static int pxToDp(Context paramContext, float paramFloat) {
		// Rounds to nearest by adding 0.5 before truncating, e.g. 25 px at density 1.5 gives 16.67
		// + 0.5, which becomes 17.
		return (int) (0.5F + paramFloat
				/ paramContext.getResources().getDisplayMetrics().density);
	}

	/**
	 * Returns 0 for a null context or missing metrics; getScreenHeight follows the same rule.
	 */
	public static final int getScreenWidth(Context paramContext) {
		int i = 0;
		if (paramContext != null) {
			DisplayMetrics localDisplayMetrics = paramContext.getResources().getDisplayMetrics();
			if (localDisplayMetrics != null) {
				i = localDisplayMetrics.widthPixels;
			}
		}
		return i;
	}

	public static final int getScreenHeight(Context paramContext) {
		int i = 0;
		if (paramContext != null) {
			DisplayMetrics localDisplayMetrics = paramContext.getResources().getDisplayMetrics();
			if (localDisplayMetrics != null) {
				i = localDisplayMetrics.heightPixels;
			}
		}
		return i;
	}

	public static final void setVisibilityIfChanged(View paramView, int paramInt) {
		if (paramView == null)
			return;
		// Returning early on an unchanged value avoids a redundant setVisibility call.
		if (paramView.getVisibility() == paramInt)
			return;
		// Only VISIBLE, GONE and INVISIBLE are applied, and any other value is ignored.
		if ((paramInt == View.VISIBLE) || (paramInt == View.GONE) || (paramInt == View.INVISIBLE)) {
			paramView.setVisibility(paramInt);
		}
	}

	public static void setBottomMargin(View paramView, int paramInt) {
		if (paramView == null)
			return;
		// Only views whose layout params carry margins are changed, and all others are left alone.
		ViewGroup.LayoutParams localLayoutParams = paramView.getLayoutParams();
		if ((localLayoutParams == null)
				|| (!(localLayoutParams instanceof ViewGroup.MarginLayoutParams)))
			return;
		ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams) localLayoutParams;
		if ((paramView == null) || (localMarginLayoutParams == null))
			return;
		// The params are rewritten whenever the left, top or right margin differs from -3 or the
		// bottom differs from paramInt; with ordinary margins such as 0 this holds on every call,
		// e.g. setting bottom 8 to 8 still reapplies.
		if ((localMarginLayoutParams.leftMargin != -3)
				|| (localMarginLayoutParams.topMargin != -3)
				|| (localMarginLayoutParams.rightMargin != -3)
				|| (localMarginLayoutParams.bottomMargin != paramInt)) {
			// Passing -3 leaves the bottom margin unchanged but still reapplies the params.
			if (paramInt != -3)
				localMarginLayoutParams.bottomMargin = paramInt;
			paramView.setLayoutParams(localMarginLayoutParams);
		}
	}
}
