/*
 * Inflates a zoom control made of a minus button, a plus button and a SeekBar, and attaches one
 * FenleRen handler to each. Every handler receives this view. seekBar and listener are public
 * fields, so the owner assigns listener after construction and the handlers can reach both through
 * the instance they hold.
 */
package com.ss.android.mediaedit.widget;

import FenleRen.ActivityHolder2;
import FenleRen.ZoomInClickListener;
import FenleRen.ZoomOutClickListener;
import FenleRen.ZoomSeekBarChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ss.android.mediaedit.R;

public class ZoomSeekBar extends FrameLayout {
    private ImageView minusView;
    private ImageView plusView;

    public SeekBar seekBar;

    /**
     * Public and not set here, so it stays null until the owner assigns it.
     */
    public ActivityHolder2 listener;

    public ZoomSeekBar(Context context) {
        super(context);
        initView(context);
    }

    public ZoomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        inflate(context, R.layout.zoom_seek_bar_layout, this);
        minusView=findViewById(R.id.minus_iv);
        plusView=findViewById(R.id.plus_iv);
        seekBar=findViewById(R.id.seek_bar);

        minusView.setOnClickListener(new ZoomOutClickListener(this));
        plusView.setOnClickListener(new ZoomInClickListener(this));
        seekBar.setOnSeekBarChangeListener(new ZoomSeekBarChangeListener(this));
    }
}
