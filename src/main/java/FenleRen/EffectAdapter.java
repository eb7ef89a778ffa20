/*
 * Drives a list of video effects that switches between two effect lists and paints the chosen
 * effect onto a shared seek layout as colored time ranges. Binding gives type 1 models a
 * press-and-hold touch listener and other models a click listener. Those listeners, and the timer
 * tasks started by setTimerActive, read and write the package-visible fields here: touchPosition,
 * touchDownTime, pendingPoint, currentPoint, selectedIndex and effectPoints. seekLayout and
 * totalDuration must be set before rows are bound or touched, because binding and setMode
 * dereference seekLayout. setMode and setReady both rebind every row.
 */
package FenleRen;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.live.shortvideo.model.EffectModel;
import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;
import com.ss.android.mediaedit.live.shortvideo.widget.CircleImageView;
import com.ss.android.mediaedit.live.shortvideo.widget.EffectSeekLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EffectAdapter extends BaseEffectAdapter {

	/**
	 * Shared timeline; setMode, the listeners and the point tasks draw on it, and every bind
	 * rewrites its fromEnd flag.
	 */
	public EffectSeekLayout seekLayout;
	/**
	 * Ranges recorded by press-and-hold. EffectTouchListener appends to it on release, so it must
	 * be non-null by then. It is passed to every pointListener callback, and mode 0 repaints it.
	 */
	public ArrayList<EffectPointModel> effectPoints;
	/**
	 * End of every full-range point and upper clamp for held ranges; it also sets the timer period
	 * as totalDuration / 200 ms.
	 */
	public int totalDuration;
	public String lookupKey;
	public SeekListener forwardListener;
	public MixEffectCallback pointListener;
	public SeekRequestCallback modeListener;
	/**
	 * Cursor position captured on ACTION_DOWN; held ranges grow from here.
	 */
	int touchPosition = 0;
	/**
	 * Wall-clock ms at ACTION_DOWN; the elapsed time since then is the length of a held range.
	 */
	long touchDownTime = 0;
	/**
	 * Range being built between ACTION_DOWN and release; it is added to effectPoints on release.
	 */
	EffectPointModel pendingPoint;
	ColorPalette colorMapper;
	/**
	 * While false, the mode 1 reverse row shows the loading icon instead of the mark.
	 */
	boolean ready;
	/**
	 * Set when the reverse item is clicked before ready, so the later bind with ready true starts
	 * EffectAutoPlayTask.
	 */
	boolean loadingStarted = false;
	/**
	 * Index of the selected row. 0 and 1 cover the whole duration, 2 and 3 use a single cursor
	 * point, and -1 is treated like 0 by setMode.
	 */
	public int selectedIndex = 0;
	private LayoutInflater inflater;
	private List<EffectModel> normalEffects;
	private List<EffectModel> reversedEffects;
	/**
	 * Cursor position last chosen for cursor effects 2 and 3; setMode restores it on return to
	 * mode 1.
	 */
	public int lastPosition;
	private int mode = 0; // 0 lists normalEffects, 1 lists reversedEffects
	public EffectPointModel currentPoint;
	/**
	 * Cursor position saved on entering mode 0 and restored on entering mode 1; it is 0 if mode 0
	 * was never entered.
	 */
	private int savedPosition;
	private List<EffectModel> displayList;
	private Context context;
	Animation loadingAnimation = null;

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view is not attached to the parent (false), so the list adds it itself. The five
		// child views are cached on the holder so binds do no lookups.
		View itemView = inflater.inflate(R.layout.item_effect, parent, false);
		EffectViewHolder holder = new EffectViewHolder(itemView);
		holder.imageView = (CircleImageView) itemView.findViewById(R.id.image);
		holder.nameView = (TextView) itemView.findViewById(R.id.tv_name);
		holder.rootLayout = (RelativeLayout) itemView.findViewById(R.id.layout);
		holder.statusView = (ImageView) itemView.findViewById(R.id.iv_com);
		holder.coverView = (CircleImageView) itemView.findViewById(R.id.circleimage);
		return holder;
	}
	
	@Override
	public void onBindViewHolder(BaseViewHolder viewHolder, final int position) {
		EffectViewHolder effHolderPosition = (EffectViewHolder) viewHolder;
		RoundingParams roundParams = new RoundingParams();
		roundParams.setRoundAsCircle(true);
		final EffectModel model = displayList.get(position);
		effHolderPosition.imageView.setImageResource(model.imagePath);
		effHolderPosition.nameView.setText(model.name);
		if (model.type == 1) {
			// Both listeners are set on each branch, so a recycled row never keeps the other kind:
			// type 1 gets hold only, the rest get click only.
			effHolderPosition.rootLayout.setOnTouchListener(new EffectTouchListener(this, model, effHolderPosition.rootLayout, effHolderPosition.coverView));
			effHolderPosition.rootLayout.setOnClickListener(null);
		} else {
			effHolderPosition.rootLayout.setOnTouchListener(null);
			effHolderPosition.rootLayout.setOnClickListener(new EffectItemClickListener(this, position, model, effHolderPosition.coverView, effHolderPosition.statusView));
		}
		// Only mode 1 shows the cover and the mark, and only on the selectedIndex row.
		if (mode == 1) {
			effHolderPosition.coverView.setVisibility(position != selectedIndex ? View.GONE : View.VISIBLE);
			effHolderPosition.statusView.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);

			// loadEffectIcon handles indexes 0 to 3 only, so rows past 3 keep whatever image the
			// view had; non-zero rows load nothing when lookupKey is empty.
			if (position != 0) {
				if (!TextUtils.isEmpty(lookupKey)) {
					loadEffectIcon(position, effHolderPosition.coverView);
				}
			} else {
				effHolderPosition.coverView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_t0_drawable));
			}
		} else {
			effHolderPosition.statusView.setVisibility(View.GONE);
			effHolderPosition.coverView.setVisibility(View.GONE);
		}
		ImageView tempStatusView = effHolderPosition.statusView;
		// Set on every bind from the reverse effect being selected in mode 1, whichever item is
		// bound.
		seekLayout.fromEnd = selectedIndex == 1 && mode == 1;
		// Reverse row in mode 1. When ready, it shows the mark, and if the user clicked while
		// loading, the whole-range report is posted 100 ms later. When not ready, it shows the
		// animated loading icon.
		if (selectedIndex == 1 && mode == 1 ) {
			if (position == 1) {
				if (ready) {
					if (tempStatusView != null) {
						tempStatusView.setImageResource(R.drawable.icon_cffect_mark);
						if (loadingStarted && pointListener != null)
							ViewUtils.postDelayed(new EffectAutoPlayTask(this), 100);
					}
				} else {
					tempStatusView.setImageResource(R.drawable.icon_cffect_loading);
					tempStatusView.setAnimation(loadingAnimation);
				}
			}
		}
	}

	public EffectAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		// displayList starts empty, so getItemCount is 0 until setMode picks a list.
		displayList = new ArrayList<>();
		this.context = context;
		normalEffects = new ArrayList<>();
		reversedEffects = new ArrayList<>();
		normalEffects = ViewUtils.getNormalEffects();
		reversedEffects = ViewUtils.getReversedEffects();
		colorMapper = new ColorPalette();
		// Loaded once and shared by every row's loading icon.
		loadingAnimation = AnimationUtils.loadAnimation(AppContext.context, R.anim.loading_dialog_animation);
	}

	@Override
	public int getItemCount() {
		return displayList.size();
	}

	/**
	 * Swaps the shown list and repaints the seek layout. Mode 0 saves the cursor, hides the select
	 * layout and redraws the recorded points, or a white full range if there are none. Mode 1
	 * repaints for the selection; for example, selectedIndex 2 gives a white full range, the
	 * cursor at lastPosition, the select layout shown and the t2 icon. Any other modeIndex only
	 * sets fromEnd and rebinds.
	 */
	public final void setMode(final int modeIndex) {
		if (modeIndex == 0) { // normal
			mode = 0;
			displayList = normalEffects;
			if (seekLayout != null && seekLayout.selectLayout != null) {
				savedPosition = seekLayout.getCursorPosition();
				seekLayout.selectLayout.setVisibility(View.GONE);
				if (effectPoints != null && !effectPoints.isEmpty()) { 
					seekLayout.setPoints(effectPoints);
				} else { 
					applyFullRangePoint(ColorPalette.white);
				}
			}
			if (modeListener != null) {
				modeListener.onSeekRequested(modeIndex);
			}
		} else if (modeIndex == 1) {
			displayList = reversedEffects;
			mode = 1;
			if (seekLayout != null && seekLayout.selectLayout != null)
				seekLayout.selectLayout.setVisibility(selectedIndex != 0 && selectedIndex != 1 && selectedIndex != -1 ? View.VISIBLE : View.GONE);
			if (selectedIndex != 0 && selectedIndex != -1) {
				if (selectedIndex == 2 || selectedIndex == 3) { // cursored effects
					applyFullRangePoint(ColorPalette.white);
					if (seekLayout != null) {
						seekLayout.moveCursor(lastPosition, 2);
						seekLayout.selectLayout.setVisibility(View.VISIBLE); //show the selected effect
						loadEffectIcon(selectedIndex, seekLayout.effectIcon);
					}
				} else if (selectedIndex == 1) { // reverse effect
					applyFullRangePoint(colorMapper.getColor2("1"));
				}
			} else {
				applyFullRangePoint(ColorPalette.white);
			}
			// Requires seekLayout to be set; it puts the cursor back where mode 0 was entered.
			seekLayout.moveCursor(savedPosition, 1);
			if (modeListener != null) {
				modeListener.onSeekRequested(modeIndex);
			}
		}
		// Here fromEnd follows selectedIndex alone, while a bind also requires mode 1.
		if (selectedIndex == 1)
			seekLayout.fromEnd = true;
		else
			seekLayout.fromEnd = false;
		notifyDataSetChanged();
	}

	/**
	 * One point from 0 to totalDuration in the given color, laid down before each selection
	 * change.
	 */
	final void applyFullRangePoint(final int color) {
		EffectPointModel wholeRangeEffect = new EffectPointModel();
		wholeRangeEffect.setStartPoint(0);
		wholeRangeEffect.setEndPoint(totalDuration);
		wholeRangeEffect.setSelectColor(color);
		seekLayout.addPoint(wholeRangeEffect, false);
	}

	/**
	 * Indexes 0 to 3 map to the four effect drawables; any other index leaves the view untouched.
	 */
	final void loadEffectIcon(final int iconIndex, ImageView iconView) {
		switch (iconIndex) {
			case 0:
				iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_t0_drawable));
				break;
			case 1:
				iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_t1_drawable));
				break;
			case 2:
				iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_t2_drawable));
				break;
			case 3:
				iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_t3_drawable));
				break;
		}
	}

	/**
	 * true stops the timer and false starts it. Stopping shuts the executor down and drops it, so
	 * the next start builds a new one; a stop with no timer creates one and discards it. Starting
	 * runs EffectPointTask at once and then every totalDuration / 200 ms: 10000 gives 50 ms. Below
	 * 200 the delay is 0, scheduleWithFixedDelay throws IllegalArgumentException, the catch prints
	 * it and no task runs.
	 */
	final synchronized void setTimerActive(EffectModel model, boolean mode) {
		if (scheduler == null)
			scheduler = new ScheduledThreadPoolExecutor(1);
		if (mode) {
			scheduler.shutdown();
			scheduler = null;
		} else {
			try {
				this.scheduler.scheduleWithFixedDelay(new EffectPointTask(this, model), 0L, totalDuration / 200, TimeUnit.MILLISECONDS);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private ScheduledThreadPoolExecutor scheduler;

	/**
	 * Rebinds so the reverse row swaps the loading icon for the mark and can start auto-play.
	 */
	public final void setReady(boolean flag) {
		ready = flag;
		notifyDataSetChanged();
	}

}
