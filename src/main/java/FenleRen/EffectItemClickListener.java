/*
 * Handles taps on click-type effect rows. Tapping the already selected row does nothing. Otherwise
 * it resets the seek layout with a white full range, lays down and reports the new selection, then
 * marks this row and rebinds. Positions 0 and 1 cover the whole duration, and 1 plays from the
 * end; higher positions place one cursor point at half the duration. With pointListener null, only
 * the row visuals change and the seek layout is left as is.
 */
package FenleRen;

import android.view.View;
import android.widget.ImageView;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.live.shortvideo.model.EffectModel;
import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;
import com.ss.android.mediaedit.live.shortvideo.widget.CircleImageView;

final class EffectItemClickListener implements View.OnClickListener {

	private int position; //item position
	private EffectModel model; //clicked effect model
	private ImageView markView; //status mark icon
	private EffectAdapter owner; //owner see:: EffectAdapter.java
	private CircleImageView circleView; //selection cover image

	@Override
	public final void onClick(View clickView) {
		if (owner.selectedIndex != position) {
			EffectPointModel pointModel = new EffectPointModel();
			if (owner.pointListener != null) {
				// Positions 0 and 1 build the same whole-range point in the key's color; they
				// differ only in the fromEnd flag set afterwards.
				if (position == 0) {
					owner.applyFullRangePoint(ColorPalette.white);
					owner.currentPoint = pointModel;
					pointModel.setStartPoint(0);
					pointModel.setEndPoint(owner.totalDuration);
					pointModel.setKey(model.key);
					pointModel.setType(2);
					pointModel.setSelectColor(owner.colorMapper.getColor2(model.key));
					owner.seekLayout.addPoint(pointModel, false);
					if (owner.pointListener != null)
						owner.pointListener.onEffectPointChanged(2, owner.effectPoints, model.key, 0, owner.totalDuration, 1, false);
					owner.seekLayout.fromEnd = false;
				} else if (position == 1) //reverse
				{
					owner.applyFullRangePoint(ColorPalette.white);
					owner.currentPoint = pointModel;
					pointModel.setStartPoint(0);
					pointModel.setEndPoint(owner.totalDuration);
					pointModel.setKey(model.key);
					pointModel.setType(2);
					pointModel.setSelectColor(owner.colorMapper.getColor2(model.key));
					owner.seekLayout.addPoint(pointModel, false);
					if (owner.pointListener != null)
						owner.pointListener.onEffectPointChanged(2, owner.effectPoints, model.key, 0, owner.totalDuration, 1, false);
					owner.seekLayout.fromEnd = true;
				} else {
					// Cursor effect: totalDuration 8000 puts the cursor, the start and
					// lastPosition at 4000, sets end 0, and reports 4000 to 4000; this point is
					// not added to the seek layout.
					owner.currentPoint = pointModel;
					owner.applyFullRangePoint(ColorPalette.white);
					owner.loadEffectIcon(position, owner.seekLayout.effectIcon);
					owner.seekLayout.moveCursor(owner.totalDuration / 2, 2); //half way position
					pointModel.setStartPoint(owner.totalDuration / 2);
					owner.lastPosition = owner.totalDuration / 2;
					pointModel.setEndPoint(0);
					pointModel.setType(2);
					pointModel.setKey(model.key);
					if (owner.pointListener != null)
						owner.pointListener.onEffectPointChanged(2, owner.effectPoints, model.key, owner.totalDuration / 2, owner.totalDuration / 2, 1, false);
					owner.seekLayout.fromEnd = false;
				}
				// The select layout, with its effect icon, is shown only for cursor effects.
				owner.seekLayout.selectLayout.setVisibility(position != 0 && position != 1 ? View.VISIBLE : View.GONE);
			}
			owner.loadEffectIcon(position, circleView);
			circleView.setVisibility(View.VISIBLE);
			markView.setVisibility(View.VISIBLE);
			ViewUtils.setAlpha(circleView, 1.0F);
			markView.setImageResource(R.drawable.icon_cffect_mark);
			ViewUtils.setAlpha(markView, 1.0F);
			// Set before notifyDataSetChanged so the rebind marks this item.
			owner.selectedIndex = position;
			owner.notifyDataSetChanged();
			// If the reverse item is clicked before ready, loadingStarted makes the bind after
			// setReady(true) fire auto-play, and the mark spins meanwhile.
			if (position == 1 && !owner.ready) {
				owner.loadingStarted = true;
				markView.setImageResource(R.drawable.icon_cffect_loading);
				markView.startAnimation(owner.loadingAnimation);
			}
		}
	}

	EffectItemClickListener(EffectAdapter effectAdapter, int position, EffectModel effectModel,
			CircleImageView cImageView, ImageView statusView) {
		owner = effectAdapter;
		this.position = position;
		model = effectModel;
		circleView = cImageView;
		markView = statusView;
	}
}
