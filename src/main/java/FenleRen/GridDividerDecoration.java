/*
 * Item decoration that places each item's divider below it, spanning the child's width shifted by
 * its horizontal margin. getDividerBounds computes the divider rectangle for each child, and
 * applyOffsets reserves space at each item's bottom. Two static helpers decide whether a position
 * sits in the first or last column for grid, staggered and linear layout managers. They read
 * layout manager state directly and, for staggered layouts, the span index stored in each child's
 * layout params.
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

public final class GridDividerDecoration extends FlexibleDividerDecoration {
    @Override
    protected final Rect getDividerBounds(int position, RecyclerView parent, View child) {
        Rect bounds = new Rect(0, 0, 0, 0);
        int horizontalMargin = (int) ViewOffsetUtils.getHorizontalMargin(child);
        int verticalMargin = (int) ViewOffsetUtils.getVerticalMargin(child);
        // The child's layout params must be ItemLayoutParams, or this cast throws
        // ClassCastException.
        ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
        bounds.left = child.getLeft() + horizontalMargin;
        bounds.right = child.getRight() + horizontalMargin;
        int dividerSize = getDividerSize();
        if (FlexibleDividerDecoration$DividerType.DRAWABLE == null || FlexibleDividerDecoration$DividerType.SPACE == null) {
            // Never taken: enum constants are always set
            if (isFirstColumn(parent, position)) {
                bounds.left += ((DividerInsetProvider) null).getLeftInset();
            }
            if (isLastColumn(parent, position)) {
                bounds.right -= ((DividerInsetProvider) null).getRightInset();
            }
            bounds.top = (child.getBottom() + params.bottomMargin) + verticalMargin;
            bounds.bottom = bounds.top + dividerSize;
        } else {
            // Top sits half a divider below the child's bottom, plus its bottom margin and
            // vertical margin, and bottom equals top. The result is a zero-height line along the
            // divider's middle: bottom 300, size 8, bottom margin 4 and vertical margin 0 give top
            // = bottom = 308.
            bounds.top = ((dividerSize / 2) + child.getBottom()) + params.bottomMargin;
            bounds.top += verticalMargin;
            bounds.bottom = bounds.top;
        }
        return bounds;
    }

    private static boolean isFirstColumn(RecyclerView parent, int position) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount;
        StaggeredGridLayoutManager staggeredGridLayoutManager;
        StaggeredItemLayoutParams lp;
        int myColumn;
        boolean found;
        int[] others;
        int other;
        // Grid is tested before Linear because GridLayoutManager extends LinearLayoutManager. In
        // the reverse order every grid would take the Linear branch and count as first column.
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager myLayoutManager = (GridLayoutManager) lm;
            SpanLookup spanLookup = myLayoutManager.b;
            spanCount = myLayoutManager.a;
            // When c is 1, the span index alone decides; otherwise the test compares span groups.
            if (myLayoutManager.c == 1) {
                return spanLookup.getSpanIndex(position, spanCount) == 0;
            } else {
                if (myLayoutManager.e) {
                    // With e set, the first column is the span group of the item at index
                    // parent.j.a() - 1; with e unset, it is span group 0.
                    return spanLookup.getSpanGroupIndex(position, spanCount) == spanLookup.getSpanGroupIndex(parent.j.a() - 1, spanCount);
                } else {
                    return spanLookup.getSpanGroupIndex(position, spanCount) == 0;
                }
            }
        } else if (lm instanceof StaggeredGridLayoutManager) {
            staggeredGridLayoutManager = (StaggeredGridLayoutManager) lm;
            lp = (StaggeredItemLayoutParams) staggeredGridLayoutManager.b(position).getLayoutParams();
            spanCount = staggeredGridLayoutManager.a;
            myColumn = lp.getSpanIndex();
            if (staggeredGridLayoutManager.d == 1) {
                return myColumn == 0;
            } else {
                if (staggeredGridLayoutManager.e) {
                    found = false;
                    // The item counts as first only if no other entry from h(), skipping this
                    // position and -1, has the same span index.
                    others = staggeredGridLayoutManager.h();
                    int i = 0;
                    for (int length = others.length; i < length; i++) {
                        other = others[i];
                        if (other != position && other != -1 && ((StaggeredItemLayoutParams) staggeredGridLayoutManager.b(other).getLayoutParams()).getSpanIndex() == myColumn) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        return false;
                    }
                    return true;
                }
                // Without e, the first spanCount positions count as first column, e.g. positions 0
                // and 1 when spanCount is 2.
                return position < spanCount;
            }
        } else if (lm instanceof LinearLayoutManager) {
            // A linear list has one column, so every position is first; any other manager gets
            // false.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mirrors isFirstColumn by testing the far edge instead of the near one. In the staggered case
     * the e branches trade places, so the h() scan runs when e is unset and the position <
     * spanCount test runs when e is set.
     */
    private static boolean isLastColumn(RecyclerView parent, int position) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int itemCount;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager myLayoutManager = (GridLayoutManager) lm;
            SpanLookup spanLookup = myLayoutManager.b;
            int spanCount = myLayoutManager.a;
            itemCount = parent.j.a();
            if (myLayoutManager.c == 1) {
                // With c equal to 1, the item is last when getSpanEnd for it returns exactly
                // spanCount.
                return getSpanEnd(myLayoutManager, position) == spanCount;
            } else if (myLayoutManager.e) {
                return spanLookup.getSpanGroupIndex(position, spanCount) == 0;
            } else {
                int lastColumnItem = 0;
                // Scans back from the last item to the nearest one with span index 0, then treats
                // it and every later position as last column. If getSpanIndex is 0 at indices 0, 3
                // and 6 of 7 items, only position 6 qualifies. With no items, lastColumnItem stays
                // 0 and every non-negative position returns true.
                for (int i = itemCount - 1; i >= 0; i--) {
                    if (spanLookup.getSpanIndex(i, spanCount) == 0) {
                        lastColumnItem = i;
                        break;
                    }
                }
                if (position >= lastColumnItem) {
                    return true;
                }
                return false;
            }
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) lm;
            StaggeredItemLayoutParams lp = (StaggeredItemLayoutParams) staggeredGridLayoutManager.b(position).getLayoutParams();
            int spanCount = staggeredGridLayoutManager.a;
            int myColumn = lp.getSpanIndex();
            if (staggeredGridLayoutManager.d == 1) {
                // The last column is span index spanCount - 1, e.g. index 2 when there are 3
                // spans.
                return myColumn == spanCount - 1;
            } else if (staggeredGridLayoutManager.e) {
                return position < spanCount;
            } else {
                boolean found = false;
                int[] others = staggeredGridLayoutManager.h();
                int i2 = 0;
                for (int length = others.length; i2 < length; i2++) {
                    int other = others[i2];
                    if (other != position && other != -1 && ((StaggeredItemLayoutParams) staggeredGridLayoutManager.b(other).getLayoutParams()).getSpanIndex() == myColumn) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    return false;
                }
                return true;
            }
        } else if (lm instanceof LinearLayoutManager) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected final void applyOffsets(Rect outRect) {
        // Only the bottom gets an offset, matching the divider placed below each child; left, top
        // and right stay 0.
        outRect.set(0, 0, 0, getDividerSize());
    }

    private static int getDividerSize() {
        throw new RuntimeException("failed to get size");
    }
}
