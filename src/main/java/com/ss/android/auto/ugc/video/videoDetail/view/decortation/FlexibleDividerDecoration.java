package com.ss.android.auto.ugc.video.videoDetail.view.decortation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider decoration whose subclasses decide where each item's divider goes (getDividerBounds)
 * and how much room it takes (applyOffsets). Dividers are painted in a plain grey. The kinds of
 * divider are the top-level FlexibleDividerDecoration$DividerType.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration() {
        paint.setColor(0xFFE0E0E0);
    }

    /**
     * Bounds of the divider drawn for the child at the adapter position.
     */
    protected abstract Rect getDividerBounds(int position, RecyclerView parent, View child);

    /**
     * Room each item leaves for its divider.
     */
    protected abstract void applyOffsets(Rect outRect);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        applyOffsets(outRect);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                canvas.drawRect(getDividerBounds(position, parent, child), paint);
            }
        }
    }
}
