/*
 * Combines an EffectSeekBar with two draggable handles, a playback cursor and a selection marker,
 * and converts between times in milliseconds and the handles' left margins in pixels. A time
 * becomes pixels as time / duration * ColorPalette.screenWidthOffset. A pixel position becomes a
 * time by taking the handle's left edge minus 50dp of padding. Because of this, duration must be
 * set before any conversion. The touch listeners built in the constructor get this layout and a
 * handle type, and reach private state through the static accessors. seekTo moves the cursor and
 * replaces any pending EffectSeekRunnable on seekHandler.
 */
package com.ss.android.mediaedit.live.shortvideo.widget;

import FenleRen.AppContext;
import FenleRen.ColorPalette;
import FenleRen.CompletionCallback;
import FenleRen.EffectSeekRunnable;
import FenleRen.EffectSeekTouchListener;
import FenleRen.SeekListener;
import FenleRen.UiUtil;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

import java.util.ArrayList;

public class EffectSeekLayout extends RelativeLayout
{
    public EffectSeekBar seekBar;
    public TextView endTimeView;
    private TextView startTimeView;
    public ImageView effectIcon;
    /**
     * When true, timeAt measures from 13dp right of the handle's left edge, which is the cursor
     * width.
     */
    public boolean fromEnd;

    private RelativeLayout cursorLayout;

    private RelativeLayout.LayoutParams cursorParams;


    public final void showStartTime(int value)
    {
        // Times within the last 21dp of the bar snap to duration. Example: with screenWidthOffset
        // 1000px, 21dp = 63px and duration 15000, the cutoff is 15000 - 945 = 14055, so 14100 is
        // shown as 15000.
        if (value > duration - (int) (((float) (int) UiUtil.dpToPx(AppContext.context, 21)) / ColorPalette.screenWidthOffset * duration))
        { value = duration; }

        startTimeView.setText(formatTime(value));
    }

    public static String formatTime(int timeValue)
    {
        // Rounds milliseconds to whole seconds, pads to two digits and adds a fixed "00:" prefix;
        // 12600 becomes "00:13" and 4200 becomes "00:04".
        String value = (int) Math.round(((double) timeValue) / 1000.0) + "";
        if (value.length() < 2)
        { value = "0" + value; }

        return "00:" + value;
    }

    private int cursorWidth(int currentTouchType)
    {
        // Type CURSOR (1) is 13dp wide; any other type is 30dp wide.
        return (currentTouchType == 1) ? (int) UiUtil.dpToPx(getContext(), 13) : (int)UiUtil.dpToPx(getContext(), 30);
    }

    private static final int CURSOR = 1;

    private static final int SELECT = 2;




    private EffectSeekRunnable scrollTask;

    public final void addPoint(EffectPointModel point, boolean shouldSeek)
    {
        // Converts the point's end time to a pixel margin and caps it at (width - 113)dp, where
        // width is the screen width in dp.
        int value = (int)(((float)point.getEndPoint()) / duration * ColorPalette.screenWidthOffset);
        int maxWidth = (int) UiUtil.dpToPx(getContext(), width - 113);
        if (value > maxWidth) {
            value = maxWidth;
        }

        if (shouldSeek)
        {

            // An end at or past duration puts the cursor at the cap, whatever value was computed.
            int w  = point.getEndPoint() >= duration ? (int) UiUtil.dpToPx(getContext(), width - 113) : value;

            // cursorParams is the cursor's own params object, taken in the constructor. It is
            // edited in place and set back so that a new layout pass runs.
            cursorParams.setMargins(w, 0, 0, 0);
            cursorLayout.setLayoutParams(cursorParams);
           showStartTime(point.getEndPoint());
        }
        System.currentTimeMillis();

        // Appends to this layout's own list, then hands that list to the bar, which keeps the
        // reference.
        points.add(point);

        seekBar.setPoints(points);

    }

    /**
     * Static accessors like this one give outside helpers access to private fields; setCurrentTime
     * returns the value it stored.
     */
    public static int setCurrentTime(EffectSeekLayout layout, int currentTime) {layout.currentTime = currentTime; return currentTime;}

    public static int layoutToTime(EffectSeekLayout layout, RelativeLayout cursorLayout, int movingType) {return layout.timeAt(cursorLayout, movingType);}

    private int currentTime;

    public final void seekTo(int time, boolean shouldStartSeek, boolean pauseVideo)
    {
        this.currentTime = time;
        moveCursor(this.currentTime, CURSOR);
        // The old task is removed from the handler and marked finished before any new one is
        // posted.
        if (scrollTask != null) {
            seekHandler.removeCallbacks(scrollTask);
            scrollTask.finished = true;
        }
        if (shouldStartSeek)
        {
            scrollTask = new EffectSeekRunnable(this, pauseVideo);
            try {
                // Posting to seekHandler runs the task on the looper of the thread that built this
                // layout.
                seekHandler.post(scrollTask);
            } catch(Exception e) {
                e.printStackTrace();
            }

        }
    }



    public RelativeLayout selectLayout;
    public int duration;
    private  final Handler seekHandler;
    private int width = 0;

    public static int getDuration(EffectSeekLayout layout) {return layout.duration;}

    /**
     * Turns a raw x into a left margin by removing the 50dp padding. Below 50dp the result is 0.
     * Past (width - 50)dp minus the cursor width, it is capped at (width - 100)dp minus that
     * width. Example at 3px per dp with width 360: x = 400 gives 250. For type 1 (39px), x = 900
     * passes 891 and becomes 780 - 39 = 741.
     */
    public static int clampCursorX(EffectSeekLayout layout, int x, int type) {
        int offset = layout.cursorWidth(type);
        return x < (int) UiUtil.dpToPx(layout.getContext(), 50) ? 0 :
                 (x > (int) UiUtil.dpToPx(layout.getContext(), layout.width - 50) - offset ?
                         (int) UiUtil.dpToPx(layout.getContext(), layout.width - 100) - offset :
                         x - (int) UiUtil.dpToPx(layout.getContext(), 50));
    }

    private ArrayList<EffectPointModel> points;
    public final void setPoints(ArrayList<EffectPointModel> points)
    {
        // Copies the items into the layout's own list, so later addPoint calls do not change the
        // caller's list.
        this.points.clear();
        this.points.addAll(points);
        seekBar.setPoints(this.points);
    }

    public final int getCursorPosition()
    {
        return this.timeAt(cursorLayout, CURSOR);
    }

    private int timeAt(RelativeLayout preview, int type)
    {
        int value = 0;
        if (preview != null)
        {
            // The left edge minus the 50dp padding, scaled to time. Example: with
            // screenWidthOffset 1000, duration 10000, left 650px and 50dp = 150px, the offset is
            // 500px, which gives 5000.
            int currentX = fromEnd ? preview.getLeft() + (int) UiUtil.dpToPx(getContext(), 13) : preview.getLeft();
            value = (int) (((float) (currentX - (int) UiUtil.dpToPx(getContext(), 50))) / ColorPalette.screenWidthOffset * duration);

            int offset = (int) (((float) cursorWidth(type)) / ColorPalette.screenWidthOffset * duration);
            // Negative times clamp to 0, and anything within one handle width of the end snaps to
            // duration.
            if (value < 0)
            {
                value = 0;
            }
            else if (value > duration - offset)
            {
                value = duration;
            }
        }

        return value;
    }

    public final void moveCursor(int newTime, int action)
    {
        Log.v("select", "time   "+newTime);
        int y = 0;
        int cursorWidth = cursorWidth(action);
        // The inverse of timeAt: margin = time / duration * screenWidthOffset, capped at (width -
        // 100)dp minus the handle width and floored at 0.
        int value = (int)(((float)newTime) / duration * ColorPalette.screenWidthOffset);
        int maxWidth = (int) UiUtil.dpToPx(getContext(), width - 100) - cursorWidth;
        if (value > maxWidth)
        { value = maxWidth; }
        if (value < 0)
        { y = 0; } else {y = value;}
        if (action == SELECT)
        {
           RelativeLayout.LayoutParams selectParams = (RelativeLayout.LayoutParams) selectLayout.getLayoutParams();
            // At or past duration, the handle goes straight to the cap.
            int distance = newTime < duration ? y : maxWidth;
            selectParams.setMargins(distance, 0, 0, 0);
            selectLayout.setLayoutParams(selectParams);
        }
        else if (action == CURSOR)
        {
            int distance = newTime < duration ? y : maxWidth;
            RelativeLayout.LayoutParams currentParams = (RelativeLayout.LayoutParams) cursorLayout.getLayoutParams();
            currentParams.setMargins(distance, 0, 0 , 0);
            cursorLayout.setLayoutParams(currentParams);
        }
        // Any other action value moves no handle but still refreshes the time label.
        showStartTime(newTime);
    }

    public static Handler getSeekHandler(EffectSeekLayout layout) {return layout.seekHandler;}
    public static EffectSeekRunnable getScrollTask(EffectSeekLayout layout) {return layout.scrollTask;}
    public static CompletionCallback getChangeListener(EffectSeekLayout layout) {return layout.changeListener;}
    public static int getCurrentTime(EffectSeekLayout layout) {return layout.currentTime;}
    public static SeekListener getListener(EffectSeekLayout layout) {return layout.listener;}

    /**
     * Re-aligns the first child of layout2 by where it currently sits. It aligns left when its
     * left edge is within 50dp of the left side, right when its right edge is past 50dp short of
     * the screen width, and centred otherwise. Nothing happens when there is no child.
     */
    public static void alignChild(EffectSeekLayout layout, RelativeLayout layout2) {
        int padding = (int) UiUtil.dpToPx(layout.getContext(), 50);
        if (layout2.getChildAt(0) != null) {
            View child = layout2.getChildAt(0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();

            if (child.getLeft() <= padding) {
                params.addRule(9); //ALIGN_PARENT_LEFT
            } else if (child.getRight() > UiUtil.getScreenWidth(layout.getContext()) - padding) {
                params.addRule(11); //ALIGN_PARENT_RIGHT
            } else {
                params.addRule(14); //CENTER_HORIZONTAL
            }

            child.setLayoutParams(params);
        }
    }



    public CompletionCallback changeListener;
    public SeekListener listener;

    public EffectSeekLayout(Context context) {
        this(context, null);
    }

    public EffectSeekLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public EffectSeekLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot set to true, so the views found below are children of this
        // layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_seekview, this, true);
        this.points = new ArrayList<>();
        this.seekBar = (EffectSeekBar) view.findViewById(R.id.effect_seekbar);
        view.findViewById(R.id.tv_corsur);
        this.endTimeView = (TextView) view.findViewById(R.id.tv_end_time);
        this.startTimeView = (TextView) view.findViewById(R.id.tv_start_time);
        this.effectIcon = (ImageView) view.findViewById(R.id.tv_selelct);
        this.cursorLayout = (RelativeLayout) view.findViewById(R.id.rl_cursor);
        this.selectLayout = (RelativeLayout) view.findViewById(R.id.rl_select);
        EffectSeekBar bar = this.seekBar;
        // backgroundPaint is package-private, so the bar's colour can be set from here.
        int color = this.getResources().getColor(R.color.s1);
        bar.backgroundPaint.setColor(color);
        bar.postInvalidate();
        // Each listener gets the handle it drives and that handle's type, which picks the handle
        // width used in the conversions.
        this.cursorLayout.setOnTouchListener(new EffectSeekTouchListener(this, this.cursorLayout, CURSOR));
        this.selectLayout.setOnTouchListener(new EffectSeekTouchListener(this, this.selectLayout, SELECT));

        this.cursorParams = (RelativeLayout.LayoutParams) this.cursorLayout.getLayoutParams();

        // The screen width in dp; the caps above convert (width - 100) and (width - 113) back to
        // pixels.
        this.width = UiUtil.pxToDp(AppContext.context, UiUtil.getScreenWidth(AppContext.context));
        // Created on the constructing thread, whose looper later runs the posted seek tasks.
        this.seekHandler = new Handler();
    }
}
