/*
 * Overrides LinearLayoutManager's four visible-item lookups so that, when the RecyclerView clips
 * to its padding on API 21 and above, a child hidden under the padding is not counted as visible.
 * Every lookup runs findOneVisibleChild, which walks the attached children forward or backward and
 * compares each child's decorated start and end with the padded or full bounds. The matching child
 * is then mapped to its adapter position, or to NO_POSITION when none matches. The orientation
 * helper is built on the first lookup and kept for later calls with the orientation it was created
 * with.
 */
package com.valrario.android.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Add support for padding: the visible item lookups respect the RecyclerView's
 * clipToPadding setting on API 21 and above.
 */
@Deprecated
public class LinearLayoutManagerWithPadding extends LinearLayoutManager {

    /**
     * Read only for its clipToPadding flag, so it must be non-null before any lookup runs.
     */
    private RecyclerView mRecyclerView;

    private OrientationHelper mOrientationHelper;

    public LinearLayoutManagerWithPadding(final Context context,
                                          final RecyclerView recyclerView) {
        super(context);
        mRecyclerView = recyclerView;
    }

    public LinearLayoutManagerWithPadding(final Context context,
                                          final RecyclerView recyclerView,
                                          final int orientation,
                                          final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mRecyclerView = recyclerView;
    }

    public LinearLayoutManagerWithPadding(final Context context,
                                          final RecyclerView recyclerView,
                                          final AttributeSet attrs,
                                          final int defStyleAttr,
                                          final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mRecyclerView = recyclerView;
    }

    private void ensureLayoutState() {
        if (mOrientationHelper == null) {
            mOrientationHelper = OrientationHelper
                    .createOrientationHelper(this, getOrientation());
        }
    }

    private View findOneVisibleChild(int fromIndex, final int toIndex,
                                     final boolean completelyVisible,
                                     final boolean acceptPartiallyVisible) {
        ensureLayoutState();
        View partiallyVisible = null;
        final int boundsStart;
        // getClipToPadding needs API 21; on older devices the whole extent from 0 to getEnd counts
        // as visible.
        boolean clipToPadding = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                && mRecyclerView.getClipToPadding();
        if (clipToPadding) {
            boundsStart = mOrientationHelper.getStartAfterPadding();
        } else {
            boundsStart = 0;
        }

        final int boundsEnd;
        if (clipToPadding) {
            boundsEnd = mOrientationHelper.getEndAfterPadding();
        } else {
            boundsEnd = mOrientationHelper.getEnd();
        }
        // toIndex is exclusive in either direction: with 5 children the backward scans visit 4, 3,
        // 2, 1, 0 and stop at -1.
        final int diff = toIndex > fromIndex ? 1 : -1;
        for (int i = fromIndex; i != toIndex; i +=diff) {
            final View child = getChildAt(i);
            final int childStart = mOrientationHelper.getDecoratedStart(child);
            final int childEnd = mOrientationHelper.getDecoratedEnd(child);
            // The overlap test is strict, so a child that ends exactly at boundsStart counts as
            // hidden. With bounds 16..984, a child spanning 10..200 overlaps but is not complete.
            if (childStart < boundsEnd && childEnd > boundsStart) {
                if (!completelyVisible) {
                    return child;
                }
                if (childStart >= boundsStart && childEnd <= boundsEnd) {
                    return child;
                }
                // Keeps the first partial child as a fallback in case no complete one follows; the
                // four lookups below never pass both flags as true.
                if (acceptPartiallyVisible && partiallyVisible == null) {
                    partiallyVisible = child;
                }
            }
        }
        return partiallyVisible;
    }

    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        // With no children the loop runs from 0 to 0 without visiting anything, so the result is
        // NO_POSITION.
        View child = findOneVisibleChild(0, getChildCount(), true, false);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    @Override
    public int findFirstVisibleItemPosition() {
        View child = findOneVisibleChild(0, getChildCount(), false, true);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }


    @Override
    public int findLastCompletelyVisibleItemPosition() {
        // Scans from the last child back to the first; with no children it starts at -1, which
        // equals toIndex, so nothing is visited.
        View child = findOneVisibleChild(getChildCount() - 1, -1, true, false);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    @Override
    public int findLastVisibleItemPosition() {
        View child = findOneVisibleChild(getChildCount() - 1, -1, false, true);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

}
