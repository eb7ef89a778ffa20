/*
 * Posted by a bind once the reverse effect is ready after an early click; it reports a whole-range
 * key "1" selection to pointListener.
 */
package FenleRen;

final class EffectAutoPlayTask implements Runnable {
	private EffectAdapter owner;

	@Override
	public final void run() {
		owner.pointListener.onEffectPointChanged(2, owner.effectPoints, "1",
				0, owner.totalDuration, 1, false);
	}

	EffectAutoPlayTask(EffectAdapter effectAdapter) {
		owner = effectAdapter;
	}
}
