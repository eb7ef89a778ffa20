/*
 * Paints a horizontal timeline: a filled bar up to the current duration, the background color
 * after it, a 10 px marker at the minimum duration, and 4 px gaps between segments. toViewX maps
 * every position linearly from time to pixels, against totalDuration and the width captured in the
 * constructor or in onMeasure. setSegments replaces the list and the duration and schedules a
 * redraw.
 */
package com.ss.android.mediabasic.widget;

import FenleRen.AudioConstants;
import FenleRen.ModelItem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class ProgressSegmentView  extends View
{

	private Paint paint;
	private int progressColor;
	private int backgroundColor;
	
	/**
	 * Pixel size of the view. It is set by the size-taking constructor and overwritten on every
	 * measure pass.
	 */
	private long viewWidth;
	private long viewHeight;
	
	/**
	 * Time span mapped onto the full width. It is public so callers can change the scale.
	 */
	public long totalDuration = AudioConstants.MAX_DURATION;
	private List<ModelItem> segments;
	private long duration;
	
	public ProgressSegmentView(Context context, long w, long h)
	{
		super(context);
		this.viewWidth = w;
		this.viewHeight = h;
		initPaint();
	}
	
	public ProgressSegmentView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}
	
	public ProgressSegmentView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	private void initPaint()
	{
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1);
		progressColor = Color.parseColor("#FFCB00");
		backgroundColor = Color.parseColor("#FFFFFF");
	}
	
	public final void setSegments(List<ModelItem> items, long dur) {
		segments = items;
		duration = dur;
		postInvalidate();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = this.getMeasuredWidth();
		viewHeight = this.getMeasuredHeight();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// endX is the pixel position of the minimum duration. The marker fills the 10 pixels to
		// its left.
		long endX = toViewX(AudioConstants.MIN_DURATION);
		long bottomX = toViewX(duration);
		paint.setColor(backgroundColor);
		canvas.drawRect(bottomX, 0, viewWidth, viewHeight, paint);
		
		paint.setColor(progressColor);
		canvas.drawRect(0, 0, bottomX, viewHeight, paint);
		
		paint.setColor(progressColor);
		canvas.drawRect(endX - 10, 0, endX, viewHeight, paint);
		
		// A gap follows each segment except the last, at the running sum of duration/speed. For
		// example, durations 3000 and 2000 at speeds 1 and 2 give one gap at toViewX(3000). The
		// position is clamped so the 4 px gap stays inside the width.
		if (segments != null && segments.size() > 1) {
			paint.setColor(backgroundColor);
			long left = 0;
			for (int i = 0; i < segments.size() - 1; i ++) {
				ModelItem segment = segments.get(i);
				left += toViewX((int) (1.0 * segment.duration / segment.speed));
				if (left > viewWidth - 4) {
					left = viewWidth - 4;
				}
				canvas.drawRect(left, 0, left + 4, viewHeight, paint);
			}
		}
	}
	
	/**
	 * Multiplying by 1.0 first keeps the arithmetic in double. For example, pos 5000, width 600
	 * and total 15000 give 200.
	 */
	private long toViewX(long pos) {
		return (long) (1.0 * pos * viewWidth / totalDuration);
	}
	
}
