/*
 * Draws a drawable resource stretched over the whole view and colours a horizontal band of it with
 * highlightColor. The band starts at startX and spans offsetX pixels. Each frame is built in an
 * offscreen ARGB bitmap, where SRC_ATOP tints only pixels the drawable already covers. The result
 * is then copied to the view's canvas. Callers set startX and offsetX and must invalidate, since
 * nothing here triggers a redraw.
 */
package com.ss.android.mediaedit.live.shortvideo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ss.android.mediabasic.R;

public class KTVView extends View {
    private Bitmap bitmap;
    private PorterDuffXfermode xfermode;
    /**
     * Replaced in the constructor by the parsed colour string.
     */
    private int highlightColor =-65536;
    private Paint paint;
    public int offsetX=0;
    public int startX =0;
    public KTVView(Context context) {
        this(context,null);
    }

    public KTVView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KTVView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(null);
        highlightColor = Color.parseColor("#FFFF003B");
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        resetPaint();
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_musiccut_android);
    }

    private void resetPaint() {
        paint.setXfermode(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("KTVView", "onSizeChanged: " + w + ", " + h + ", " + oldw + ", " + oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A fresh transparent bitmap each frame, so the SRC_ATOP pass sees only the drawable.
        // createBitmap throws when the view has zero width or height.
        final Bitmap bg = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas backupCanvas = new Canvas(bg);
        Log.d("KTVView", "" + bitmap.getHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // The paint must have no transfer mode here, which the reset at the end of each draw
        // ensures.
        backupCanvas.drawBitmap(bitmap, null,dst, paint);
        paint.setXfermode(xfermode);
        paint.setColor(highlightColor);
        // The band's width is offsetX, measured from startX.
        RectF rectF = new RectF(startX,0,startX+offsetX,getHeight());
        backupCanvas.drawRect(rectF,paint);
        canvas.drawBitmap(bg,0,0,null);
        // Clears SRC_ATOP so the next frame's bitmap draw uses normal blending.
        resetPaint();

    }
}
