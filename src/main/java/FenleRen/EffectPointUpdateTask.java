/*
 * Runs on the UI thread for each timer tick; it draws the preview range on the seek layout and
 * reports its start and end to pointListener.
 */
package FenleRen;

import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

final class EffectPointUpdateTask implements Runnable {
	private EffectPointTask task;
	private EffectPointModel point;

	@Override
	public final void run() {
		task.owner.seekLayout.addPoint(point, true);
		if (task.owner.pointListener != null)
			task.owner.pointListener.onEffectPointChanged(1, task.owner.effectPoints, task.model.key, point.getStartPoint(), point.getEndPoint(), 3, false);
	}

	EffectPointUpdateTask(EffectPointTask effectPointTask,
			EffectPointModel effectPointModel) {
		task = effectPointTask;
		point = effectPointModel;
	}
}
