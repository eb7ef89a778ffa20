/*
 * Runs on the timer thread on every tick while an item is held. It builds a preview range from the
 * touch position plus the elapsed hold time and hands it to the UI thread through
 * EffectPointUpdateTask. Nothing is built once touchPosition reaches totalDuration.
 */
package FenleRen;

import android.text.TextUtils;

import com.ss.android.mediaedit.live.shortvideo.model.EffectModel;
import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

final class EffectPointTask implements Runnable {

	final EffectAdapter owner;
	final EffectModel model;

	@Override
	public final void run() {
		if (owner.touchPosition < owner.totalDuration) {
			EffectPointModel temporaryPoint = new EffectPointModel();
			temporaryPoint.setStartPoint(owner.touchPosition < 0? 0 : owner.touchPosition);
			// Key "1" grows the range backwards: touchPosition 5000 held 1200 ms gives end 3800,
			// clamped at 0. Otherwise it grows forwards: 9500 held 1200 ms with total 10000 gives
			// end 10000.
			if (owner.currentPoint != null && TextUtils.equals(owner.currentPoint.getKey(), "1")) {
				int tempCalc = owner.touchPosition - (int) (System.currentTimeMillis() -
						owner.touchDownTime);
				temporaryPoint.setEndPoint(tempCalc < 0? 0 : tempCalc);
			} else {
				int endPointCalc = owner.touchPosition + (int) (System.currentTimeMillis() -
						owner.touchDownTime);
				temporaryPoint.setEndPoint(endPointCalc > owner.totalDuration? owner.totalDuration : 
					endPointCalc);
			}
			// Marks the preview as playing from the end only when the current selection's key is
			// "1".
			temporaryPoint.setFromEnd(owner.currentPoint != null ? TextUtils.equals(owner
					.currentPoint.getKey(), "1") : false);
			temporaryPoint.setSelectColor(owner.colorMapper.getColor2(model.key));
			temporaryPoint.setType(1);
			temporaryPoint.setKey(model.key);
			ViewUtils.runOnUiThread(new EffectPointUpdateTask(this, temporaryPoint));
		}
	}

	EffectPointTask(EffectAdapter effectAdapter, EffectModel effectModel) {
		owner = effectAdapter;
		model = effectModel;
	}
}
