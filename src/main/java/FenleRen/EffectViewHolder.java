/*
 * Holds the five row views looked up once in onCreateViewHolder; EffectAdapter's bind and its
 * listeners reach them directly through the package-visible fields.
 */
package FenleRen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.mediaedit.live.shortvideo.widget.CircleImageView;

/**
 * ViewHolder for an EffectAdapter item.
 */
public final class EffectViewHolder extends BaseViewHolder {
	
	CircleImageView coverView;
	CircleImageView imageView;
	RelativeLayout rootLayout;
	TextView nameView;
	ImageView statusView;

	public EffectViewHolder(final View v) {
		super(v);
	}
}
