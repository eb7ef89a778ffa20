/*
 * Sizes itself to an exact 9:16 (width to height) box derived from the screen, ignoring the
 * measure specs it receives.
 */
package com.ss.android.mediaedit.widget;

import FenleRen.UiUtil;
import FenleRen.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScreenSizeAspectFrameLayout extends FrameLayout {
    public ScreenSizeAspectFrameLayout(Context context) {
        super(context);
    }

    public ScreenSizeAspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenSizeAspectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w;
        int h;

        // Height is the screen height plus the navigation bar, minus vertical padding.
        h = UiUtil.getScreenHeight(getContext())+ViewUtils.getNavigationBarHeight(getContext());
        h -= (getPaddingBottom()+getPaddingTop());
        // A screen wider than 9:16 keeps its full width and gets a height of width*16/9 (w << 4 is
        // w * 16), so 1200 wide by 1920 high gives a height of 2133. Otherwise the width becomes
        // height*9/16, so a height of 1920 gives a width of 1080.
        if((double)UiUtil.getScreenWidth(getContext())/(double)h>0.5625){
            w=UiUtil.getScreenWidth(getContext());
            h=(w<<4)/9;
        }else{
            w=h*9/16;
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(w,MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(h,MeasureSpec.EXACTLY));
    }
}
