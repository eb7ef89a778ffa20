/*
 * Hosts the record button and a circle view, and turns touches on the button into record actions.
 * While recording is false, onTouch separates a tap from a drag. A press schedules a
 * RecordStartTask after 500 ms, and a drag of 20 px or more cancels it and makes the release do
 * nothing. A release while longPressTriggered is still false switches the button to PAUSE and asks
 * the listener to start the countdown. While recording is true, a release only asks the listener
 * to stop. The static helpers run the circle view's pulse and post the staged radius steps of the
 * button.
 */
package com.ss.android.mediaedit.widget;

import FenleRen.RecordCallback;
import FenleRen.RecordProgressTask;
import FenleRen.RecordStartTask;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.R;

public class RecordView extends FrameLayout implements View.OnTouchListener {
    public RecordButtonView recordButton;
    public TransparentCircleView circleView;

    private float downX;
    private float downY;


    /**
     * Chooses between the two touch paths in onTouch. It is public and not changed anywhere in
     * this class.
     */
    public boolean recording=false;

    /**
     * Reset to INIT on each press and set to MOVE once the finger travels far enough; MOVE turns
     * the following release into a no-op.
     */
    public MOVE_TYPE moveType= MOVE_TYPE.INIT;

    /**
     * Cleared on each press and read only on release. While it is false, the release is treated as
     * a tap.
     */
    public boolean longPressTriggered;

    public boolean countDownStarted=false;

    /**
     * The pending delayed start task, kept so that a release, a drag or a cancel can remove it
     * from the button's queue.
     */
    private Runnable longPressRunnable;

    public RecordCallback listener;

    /**
     * Held so that starting a new pulse can end the running one first.
     */
    public AnimatorSet pulseAnimator;

    public RecordView(Context context) {
        super(context);
        initView();
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.record_view, this);

        recordButton=findViewById(R.id.record);
        circleView=findViewById(R.id.transparent_circle_view);

        recordButton.setOnTouchListener(this);
    }

    public final void setNormalState(){
        Logger.d(RecordButtonView.TAG, "setNormal");
        recordButton.state = RecordButtonView.STATE.NORMAL;
        // postInvalidate queues a redraw and may be called off the UI thread.
        recordButton.postInvalidate();
    }

    public final void reattachTouchListener(){
        recordButton.setOnTouchListener(this);
    }

    // The countdown took the touch listener away; recording starts now, so a tap can stop it.
    public final void onCountDownFinish(){
        expandRecordButton(this);
        reattachTouchListener();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(!recording) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if(listener!=null) {
                        // The listener can veto the gesture outright; returning true still
                        // consumes the event.
                        if (listener.rvPreventRecord()) {
                            return true;
                        }
                    }

                    longPressTriggered = false;
                    moveType = MOVE_TYPE.INIT;

                    //记录手指所在位置
                    downX = event.getRawX();
                    downY = event.getRawY();

                    // A stale task from an earlier press is removed, so only one start task is
                    // pending at a time.
                    if (longPressRunnable != null) {
                        recordButton.removeCallbacks(longPressRunnable);
                    }
                    // Checks the veto again. With no listener, the task is always scheduled.
                    if (listener == null || !listener.rvPreventRecord()) {
                        longPressRunnable = new RecordStartTask(this);
                        recordButton.postDelayed(longPressRunnable, 500);
                    }
                    Logger.d("RecordView", "ACTION_DOWN");
                    return true;
                case MotionEvent.ACTION_UP:
                    // A drag has already cancelled the start task, so the release is only
                    // consumed.
                    if (moveType == MOVE_TYPE.MOVE) {
                        Logger.e("RecordView", "ACTION_MOVE");
                        return true;
                    }
                    Logger.e("RecordView", "ACTION_UP");
                    if (!longPressTriggered) {
                        //自己删除长按动作
                        recordButton.removeCallbacks(longPressRunnable);
                        longPressRunnable = null;
                        if(listener!=null) {
                            if (listener.rvPreventRecord()) {
                                return true;
                            }
                        }
                        Logger.d(RecordButtonView.TAG, "setPause");
                        // The tap puts the button in PAUSE state and hands the countdown to the
                        // listener.
                        recordButton.state = RecordButtonView.STATE.PAUSE;
                        recordButton.postInvalidate();
                        if(listener!=null) {
                            listener.rvStartCountDownAnimation();
                        }
                        Logger.e("RecordView", "click");
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    Logger.d("RecordView", "移动" + moveType.toString());
                    float moveX = event.getRawX();
                    float moveY = event.getRawY();
                    // Only the first qualifying move switches to MOVE. Squared distance in raw
                    // screen pixels is compared with 400, so no square root is needed: a move of
                    // 12 px across and 16 px down gives 144 + 256 = 400 and counts as a drag.
                    if (moveType == MOVE_TYPE.INIT) {
                        //计算距离
                        double distance = Math.pow((moveX - downX), 2) + Math.pow((moveY - downY), 2);
                        //距离大于一定值，需要触发滑动
                        if (distance >= 400) {
                            recordButton.removeCallbacks(longPressRunnable);
                            longPressRunnable = null;
                            moveType = MOVE_TYPE.MOVE;
                            Logger.d("RecordView", "ACTION_MOVE");
                        }
                    }
                    break;
                // A cancelled gesture drops the pending start task but leaves moveType and the
                // button state as they are.
                case MotionEvent.ACTION_CANCEL:
                    recordButton.removeCallbacks(longPressRunnable);
                    longPressRunnable = null;
                    break;
                default:
            }
            Logger.d("RecordView", "其他操作");
        }else{
            // While recording, only the release does anything; downs and moves are consumed
            // without action.
            switch(event.getAction()){
                case MotionEvent.ACTION_UP:
                    if(listener!=null){
                        listener.rvStopRecord();
                    }
            }
        }
        // Always true, so the button keeps receiving the rest of the gesture.
        return true;
    }

    public static void startPulseAnimation(RecordView recordView, long duration) {
        // Ending the previous set first keeps only one pulse running on circleView.
        if (recordView.pulseAnimator != null) {
            recordView.pulseAnimator.end();
            recordView.pulseAnimator = null;
        }
        recordView.pulseAnimator = new AnimatorSet();
        // Each cycle scales the circle view up to 1.6 times and fades it to 0.32 alpha, then
        // returns both, repeating without end.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(recordView.circleView, "scaleX", 1f, 1.6f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(recordView.circleView, "scaleY", 1f, 1.6f, 1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(recordView.circleView, "alpha", 1f, 0.32f, 1f);

        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // setDuration on the set applies the same length to each child, so one full cycle takes
        // duration milliseconds.
        recordView.pulseAnimator.setDuration(duration)
                .playTogether(scaleXAnimator,scaleYAnimator,alphaAnimator);
        recordView.pulseAnimator.start();
    }

    // Grows the record button radius step by step, 10 ms per pixel.
    public static void expandRecordButton(RecordView recordView) {
        // Marks the countdown as started before any step is posted.
        recordView.countDownStarted = true;
        // Posts one task per pixel from baseRadius through measuredSize inclusive. With baseRadius
        // 64 and measuredSize 80, this posts 17 tasks at delays from 0 to 160 ms. Nothing is
        // posted if measuredSize is below baseRadius.
        for (int radius = RecordButtonView.baseRadius; radius <= RecordButtonView.measuredSize; radius++) {
            recordView.recordButton.postDelayed(new RecordProgressTask(recordView, radius),
                    (radius - RecordButtonView.baseRadius) * 10);
        }
    }

    public enum MOVE_TYPE {INIT,MOVE,RECORD}
}
