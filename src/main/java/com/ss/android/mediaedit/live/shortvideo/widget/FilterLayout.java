/*
 * A selectable filter tile that shows an icon, a name and a mask that fades in when the tile is
 * selected. Child views are looked up in onFinishInflate. setName and setIconResource therefore
 * work only after the tile has been inflated with children that carry these ids.
 */
package com.ss.android.mediaedit.live.shortvideo.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.mediaedit.R;

public class FilterLayout extends RelativeLayout {
    private CircleImageView icon;
    private TextView nameView;
    private View maskView;
    public FilterLayout(Context context) {
        this(context, null);
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are attached; the constructors do not wait for that.
        icon = (CircleImageView) findViewById(R.id.iv_bg);
        nameView = (TextView) findViewById(R.id.tv_name);
        maskView = findViewById(R.id.mask_selected_view);
    }

    public final void setName(CharSequence txt)
    {
        nameView.setText(txt);
    }

    public final void setIconResource(int resId)
    {
        icon.setImageResource(resId);
    }

    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
        if(selected)
        {
            maskView.setVisibility(View.VISIBLE);
            // Makes the mask visible, then fades it from transparent to opaque over 150ms.
            ObjectAnimator maskShowAnim = ObjectAnimator.ofFloat(maskView, "alpha", 0, 1).setDuration(150);
            maskShowAnim.start();
        }
        else
        {

            // Starts a 150ms fade-out and then sets the mask to GONE straight away.
            ObjectAnimator maskHideAnim = ObjectAnimator.ofFloat(maskView, "alpha", 1, 0).setDuration(150);
            maskHideAnim.start();
            maskView.setVisibility(View.GONE);
        }
    }
}
