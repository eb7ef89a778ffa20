/*
 * Draws a filled, opaque white circle of radius in an 80 dp square whose size is fixed at
 * construction; measure specs are ignored. RecordView's pulse changes this view's scale and alpha,
 * not its radius, to make the circle pulse.
 */
package com.ss.android.mediaedit.widget;

import FenleRen.UiUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class TransparentCircleView extends View {
    private Paint paint;
    private int width;
    private int height;
    /**
     * The radius that onDraw uses: half the 80 dp width.
     */
    public int radius;
    public int currentRadius;

    public int minRadius;

    public static int animationDuration=1600;

    private static int sizeDp=80;

    private static int minSizeDp=32;

    public static int pulseRadiusDp=150;

    private int strokeWidth=10;


    public TransparentCircleView(Context context) {
        super(context);
        initPaint();
        initSizes(context);
    }

    public TransparentCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initSizes(context);
    }

    private void initSizes(Context context){
        width= (int) UiUtil.dpToPx(context, sizeDp);
        height=(int)UiUtil.dpToPx(context,sizeDp);
        radius=width/2;
        currentRadius=radius;
        minRadius= (int) UiUtil.dpToPx(context,minSizeDp);
    }

    private void initPaint(){
        // With fill style, the stroke width does not affect the drawn circle.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        // Alpha 255 keeps the paint opaque; any fading comes from the view's own alpha.
        paint.setAlpha(255);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is centered on the view's actual size.
        canvas.drawCircle(getWidth()/2,getHeight()/2,radius,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width,height);
    }
}
