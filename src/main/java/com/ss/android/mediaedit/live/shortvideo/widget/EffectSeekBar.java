/*
 * Paints a timeline strip: a background bar 5dp tall, then one coloured rectangle for each effect
 * point whose selection colour is not zero. Point times are multiplied by the public scale factor
 * to get pixels. Scale starts at zero, which collapses every rectangle, so a caller must set it
 * before any segment shows. EffectSeekLayout sets backgroundPaint's colour and passes its point
 * list in.
 */
package com.ss.android.mediaedit.live.shortvideo.widget;

import FenleRen.ColorPalette;
import FenleRen.UiUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

import java.util.ArrayList;

public class EffectSeekBar extends View
{
    private ArrayList<EffectPointModel> points;

    public int width;
    private int height;

    Paint backgroundPaint;
    private Paint pointPaint;

    /**
     * Pixels per time unit; each model's start and end points are multiplied by it.
     */
    public float scale;

    public EffectSeekBar(Context context)
    {
        this(context, null);
    }

    public EffectSeekBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public EffectSeekBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        width = ColorPalette.screenWidthOffset;
        height = (int) UiUtil.dpToPx(getContext(),5);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);

        points = new ArrayList<>();
    }

    public final void setPoints(ArrayList<EffectPointModel> points)
    {
        // Keeps the caller's list itself, so later changes to it appear on the next redraw.
        // postInvalidate lets this be called off the UI thread.
        this.points = points;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        for (int i = 0; i < points.size(); i++)
        {
            EffectPointModel item = points.get(i);
            // A zero colour marks a point that is skipped.
            if (item.getSelectColor() != 0)
            {
                pointPaint.setColor(item.getSelectColor());
                // For points recorded from the end, the end value comes first, so the rectangle is
                // given from end to start.
                if(!item.isFromEnd()) {
                    canvas.drawRect(item.getStartPoint() * scale, 0, item.getEndPoint() * scale, height, pointPaint);
                }else{
                    canvas.drawRect(item.getEndPoint() * scale, 0, item.getStartPoint() * scale, height, pointPaint);

                }
                Log.v("jdoe", "start  "+item.getStartPoint()+"    "+item.getEndPoint()+"      "+item.isFromEnd());
            }
        }
    }
}
