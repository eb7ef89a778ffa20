/*
 * Frame layout that shows one large centered number for the recording countdown. On construction
 * it reads the countdown length, builds the text view and loads the animation that the timer task
 * replays each tick. Other code sets the public timer and holder fields. The text view and
 * animation are package-visible so the timer task and hide listener can reach them.
 */
package FenleRen;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.mediabasic.R;

public final class CountDownView extends FrameLayout {
    public int countDownMillis;
    public RecordActivityHolder recordHolder;
    public CountDownTimer timer;
    TextView countText;
    Animation animation;

    public CountDownView(Context context) {
        super(context);
        TypedArray array = this.getContext().obtainStyledAttributes(null, R.styleable.CountDownView, 0, 0);
        // No attribute set is passed, so the value comes from the theme if it defines one;
        // otherwise 3000 ms is used.
        this.countDownMillis = array.getInteger(R.styleable.CountDownView_count_down, 3000);
        // Recycled right after the single read, as TypedArray requires.
        array.recycle();
        Context context1 = this.getContext();
        this.countText = new TextView(this.getContext());
        this.countText.setTextColor(this.getResources().getColor(R.color.hs_s5));
        this.countText.setTextSize(60.0F);
        // The number sits centered in this frame.
        this.countText.setGravity(Gravity.CENTER);
        // Wrap-content size with center gravity keeps the number in the middle of the frame.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        this.addView(this.countText, params);
        // Loaded once here and reused by every tick of the timer task.
        this.animation = AnimationUtils.loadAnimation(context1, R.anim.count_down);
    }
}
