/*
 * Computes where a vertical divider sits to the right of each grid child, using the layout manager
 * to tell whether a child opens or closes a run. getDividerBounds builds the rectangle from the
 * child's edges, its right margin and the offsets ViewMarginUtils reports. isFirstSpan and
 * isLastSpan each branch on the layout manager type, then on whether c (grids) or d (staggered
 * grids) equals 1, then on the e flag. Plain linear managers count every item as both first and
 * last, and other managers count none.
 */
package FenleRen;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ss.android.auto.ugc.video.videoDetail.view.decortation.FlexibleDividerDecoration;
import com.ss.android.auto.ugc.video.videoDetail.view.decortation.FlexibleDividerDecoration$DividerType;

public final class GridDividerDecoration2 extends FlexibleDividerDecoration {

    @Override
    protected final Rect getDividerBounds(int position, RecyclerView parent, View child) {
        Rect bounds = new Rect(0, 0, 0, 0);
        int offsetX = (int) ViewMarginUtils.getOffsetX(child);
        int offsetY = (int) ViewMarginUtils.getOffsetY(child);
        MarginParams params = (MarginParams) child.getLayoutParams();
        // Top and bottom follow the child, shifted by the vertical offset, so the divider is as
        // tall as the child.
        bounds.top = child.getTop() + offsetY;
        bounds.bottom = child.getBottom() + offsetY;
        int size = getDividerSize();
        if (FlexibleDividerDecoration$DividerType.DRAWABLE != null && FlexibleDividerDecoration$DividerType.SPACE != null) {
            // Left and right are equal, so this rectangle has zero width: a line past the child's
            // right edge and right margin plus half the divider size, e.g. right 100, margin 4,
            // size 10 and offset 0 give x = 109.
            bounds.left = child.getRight() + (size / 2) + params.rightMargin + offsetX;
            bounds.right = bounds.left;
        } else {
            if (isFirstSpan(parent, position)) {
                bounds.top += ((DividerInsets) null).getTopInset();
            }
            if (isLastSpan(parent, position)) {
                bounds.bottom -= ((DividerInsets) null).getBottomInset();
            }
            // This branch instead gives a band of the full size, starting right after the margin.
            bounds.left = child.getRight() + params.rightMargin + offsetX;
            bounds.right = bounds.left + size;
        }
        return bounds;
    }

    @Override
    protected final void applyOffsets(Rect rect) {
        rect.set(0, 0, getDividerSize(), 0);
    }

    private static int getDividerSize() {
        throw new RuntimeException("failed to get size");
    }

    /**
     * For a GridLayoutManager with c other than 1, the item is first when its span index from the
     * lookup in b is 0. With c equal to 1 and e set, its span group must equal that of position
     * parent.j.a() - 1. Otherwise its span group must be 0.
     */
    private static boolean isFirstSpan(RecyclerView parent, int spanPosition) {
        int spanSize;
        int firstSpanPosition;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            SpanLookup spanSizeLookup = gridLayoutManager.b;
            int spanCount = gridLayoutManager.a;
            if (gridLayoutManager.c != 1) {
                return spanSizeLookup.getSpanIndex(spanPosition, spanCount) == 0;
            } else if (gridLayoutManager.e) {
                return spanSizeLookup.getSpanGroupIndex(spanPosition, spanCount) == spanSizeLookup.getSpanGroupIndex(parent.j.a() - 1, spanCount);
            } else {
                return spanSizeLookup.getSpanGroupIndex(spanPosition, spanCount) == 0;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // For staggered grids, the span index comes from the layout params of the view that b
            // returns for the position.
            StaggeredLayoutParams layoutParams = (StaggeredLayoutParams) staggeredGridLayoutManager.b(spanPosition).getLayoutParams();
            spanSize = staggeredGridLayoutManager.a;
            firstSpanPosition = layoutParams.getSpanIndex();
            if (staggeredGridLayoutManager.d != 1) {
                return layoutParams.getSpanIndex() == 0;
            } else {
                if (staggeredGridLayoutManager.e) {
                    // another visible item in the same span means this one is not the first
                    boolean found = false;
                    // Entries of -1 and the item's own position are skipped, e.g. with h() giving
                    // {5, 6} and position 6 in span 1, it is first only if position 5 is not also
                    // in span 1.
                    int[] lastPositions = staggeredGridLayoutManager.h();
                    int length = lastPositions.length;
                    for (int i = 0; i < length; i++) {
                        int lp = lastPositions[i];
                        if (lp != spanPosition && lp != -1 && ((StaggeredLayoutParams) staggeredGridLayoutManager.b(lp).getLayoutParams()).getSpanIndex() == firstSpanPosition) {
                            found = true;
                            break;
                        }
                    }
                    return !found;
                } else {
                    // Otherwise the first a positions count as first: with a = 2, positions 0 and
                    // 1 do and 2 does not.
                    return spanPosition < spanSize;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mirrors isFirstSpan for the closing end of a run; the flags c, d and e pick matching
     * branches, but each test is swapped or reversed.
     */
    private static boolean isLastSpan(RecyclerView parent, int spanPosition) {
        int spanSize;
        int lastSpanPosition;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            SpanLookup spanSizeLookup = gridLayoutManager.b;
            spanSize = gridLayoutManager.a;
            int itemCount = parent.j.a();
            if (gridLayoutManager.c != 1) {
                return getSpanSize(gridLayoutManager, spanPosition) == spanSize;
            } else if (gridLayoutManager.e) {
                // With e set the roles flip: span group 0 counts as last, matching how isFirstSpan
                // compares against the final position in that case.
                return spanSizeLookup.getSpanGroupIndex(spanPosition, spanSize) == 0;
            } else {
                // Scans back from the final position for the nearest one whose span index is 0,
                // and everything from there on is last. E.g. if getSpanIndex returns 0 at
                // positions 0, 3 and 6 of 7 items, the scan stops at 6. With no items,
                // lastGroupIndex stays 0 and every position counts.
                int lastGroupIndex = 0;
                int i = itemCount - 1;
                while (i >= 0) {
                    if (spanSizeLookup.getSpanIndex(i, spanSize) == 0) {
                        lastGroupIndex = i;
                        break;
                    }
                    i--;
                }
                return spanPosition >= lastGroupIndex;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            StaggeredLayoutParams layoutParams = (StaggeredLayoutParams) staggeredGridLayoutManager.b(spanPosition).getLayoutParams();
            spanSize = staggeredGridLayoutManager.a;
            lastSpanPosition = layoutParams.getSpanIndex();
            if (staggeredGridLayoutManager.d != 1) {
                // Only the highest span index, a - 1, counts as last; e.g. a = 3 needs index 2.
                return lastSpanPosition == spanSize - 1;
            } else if (staggeredGridLayoutManager.e) {
                // With e set, the first a positions count as last, the reverse of isFirstSpan's
                // rule when e is unset.
                return spanPosition < spanSize;
            } else {
                // another visible item in the same span means this one is not the last
                boolean found = false;
                // The same scan as in isFirstSpan, compared against this item's span index.
                int[] positions = staggeredGridLayoutManager.h();
                int length = positions.length;
                for (int i2 = 0; i2 < length; i2++) {
                    int pos = positions[i2];
                    if (pos != spanPosition && pos != -1 && ((StaggeredLayoutParams) staggeredGridLayoutManager.b(pos).getLayoutParams()).getSpanIndex() == lastSpanPosition) {
                        found = true;
                        break;
                    }
                }
                return !found;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            return true;
        } else {
            return false;
        }
    }
}
