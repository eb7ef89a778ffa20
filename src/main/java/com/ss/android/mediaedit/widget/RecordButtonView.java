/*
 * Draws the record button as a filled circle whose look depends on state. In NORMAL it is a
 * top-to-bottom gradient circle of currentRadius; in PAUSE it is a white circle of baseRadius with
 * a centered pulse image. Sizes are computed once from dp values at construction, and the view
 * always measures itself as a square twice measuredSize wide. baseRadius and measuredSize are
 * static, so RecordView reads them as the start and end of the radius growth, and the last
 * constructed instance sets them for all instances.
 */
package com.ss.android.mediaedit.widget;

import FenleRen.UiUtil;
import FenleRen.ViewUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ss.android.mediaedit.R;

public class RecordButtonView extends View {
    private int width;
    private int height;
    private Paint gradientPaint;
    private Paint whitePaint;
    private int strokeWidth;
    public static String TAG="RecordButtonView";
    public static int measuredSize;

    private int strokeDp=5;

    private static int baseSizeDp=64;

    private static int baseOuterDp=40;

    /**
     * Decoded on the first PAUSE draw and reused afterwards.
     */
    private Bitmap pulseBitmap=null;

    /**
     * Radius drawn in NORMAL state. It starts at baseRadius and is public, so other code can
     * change it before a redraw.
     */
    public int currentRadius;
    public static int baseRadius;

    public STATE state= STATE.NORMAL;

    public RecordButtonView(Context context) {
        super(context);
        initPaints();
        initSizes(context);
    }

    public RecordButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        initSizes(context);
    }

    private void initSizes(Context context){
        // Example: if dpToPx gives 2 px per dp, width is 128, baseRadius 64 and measuredSize 80.
        // The view then measures 160 px, so a circle can grow from a 64 px to an 80 px radius
        // before it reaches the edge.
        width= (int) UiUtil.dpToPx(context, baseSizeDp);
        height=width;

        measuredSize= (int) UiUtil.dpToPx(context,baseOuterDp);

        baseRadius=width/2;
        currentRadius=baseRadius;

        //描边
        strokeWidth= (int) UiUtil.dpToPx(context,strokeDp);
    }

    /**
     * Initialize paints.
     */
    private void initPaints() {
        // Both paints fill, so the stroke width set here does not change how their circles are
        // drawn.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setStrokeWidth(strokeWidth);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Both x coordinates are 50, so the gradient varies only from top to bottom across the
        // laid-out height. It is rebuilt here because that height is only known after layout.
        Shader shader = new LinearGradient(
                50, 0,
                50, getHeight(),
                Color.parseColor("#FFCE00"),
                Color.parseColor("#FFB200"),
                Shader.TileMode.MIRROR);
        gradientPaint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        if(state == STATE.NORMAL) {
            // Draw the circle with gradient.
            canvas.drawCircle(centerX, centerY, currentRadius, gradientPaint);
        }else if(state == STATE.PAUSE){
            // Draw the white circle with the pulse image.
            canvas.drawCircle(centerX, centerY, baseRadius, whitePaint);
            if(pulseBitmap ==null){
                pulseBitmap = ViewUtils.decodeScaledBitmap(getContext(),R.drawable.img_btn_record_pulse,width,height);
            }
            // Subtracting half the bitmap size centers the image on the view.
            canvas.drawBitmap(pulseBitmap,centerX-pulseBitmap.getWidth()/2,centerY-pulseBitmap.getHeight()/2,whitePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints; measuredSize << 1 is measuredSize * 2.
        setMeasuredDimension(measuredSize<<1,measuredSize<<1);
    }

    enum STATE {
        NORMAL,PAUSE
    }
}
