/*
 * Builds a row of up to 16 filter items from two parallel resource arrays (names and icons) plus a
 * next button. initViews inflates the layout and binds each name to one FilterLayout by position,
 * selecting item 0. onClick moves the highlight through selectedIndex and reports each pick to
 * filterListener. The next button hides the whole view and reports the last selected index.
 */
package com.ss.android.mediaedit.widget;

import FenleRen.DisplayUtils;
import FenleRen.FilterClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.live.shortvideo.widget.FilterLayout;

public class FilterView extends FrameLayout implements View.OnClickListener {
    /**
     * Item ids in display order. Position i here pairs with entry i of both resource arrays, so
     * those arrays must not hold more than 16 entries.
     */
    private int[] filterIds = {R.id.filter0, R.id.filter1, R.id.filter2, R.id.filter3, R.id.filter4,
            R.id.filter5, R.id.filter6, R.id.filter7, R.id.filter8, R.id.filter9, R.id.filter10,
            R.id.filter11, R.id.filter12, R.id.filter13, R.id.filter14, R.id.filter15};
    private FilterLayout[] filterLayouts = new FilterLayout[16];
    private String[] filterNames;

    public View nextButton;
    /**
     * Index of the highlighted item. It starts at 0, matching the item that initViews selects.
     */
    private int selectedIndex;

    /**
     * Assigned by the owner after construction; every callback checks it for null first.
     */
    public FilterClickListener filterListener;

    public FilterView(Context context) {
        super(context);
        initViews();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_filter, this);
        nextButton = findViewById(R.id.iv_filter_next);
        nextButton.setOnClickListener(this);

        // The length of the name array decides how many items are bound and shown, and the icon
        // array is read at the same positions.
        filterNames = getResources().getStringArray(R.array.new_filter_name);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.new_filter_image);
        for (int i = 0; i < filterNames.length; i++) {
            filterLayouts[i] = findViewById(filterIds[i]);
        }
        if (selectedIndex >= filterNames.length) {
            selectedIndex = 0;
        }
        for (int i = 0; i < filterNames.length; i++) {
            filterLayouts[i].setOnClickListener(this);
            filterLayouts[i].setName(filterNames[i]);
            filterLayouts[i].setVisibility(VISIBLE);
            // getResourceId falls back to 0 when an entry is not a resource reference.
            filterLayouts[i].setIconResource(typedArray.getResourceId(i, 0));
            ((MarginLayoutParams) filterLayouts[i].getLayoutParams()).leftMargin = i == 0 ?
                    DisplayUtils.dpToPx(20) : DisplayUtils.dpToPx(16);
            // Items get 20 dp before the first one and 16 dp between the rest, and the last one
            // also gets 20 dp after it. With a single item, that item has 20 dp on both sides.
            if (i == filterNames.length - 1) {
                ((MarginLayoutParams) filterLayouts[i].getLayoutParams()).rightMargin =
                        DisplayUtils.dpToPx(20);
            }
            filterLayouts[i].setSelected(i == 0 ? true : false);
        }
        // The TypedArray has to be recycled once every icon id has been read.
        typedArray.recycle();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_filter_next) {
            // INVISIBLE hides the panel but keeps its layout space.
            setVisibility(INVISIBLE);
            if (filterListener != null) {
                filterListener.onFilterCloseClick(view, selectedIndex);
            }
        } else {
            int index = -1;
            // Matches the clicked view by identity against the bound items. A view that isn't
            // found leaves index at -1, and the click is ignored.
            for (int i = 0; i < filterNames.length; i++) {
                if (filterLayouts[i] == view) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // Clicking the item that is already selected deselects and reselects it, so it
                // stays highlighted and the listener still fires.
                filterLayouts[selectedIndex].setSelected(false);
                filterLayouts[index].setSelected(true);
                selectedIndex = index;
                if (filterListener != null) {
                    filterListener.onFilterItemClick(view, index);
                }
            }
        }
    }
}
