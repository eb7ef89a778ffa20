/*
 * Posted 200 ms after a held effect is released; it restores full opacity on the listener's cover
 * view and hides it, ending the half-transparent color shown during the hold.
 */
package FenleRen;

import android.view.View;

final class TouchRestoreTask implements Runnable {
	@Override
	public final void run() {
		ViewUtils.setAlpha(owner.circleView, 1.0F);
		owner.circleView.setVisibility(View.GONE);
	}

	private EffectTouchListener owner;
	TouchRestoreTask(EffectTouchListener effectTouchListener) {
		owner = effectTouchListener;
	}
}
