/*
 * Passes every seek event on to forwardListener. Events with mode 2 and reason 2 first store the
 * position as lastPosition and report a single-point selection at that position for the current
 * cursor effect.
 */
package FenleRen;

import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

public final class EffectSeekForwarder implements SeekListener {
	private EffectAdapter owner;

	@Override
	public final void onSeekEvent(final int pos, final int mode, final int reason) {
		if (mode == 2 && reason == 2) {
			EffectPointModel cPointModel = new EffectPointModel(); //temporary model representing a point
			cPointModel.setStartPoint(pos);
			cPointModel.setEndPoint(pos);
			// The key follows selectedIndex 2 or 3; for any other selection no key is set before
			// the report.
			if (owner.selectedIndex == 2) {
				cPointModel.setKey("2");
			} else if (owner.selectedIndex == 3) {
				cPointModel.setKey("3");
			}
			owner.lastPosition = pos;
			cPointModel.setType(2);
			if (owner.pointListener != null) {
				owner.pointListener.onEffectPointChanged(2, owner.effectPoints, cPointModel.getKey(), pos, pos, 1, true);
			}
		}
		if (owner.forwardListener != null) {
			owner.forwardListener.onSeekEvent(pos, mode, reason);
		}
	}

	public EffectSeekForwarder(final EffectAdapter effectAdapter) {
		owner = effectAdapter;
	}
}
