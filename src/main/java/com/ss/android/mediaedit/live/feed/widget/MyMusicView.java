/*
 * Draws an animated icon of five vertical bars whose tops rise and fall along a sine wave. The
 * constructor reads the line color attribute and places the bars at fixed spacing with a shared
 * bottom y. Each onDraw derives a phase from the time since construction, moves every bar's top
 * and sets its alpha, then schedules the next frame 20 ms later, so the view keeps redrawing
 * itself.
 */
package com.ss.android.mediaedit.live.feed.widget;

import FenleRen.UiUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.R;

public class MyMusicView extends View
{
    /**
     * Each array is one segment for drawLines, stored as startX, startY, endX, endY; the
     * constructor overwrites the first three values and onDraw rewrites index 3 on every frame.
     */
    private float[] wave1Points = { 5.0F, 45.0F, 5.0F, 0.0F };
    private float[] wave2Points = { 15.0F, 45.0F, 15.0F, 0.0F };
    private float[] wave3Points = { 25.0F, 45.0F, 25.0F, 0.0F };
    private float[] wave4Points = { 35.0F, 45.0F, 35.0F, 0.0F };
    private float[] wave5Points = { 45.0F, 45.0F, 45.0F, 0.0F };
    /**
     * Half the vertical travel of a bar's top, in pixels: the top moves between 0 and twice this
     * value.
     */
    private int maxOffset;
    private Paint paint;
    private long frameTime;
    private long startTime;
    private int lineColor;

    public MyMusicView(Context context)
    {
        this(context, null);
    }

    public MyMusicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyMusicView);
        this.lineColor = typedArray.getColor(R.styleable.MyMusicView_music_line_color, 16711680);
        typedArray.recycle();
        this.paint = new Paint();
        this.paint.setColor(this.lineColor);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(UiUtil.dpToPx(context, 2.0F));
        this.paint.setAntiAlias(true);
        this.startTime = System.currentTimeMillis();
        float waveSpace = UiUtil.dpToPx(context, 3.5F);

        float baseOffset = UiUtil.dpToPx(context, 1.0F);
        float baseAmplitude = UiUtil.dpToPx(context, 15.0F);

        // Bars sit at x = baseOffset + k * waveSpace for k from 0 to 4, and all start at y =
        // baseAmplitude; with 3.5 dp spacing and a 1 dp offset, the fifth bar lands at 15 dp.
        this.wave5Points[1] = baseAmplitude;
        this.wave5Points[0] = (this.wave5Points[2] = baseOffset + waveSpace + waveSpace + waveSpace + waveSpace);
        this.wave4Points[1] = baseAmplitude;
        this.wave4Points[0] = (this.wave4Points[2] = baseOffset + waveSpace + waveSpace + waveSpace);
        this.wave3Points[1] = baseAmplitude;
        this.wave3Points[0] = (this.wave3Points[2] = baseOffset + waveSpace + waveSpace);
        this.wave2Points[1] = baseAmplitude;
        this.wave2Points[0] = (this.wave2Points[2] = baseOffset + waveSpace);
        this.wave1Points[1] = baseAmplitude;
        this.wave1Points[0] = (this.wave1Points[2] = baseOffset);
        maxOffset = ((int)UiUtil.dpToPx(context, 3.5F));
        String str = "max_offset:" + this.maxOffset;
        Logger.e("MyMusicView", str);
    }

    private void drawWave(Canvas canvas, double phaseOffset, int alpha, float[] waveArr, Paint paint) {
        // sin ranges from -1 to 1, so the top y ranges from 0 to 2 * maxOffset; a smaller y gives
        // a longer bar because the start stays at baseAmplitude.
        waveArr[3] = (this.maxOffset + this.maxOffset * (float)Math.sin(phaseOffset));
        paint.setAlpha(alpha);
        canvas.drawLines(waveArr, paint);
    }

    // Alpha ranges from 102 (longest line) to 255 (shortest line)
    private int computeAlpha(float offset)
    {
        // With maxOffset 7 and a bar top at 7, alpha is 102 + 153 * 7 / 14 = 178.5, which the int
        // cast truncates to 178.
        return (int) (102.0F + 153.0F * (this.maxOffset * 2 - offset) / (this.maxOffset * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.frameTime = System.currentTimeMillis();

        long timeSinceStart = this.frameTime - this.startTime;
        // The phase advances by one radian every 130 ms.
        double elapsedTime = timeSinceStart / 130.000000F;
        // Each alpha is computed from the top y left by the previous frame, because drawWave
        // updates it only afterwards; on the first frame every index 3 is still 0, which gives
        // full alpha 255.
        drawWave(canvas, elapsedTime, computeAlpha(this.wave1Points[3]), this.wave1Points, this.paint);
        // Each following bar adds the same phase step, so the peaks travel across the five bars.
        drawWave(canvas, elapsedTime + 0.9424777960769379D, computeAlpha(this.wave2Points[3]), this.wave2Points, this.paint);
        drawWave(canvas, elapsedTime + 1.8849555921538759D, computeAlpha(this.wave3Points[3]), this.wave3Points, this.paint);
        drawWave(canvas, elapsedTime + 2.827433388230814D, computeAlpha(this.wave4Points[3]), this.wave4Points, this.paint);
        drawWave(canvas, elapsedTime + 3.7699111843077517D, computeAlpha(this.wave5Points[3]), this.wave5Points, this.paint);
        // Requesting another draw in 20 ms keeps the animation running for as long as the view is
        // being drawn.
        postInvalidateDelayed(20L);
    }
}
