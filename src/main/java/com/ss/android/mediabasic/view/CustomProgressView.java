/*
 * Draws a circular progress ring with a centered percentage label. init converts sp/dp sizes to
 * pixels, builds the two paints and computes a default side length from a sample label. onMeasure
 * uses that length unless the parent forces a size. setProgress stores the value and requests a
 * redraw, and onDraw sweeps an arc in proportion to it and centers the text. init runs in both
 * constructors because measuring and drawing both depend on the paints and sizes it sets.
 */
package com.ss.android.mediabasic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public class CustomProgressView extends View {
  
  /**
   * Percentage shown. Values outside 1..100 are logged by setProgress but still stored and drawn
   * as given.
   */
  private int progress;
  /**
   * Stroke width in pixels. The initial 10 is replaced in init by 3dp converted to pixels.
   */
  private int lineWidth = 10;
  private Paint textPaint;
  private Paint strokePaint;
  private float textSize;
  /**
   * Default square side in pixels, used by onMeasure for any mode other than EXACTLY.
   */
  private int size;
  private int spacing;
  private static String TAG = "CustomProgressView";
  
  public CustomProgressView(Context context) {
    super(context);
    init();
  }

  public CustomProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public final void setProgress(int progress) {
    // Zero and values above 100 only produce a log entry. postInvalidate lets this be called off
    // the UI thread.
    if(progress<=0 || progress>100) {
      Log.e(TAG, "进度错误: "+progress);
    }
    this.progress = progress;
    postInvalidate();
  }
  
  private void init() {
    // Each size goes through the current display metrics, so the text follows font scale and the
    // stroke and spacing follow density.
    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    lineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    
    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(Color.parseColor("#FF5F00"));
    Log.e(TAG, "字体大小 "+textSize+", 线宽"+lineWidth+", 字间距 "+spacing);
    
    textPaint.setTextSize(textSize);
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.parseColor("#FF5F00"));
    strokePaint.setStrokeWidth(lineWidth);
    
    // The larger of the sample label's width and height, plus stroke and spacing on both sides,
    // gives the side length. For example, 40x20 px text with a 9 px stroke and 18 px spacing gives
    // 40+18+36=94.
    String testText = "88%";
    Rect bounds = new Rect();
    textPaint.getTextBounds(testText, 0, testText.length(), bounds);
    int textWidht = bounds.width();
    int textHeight = bounds.height();
    size = Math.max(textWidht, textHeight)+lineWidth*2+spacing*2;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    
    // The radius and both sides of the arc rect come from the width alone, inset by the stroke, so
    // the ring assumes a square view.
    int radius = getWidth()/2;
    setBackgroundColor(Color.WHITE);
    RectF rect = new RectF(lineWidth, lineWidth, getWidth()-lineWidth, getWidth()-lineWidth);  
    // Progress maps linearly to degrees: 25 gives 90, swept clockwise from the 3 o'clock position.
    float sweepValue = progress/100f*360;
    canvas.drawArc(rect, 0, sweepValue, false, strokePaint); 
    
    String progressText = String.format("%d%%", progress);
    Rect bounds = new Rect();
    textPaint.getTextBounds(progressText, 0, progressText.length(), bounds);
    
    float textWidth = bounds.width();
    float txtHeight = bounds.height();
    // drawText's y is the baseline, so adding half the text height to the center places the glyph
    // bounds roughly mid-circle.
    float drawX = radius-textWidth/2;
    float drawY = txtHeight/2+radius;
    canvas.drawText(progressText, drawX, drawY, textPaint);
  }
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);  
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);  
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);  
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);  
    
    // EXACTLY takes the requested size and UNSPECIFIED keeps the computed size. AT_MOST clamps
    // the computed size to the parent's limit.
    int width = widthMode == MeasureSpec.EXACTLY ? widthSize : size;  
    int height = heightMode == MeasureSpec.EXACTLY ? heightSize : size;  
  
    // 测量自定义View宽度  
    if (widthMode == MeasureSpec.AT_MOST) {  
        // 最大值模式。它是wrap_content。将其设置为自定义边长和父容器建议值的最小值。  
        width = Math.min(width, widthSize);  
    }  
  
    // 测量自定义View高度           
    if (heightMode == MeasureSpec.AT_MOST) {  
        // 最大值模式。它是wrap_content。将其设置为自定义边长和父容器建议值的最小值。  
        height = Math.min(height, heightSize);  
    }  
  
    setMeasuredDimension(width, height);  
  }
}
