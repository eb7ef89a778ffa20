/*
 * Press-and-hold recording for type 1 effect rows. ACTION_DOWN stores the cursor position and
 * time, reports the start, shows the half-transparent effect color and starts the preview timer.
 * ACTION_UP or ACTION_CANCEL stops the timer, sizes the range by the hold time, appends it to
 * effectPoints, reports it, and hides the color after 200 ms. Returning true consumes every event,
 * so the row keeps getting the later ones.
 */
package FenleRen;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.mediaedit.live.shortvideo.model.EffectModel;
import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;
import com.ss.android.mediaedit.live.shortvideo.widget.CircleImageView;

final class EffectTouchListener implements View.OnTouchListener {
	private EffectModel model;
	private EffectAdapter owner;
	private RelativeLayout layout;
	final CircleImageView circleView;

	@Override
	public final boolean onTouch(final View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: //user holds the effect item
				owner.touchDownTime = System.currentTimeMillis(); //start recording the time
				owner.touchPosition = owner.seekLayout.getCursorPosition(); //current position
				// With the cursor at or past the end, nothing is recorded and pendingPoint keeps
				// its earlier value.
				if (owner.touchPosition < owner.totalDuration && owner.totalDuration - owner.touchPosition >= 0) {
					owner.pendingPoint = new EffectPointModel();
					owner.pendingPoint.setStartPoint(owner.touchPosition < 0? 0 : owner.touchPosition); //initialized start position
					owner.pendingPoint.setKey(model.key);
					owner.pendingPoint.setType(1);
					owner.pendingPoint.setSelectColor(owner.colorMapper.getColor2(model.key));
					Animations.animateScale(layout, false);
					if (owner.pointListener != null) {
						// Negative positions are clamped to 0 both here and in the start point.
						owner.pointListener.onEffectPointChanged(1, owner.effectPoints, model.key, (owner.touchPosition < 0? 0 : owner.touchPosition), (owner.touchPosition < 0? 0 : owner.touchPosition), 2, false);
					}
					circleView.setVisibility(View.VISIBLE);
					circleView.setImageDrawable(new ColorDrawable(owner.colorMapper.getColor2(model.key))); //color apply to the image
					ViewUtils.setAlpha(circleView, 0.5F);
					owner.setTimerActive(model, false);
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// The timer is stopped before the final range is computed.
				owner.setTimerActive(model, true);
				if (owner.pendingPoint != null) {
					if (owner.touchPosition < owner.totalDuration) {
						// Start and end are swapped so that start stays at or below end:
						// touchPosition 5000 held 1200 ms gives 3800 to 5000. The range is
						// reported end first, as 5000 then 3800.
						if (owner.currentPoint != null && TextUtils.equals(owner.currentPoint.getKey(), "1")) { //reverse effect: the point grows backwards
							int endPointCalc = owner.touchPosition - (int) (System.currentTimeMillis() - owner.touchDownTime);
							owner.pendingPoint.setEndPoint(owner.pendingPoint.getStartPoint());
							owner.pendingPoint.setStartPoint(endPointCalc < 0? 0 : endPointCalc);
						} else {
							// touchPosition 9500 held 1200 ms with total 10000 gives 9500 to
							// 10000.
							int ePointCalc = owner.touchPosition + (int) (System.currentTimeMillis() - owner.touchDownTime);
							owner.pendingPoint.setEndPoint(ePointCalc > owner.totalDuration ? owner.totalDuration : ePointCalc);
						}
						owner.effectPoints.add(owner.pendingPoint);
						ViewUtils.postDelayed(new TouchRestoreTask(this), 200);
						if (owner.pointListener != null)
							if (owner.currentPoint != null && TextUtils.equals(owner.currentPoint.getKey(), "1")) {
								owner.pointListener.onEffectPointChanged(1, owner.effectPoints, model.key, owner.pendingPoint.getEndPoint(), owner.pendingPoint.getStartPoint(), 1, false);
							} else {
								owner.pointListener.onEffectPointChanged(1, owner.effectPoints, model.key, owner.pendingPoint.getStartPoint(), owner.pendingPoint.getEndPoint(), 1, false);
							}
					}
				}
				Animations.animateScale(layout, true);
				break;
		}
		return true;
	}

	EffectTouchListener(EffectAdapter effectAdapter, EffectModel effectModel,
			RelativeLayout relativeLayout, CircleImageView cImageView) {
		owner = effectAdapter;
		model = effectModel;
		layout = relativeLayout;
		circleView = cImageView;
	}
}
