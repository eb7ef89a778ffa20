/*
 * Draws a rectangular border in main_bg_color around the view's full size. strokeWidth starts at 4
 * dp and is public, so callers can change it before the next draw.
 */
package FenleRen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.ss.android.mediaedit.R;

public final class RoundedBorderView
  extends View
{
  private Paint fillPaint;
  public int strokeWidth;
  private Paint strokePaint;
  
  public RoundedBorderView(Context paramContext)
  {
    super(paramContext);
    this.fillPaint = new Paint();
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.fillPaint.setAntiAlias(true);
    this.strokePaint = new Paint();
    this.strokePaint.setStyle(Paint.Style.STROKE);
    this.strokePaint.setAntiAlias(true);
    this.strokeWidth = ((int)UiUtil.dpToPx(getContext(), 4.0F));
  }
  
  protected final void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
  }
  
  protected final void onDraw(Canvas paramCanvas)
  {
    int i = getWidth();
    int j = getHeight();
    // Paint settings are applied on every draw, so a new strokeWidth shows after the next
    // invalidate.
    this.strokePaint.setStrokeWidth(this.strokeWidth);
    this.strokePaint.setColor(getResources().getColor(R.color.main_bg_color));
    Rect localRect = new Rect(0, 0, getWidth(), this.strokeWidth);
    // A stroke is centred on its path, so the rect is inset by half the stroke. Example: a 12 px
    // stroke on a 100x50 view gives 6,6 to 94,44, keeping the line inside the bounds. An odd width
    // such as 11 insets by 5.
    RectF localRectF = new RectF(this.strokeWidth / 2, this.strokeWidth / 2, getWidth() - this.strokeWidth / 2, getHeight() - this.strokeWidth / 2);
    // Both corner radii are 0 dp, so the corners are drawn square.
    paramCanvas.drawRoundRect(localRectF, UiUtil.dpToPx(getContext(), 0.0F), UiUtil.dpToPx(getContext(), 0.0F), this.strokePaint);
  }
}
