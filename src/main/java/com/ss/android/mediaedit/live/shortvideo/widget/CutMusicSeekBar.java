/*
 * Draws a thin horizontal track split at the pixel position held in progress, with a white dot on
 * the split. The left part runs from 28dp to progress plus 3dp in backgroundColor. The right part
 * runs from there to 28dp short of the screen width in selectedColor. Nothing here redraws, so
 * callers that change progress must invalidate.
 */
package com.ss.android.mediaedit.live.shortvideo.widget;

import FenleRen.UiUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CutMusicSeekBar extends View {

    private String selectedColor = "#ffe100";
    private String backgroundColor = "#51ffffff";

    /**
     * A pixel x coordinate on the view, not a fraction; 3dp is added to it to find the split
     * point.
     */
    public int progress = 0;

    private Paint paint = null;

    public CutMusicSeekBar(Context context) {
        this(context, null);
    }

    public CutMusicSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutMusicSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor(backgroundColor));
        int left = (int)UiUtil.dpToPx(getContext(), 28);
        int top = (int)UiUtil.dpToPx(getContext(), 1);
        int right = (int)(progress + UiUtil.dpToPx(getContext(), 3));
        int bottom = top + (int)UiUtil.dpToPx(getContext(), 4);
        canvas.drawRoundRect(new RectF(left, top, right, bottom), 5, 5, paint);
        paint.setColor(Color.parseColor(selectedColor));
        // The second segment starts where the first one ended, so the two meet with no gap.
        left = right;
        // 停靠在右侧 end
        right = (int)(UiUtil.getScreenWidth(getContext()) - UiUtil.dpToPx(getContext(), 28));
        canvas.drawRoundRect(new RectF(left, top, right, bottom), 5, 5, paint);


        paint.setColor(Color.WHITE);
        // The dot sits on the split and is centred vertically in the 4dp track (top at 1dp plus
        // 2dp).
        int centerX = left;
        float centerY = top + UiUtil.dpToPx(getContext(), 2);
        float radius = UiUtil.dpToPx(getContext(), 3);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }


}
